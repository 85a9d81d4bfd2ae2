package valvadex.ai_augustin_cedric.PartageDePosition3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Screen1Test {
  private final Application app = RuntimeEnvironment.getApplication();

  /** Screen1 as the launcher starts it. */
  private Screen1 launch() throws Exception {
    Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    assertEquals(Screen1.class.getName(), launch.getComponent().getClassName());
    return Robolectric.buildActivity(Screen1.class, launch).setup().get();
  }

  private static void run(long millis) {
    shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
  }

  private static boolean shown(Object component) {
    return ((com.google.appinventor.components.runtime.AndroidViewComponent) component).view.isShown();
  }

  private static String text(Object component) {
    return ((TextView) ((com.google.appinventor.components.runtime.AndroidViewComponent) component).view)
        .getText().toString();
  }

  private static Object triesLeft(Screen1 screen) {
    return screen.global$Mnvar$Mnenvironment.get(Screen1.symTimerLoop);
  }

  @Test
  public void startShowsTheStartZoneAndPollsEvery2500ms() throws Exception {
    Screen1 screen = launch();
    assertEquals("Partager ma position", screen.getTitle().toString());
    assertTrue(screen.getActionBar().isShowing());
    assertTrue(shown(screen.CircularProgress1));
    assertEquals("Initialisation du GPS...", text(screen.LabelInitialisation));
    assertFalse(shown(screen.Carte));
    assertFalse(shown(screen.ZoneActions));
    assertFalse(shown(screen.ButtonReessayer));
    assertFalse(screen.BoutonPartager.view.isEnabled());
    assertEquals(10, ((Number) triesLeft(screen)).intValue());
    shadowOf(android.os.Looper.getMainLooper()).runToNextTask();
    assertEquals(9, ((Number) triesLeft(screen)).intValue());
    run(2499);
    assertEquals(9, ((Number) triesLeft(screen)).intValue());
    run(1);
    assertEquals(8, ((Number) triesLeft(screen)).intValue());
  }
}
