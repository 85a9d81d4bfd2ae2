/*
 * Runs the app headless under Robolectric and reports its state as text and as a picture. Steps
 * happen in a fixed order: permission grant, launch, fix, idling, taps, printing, and finally
 * drawing. The location fix is simulated only after setup, so the screen already exists when the
 * fix arrives. The first activity the app has started, if any, is reported by its wrapped intent's
 * type and text. Native graphics mode makes the final draw produce real pixels.
 */
package valvadex.ai_augustin_cedric.PartageDePosition3;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as a phone's launcher does, lets the main looper run for -Dseconds (5 by
 * default), taps the buttons named in -Dtap (comma-separated texts), prints what the screen shows
 * and draws it to target/screen.png. -Dposition=LAT,LON feeds that fix to Android's location
 * service, with the location permission granted as a user accepting the prompt would.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
  @Test
  public void start() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    // An empty position means no permission is granted and no fix is fed, so the app runs as if
    // the user had refused.
    String position = System.getProperty("position", "");
    if (!position.isEmpty()) {
      shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }
    Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    // The class comes from the manifest's launcher entry, so this runs whichever screen is the
    // launcher.
    Class<? extends Activity> screen = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
    Activity activity = Robolectric.buildActivity(screen, launch).setup().get();
    if (!position.isEmpty()) {
      Location fix = new Location(LocationManager.GPS_PROVIDER);
      // "48.85,2.35" gives latitude 48.85 and longitude 2.35. A value with no comma throws
      // ArrayIndexOutOfBoundsException, and a non-numeric part throws NumberFormatException.
      fix.setLatitude(Double.parseDouble(position.split(",")[0]));
      fix.setLongitude(Double.parseDouble(position.split(",")[1]));
      fix.setAccuracy(5);
      shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(fix);
    }
    // Long.getLong falls back to 5 when -Dseconds is absent or not a number.
    shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(Long.getLong("seconds", 5)));
    View decor = activity.getWindow().getDecorView();
    // An absent or empty tap property splits into a single empty string, which the check below
    // skips.
    for (String tap : System.getProperty("tap", "").split(",")) {
      if (!tap.isEmpty()) {
        System.out.println("tap: " + tap);
        ArrayList<View> found = new ArrayList<>();
        decor.findViewsWithText(found, tap, View.FIND_VIEWS_WITH_TEXT);
        // findViewsWithText matches by case-insensitive containment, so a part of a label is
        // enough. The first match that is a Button is clicked. When there is none, get() throws
        // NoSuchElementException.
        found.stream().filter(view -> view instanceof Button).findFirst().get().performClick();
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(1));
      }
    }
    System.out.println("title: " + activity.getTitle() + (activity.isFinishing() ? " (finishing)" : ""));
    print(decor, "");
    // getNextStartedActivity removes and returns the first queued launch. A launch without a
    // wrapped EXTRA_INTENT prints nothing.
    Intent started = shadowOf(app).getNextStartedActivity();
    if (started != null) {
      Intent shared = started.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
      if (shared != null) System.out.println("started: " + started.getAction() + " " + shared.getType() + " \"" + shared.getStringExtra(Intent.EXTRA_TEXT) + "\"");
    }
    // Uses the decor's laid-out size. A zero width or height would make createBitmap throw
    // IllegalArgumentException.
    Bitmap picture = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
    decor.draw(new Canvas(picture));
    // The target directory must already exist, or opening the file throws FileNotFoundException.
    try (FileOutputStream png = new FileOutputStream("target/screen.png")) {
      picture.compress(Bitmap.CompressFormat.PNG, 100, png);
    }
    System.out.println("drawn: target/screen.png");
  }

  /**
   * Depth-first, adding two spaces of indent per level. Buttons and edit fields are TextViews, so
   * they print with their text. Containers print no line of their own, but their children are
   * still visited.
   */
  private static void print(View view, String indent) {
    String state = (view.isShown() ? "" : " (hidden)") + (view.isEnabled() ? "" : " (disabled)");
    if (view instanceof TextView) {
      System.out.println(indent + view.getClass().getSimpleName() + " \"" + ((TextView) view).getText() + "\"" + state);
    } else if (view instanceof ProgressBar || view instanceof ImageView) {
      System.out.println(indent + view.getClass().getSimpleName() + state);
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        print(((ViewGroup) view).getChildAt(i), indent + "  ");
      }
    }
  }
}
