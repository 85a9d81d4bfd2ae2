/*
 * Drives Screen1 under Robolectric the way a launcher starts it, then checks what its components
 * show as simulated location fixes arrive and the main looper's clock advances. Helpers grant the
 * location permission, feed fixes to Android's LocationManager and idle the looper. Timer ticks
 * every 2500 ms count down the tries stored under symTimerLoop in the global variable environment,
 * which triesLeft reads. Permission must be granted before launch or before a retry, and a fix
 * must be fed before the looper runs so that the next tick sees it. Other tests bind handlers
 * directly into the form environment to exercise event dispatch, error alerts, permission failures
 * and the REPL path.
 */
package valvadex.ai_augustin_cedric.PartageDePosition3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import com.google.appinventor.components.runtime.AndroidViewComponent;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.LocationSensor;
import com.google.appinventor.components.runtime.errors.PermissionException;
import com.google.youngandroid.runtime;
import gnu.mapping.ProcedureN;
import gnu.mapping.WrongType;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import kawa.lib.misc;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class Screen1Test {
  /**
   * Robolectric creates a fresh application for each test, so permissions and started activities
   * do not carry over from one test to the next.
   */
  private final Application app = RuntimeEnvironment.getApplication();

  /** Screen1 as the launcher starts it. */
  private Screen1 launch() throws Exception {
    Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    // Confirms that the manifest's launcher entry is Screen1, then setup() drives it through
    // create, start and resume, as a real launch would.
    assertEquals(Screen1.class.getName(), launch.getComponent().getClassName());
    return Robolectric.buildActivity(Screen1.class, launch).setup().get();
  }

  /** Screen1 launched with the location permission granted and that fix fed, seen by the first tick. */
  private Screen1 launchAt(double latitude, double longitude) throws Exception {
    // Granted before launch so that the permission is already in place while Screen1 is being
    // created.
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    Screen1 screen = launch();
    feed(latitude, longitude, true);
    // 2600 ms covers the first tick at 2500 ms with 100 ms to spare, so the tick that reads the
    // fix has already run when this returns.
    run(2600);
    return screen;
  }

  private void feed(double latitude, double longitude, boolean withAccuracy) {
    Location fix = new Location(LocationManager.GPS_PROVIDER);
    fix.setLatitude(latitude);
    fix.setLongitude(longitude);
    // Without setAccuracy the Location reports no accuracy, which
    // aFixWithoutAccuracyLeavesTheMapHidden relies on.
    if (withAccuracy) {
      fix.setAccuracy(5);
    }
    shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(fix);
  }

  private static void run(long millis) {
    // Advances the paused main looper's clock by millis and runs every task that falls due,
    // including ticks posted with postDelayed.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
  }

  private static boolean shown(AndroidViewComponent component) {
    return component.view.isShown();
  }

  private static String text(AndroidViewComponent component) {
    return ((TextView) component.view).getText().toString();
  }

  /**
   * Integer percent rounding reverses the percent-to-pixel conversion. For example, 60 % of an 800
   * px display is 480 px, and 100 × 480 / 800 gives back 60.
   */
  private int mapHeightPercent(Screen1 screen) {
    return Math.round(100f * screen.Carte.view.getLayoutParams().height
        / screen.getResources().getDisplayMetrics().heightPixels);
  }

  /** The text of the share that the last tap started, through Android's chooser. */
  private String shared() {
    // getNextStartedActivity removes the intent it returns, so call this once per share tap. A
    // second call returns the following launch, or null.
    Intent chooser = shadowOf(app).getNextStartedActivity();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
    assertEquals(Intent.ACTION_SEND, send.getAction());
    assertEquals("text/plain", send.getType());
    return send.getStringExtra(Intent.EXTRA_TEXT);
  }

  /** A handler that records its arguments, or throws what it is given. */
  private static ProcedureN recorder(List<Object> calls, RuntimeException failure) {
    return new ProcedureN() {
      @Override
      public Object applyN(Object[] args) {
        if (failure != null) {
          throw failure;
        }
        calls.add(Arrays.asList(args));
        return null;
      }
    };
  }

  private static Object triesLeft(Screen1 screen) {
    // Tests cast this value to Number, which throws if a test has stored something else, such as
    // the string in the error-alert test.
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
    // runToNextTask runs the first tick whatever its delay. The exact 2500 ms interval is
    // therefore measured between the second and third ticks: nothing happens at 2499 ms, and the
    // count drops at 2500 ms.
    shadowOf(android.os.Looper.getMainLooper()).runToNextTask();
    assertEquals(9, ((Number) triesLeft(screen)).intValue());
    run(2499);
    assertEquals(9, ((Number) triesLeft(screen)).intValue());
    run(1);
    assertEquals(8, ((Number) triesLeft(screen)).intValue());
  }

  @Test
  public void aFixShowsTheMapAtZoom14AndTheClockStopsAfterTheTenthTick() throws Exception {
    Screen1 screen = launchAt(48.85, 2.35);
    assertFalse(shown(screen.ZoneDemarage));
    assertTrue(shown(screen.Carte));
    assertTrue(shown(screen.ZoneActions));
    assertEquals("Carte 48.85, 2.35\nzoom 14", text(screen.Carte));
    feed(45.76, 4.83, true);
    // launchAt leaves 9 tries after the first tick, and nine more ticks bring the count to 0. The
    // second fix, fed before those ticks, shows that the map follows later fixes.
    run(9 * 2500);
    assertEquals("Carte 45.76, 4.83\nzoom 14", text(screen.Carte));
    assertEquals(0, ((Number) triesLeft(screen)).intValue());
    // Another 10000 ms, four more ticks' worth, leaves the count at 0.
    run(10000);
    assertEquals(0, ((Number) triesLeft(screen)).intValue());
  }

  @Test
  public void withoutAFixTheFailureShowsFromTheTickThatSeesFewerThan4Tries() throws Exception {
    Screen1 screen = launch();
    // 2600 + 6 × 2500 covers seven ticks, so the count goes from 10 to 3 while the start zone
    // still shows. The eighth tick, which sees 3 (below 4), is the first to show the failure.
    run(2600 + 6 * 2500);
    assertEquals(3, ((Number) triesLeft(screen)).intValue());
    assertEquals("Initialisation du GPS...", text(screen.LabelInitialisation));
    assertTrue(shown(screen.CircularProgress1));
    assertFalse(shown(screen.ButtonReessayer));
    run(2500);
    assertTrue(text(screen.LabelInitialisation).startsWith("Impossible d'acc\u00e9der \u00e0 la position."));
    assertTrue(shown(screen.ButtonReessayer));
    assertFalse(shown(screen.CircularProgress1));
    assertFalse(shown(screen.Carte));
    // Two more ticks exhaust the remaining tries, and the extra 10000 ms shows the count does not
    // go below 0.
    run(2 * 2500 + 10000);
    assertEquals(0, ((Number) triesLeft(screen)).intValue());
  }

  @Test
  public void aFixWithoutAccuracyLeavesTheMapHidden() throws Exception {
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    Screen1 screen = launch();
    feed(48.85, 2.35, false);
    run(2600);
    // The fix reaches the app without accuracy, and the start zone stays in place of the map.
    assertFalse(shown(screen.Carte));
    assertTrue(shown(screen.ZoneDemarage));
  }

  @Test
  public void retryStartsTheSearchAgainOncePermissionIsGranted() throws Exception {
    Screen1 screen = launch();
    // Ten ticks with no permission and no fix spend every try and reveal the retry button. The
    // permission is granted only afterwards, before the click.
    run(2600 + 9 * 2500);
    assertTrue(shown(screen.ButtonReessayer));
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    screen.ButtonReessayer.view.performClick();
    assertEquals(10, ((Number) triesLeft(screen)).intValue());
    assertFalse(shown(screen.ButtonReessayer));
    assertTrue(shown(screen.CircularProgress1));
    assertEquals("Initialisation du GPS...", text(screen.LabelInitialisation));
    feed(48.85, 2.35, true);
    // One tick after the retry reads the fed fix and spends one try, which is why the count is 9
    // rather than 10.
    run(2500);
    assertTrue(shown(screen.Carte));
    assertEquals(9, ((Number) triesLeft(screen)).intValue());
  }

  @Test
  public void readMyPositionWritesTheAddressAndMapLinkThenEnablesSharing() throws Exception {
    Screen1 screen = launchAt(48.85, 2.35);
    Address address = new Address(Locale.FRANCE);
    address.setAddressLine(0, "Parvis Notre-Dame, Paris");
    // The geocoder is a private LocationSensor field, so reflection is used to reach its shadow
    // and preset the reverse-lookup result.
    Field geocoder = LocationSensor.class.getDeclaredField("geocoder");
    geocoder.setAccessible(true);
    shadowOf((Geocoder) geocoder.get(screen.Capteur_position1)).setFromLocation(Collections.singletonList(address));
    // Focusing Message first shrinks the map to 25 %, so the 60 % asserted after the click shows
    // that reading the position restores the height.
    screen.Message.view.requestFocus();
    screen.BoutonLirePosition.view.performClick();
    assertEquals("Salut je me trouve \u00e0 cette adresse : Parvis Notre-Dame, Paris\n"
        + "http://maps.google.com/maps?q=48.85,2.35", text(screen.Message));
    assertEquals(60, mapHeightPercent(screen));
    assertEquals("Carte 48.85, 2.35\nzoom 14\nuser 48.85, 2.35", text(screen.Carte));
    assertTrue(screen.BoutonPartager.view.isEnabled());
    feed(45.76, 4.83, true);
    // run(0) executes whatever is already due on the main looper before the second click, which
    // must then use the new coordinates.
    run(0);
    screen.BoutonLirePosition.view.performClick();
    assertTrue(text(screen.Message).endsWith("q=45.76,4.83"));
  }

  /** Android's Geocoder without a network. */
  @Implements(Geocoder.class)
  public static class OfflineGeocoder {
    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) throws IOException {
      throw new IOException("Service not Available");
    }
  }

  @Test
  @Config(shadows = OfflineGeocoder.class)
  public void readMyPositionWithoutNetworkStillWritesTheMapLink() throws Exception {
    Screen1 screen = launchAt(48.85, 2.35);
    screen.BoutonLirePosition.view.performClick();
    // The address part falls back to the runtime's placeholder text, while the map link is still
    // built from the fix.
    assertEquals("Salut je me trouve \u00e0 cette adresse : No address available\n"
        + "http://maps.google.com/maps?q=48.85,2.35", text(screen.Message));
    assertTrue(screen.BoutonPartager.view.isEnabled());
  }

  @Test
  public void shareSendsTheMessageAsItStands() throws Exception {
    Screen1 screen = launchAt(48.85, 2.35);
    screen.BoutonLirePosition.view.performClick();
    String built = text(screen.Message);
    assertTrue(built.startsWith("Salut je me trouve \u00e0 cette adresse : No address available\n"));
    screen.BoutonPartager.view.performClick();
    assertEquals(built, shared());
    ((TextView) screen.Message.view).setText("Rendez-vous ici");
    screen.BoutonPartager.view.performClick();
    assertEquals("Rendez-vous ici", shared());
    ((TextView) screen.Message.view).setText("");
    screen.BoutonPartager.view.performClick();
    assertEquals("", shared());
  }

  @Test
  public void messageFocusShrinksTheMapAndLosingItRestoresIt() throws Exception {
    Screen1 screen = launchAt(48.85, 2.35);
    screen.Message.view.requestFocus();
    assertEquals(25, mapHeightPercent(screen));
    // Moving focus to any other view counts as Message losing focus and brings the map back to 60
    // %.
    screen.BoutonLirePosition.view.requestFocus();
    assertEquals(60, mapHeightPercent(screen));
  }

  @Test
  public void aDoubleTapOnTheMapRestoresItsHeight() throws Exception {
    Screen1 screen = launchAt(48.85, 2.35);
    screen.Message.view.requestFocus();
    assertEquals(25, mapHeightPercent(screen));
    long now = SystemClock.uptimeMillis();
    View map = screen.Carte.view;
    // Synthesized double tap: down, up 50 ms later, then a second down at 150 ms, inside the
    // platform's double-tap timeout. The double tap registers on that second down, so no final up
    // is needed.
    map.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, 50, 0));
    map.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 50, 50, 0));
    map.dispatchTouchEvent(MotionEvent.obtain(now + 150, now + 150, MotionEvent.ACTION_DOWN, 50, 50, 0));
    assertEquals(60, mapHeightPercent(screen));
  }

  @Test
  public void theMenuShowsTheAboutText() throws Exception {
    Screen1 screen = launch();
    RoboMenu menu = new RoboMenu();
    // RoboMenu is an in-memory menu. The first item filled in by onCreateOptionsMenu opens the
    // About dialog.
    screen.onCreateOptionsMenu(menu);
    screen.onOptionsItemSelected(menu.getItem(0));
    AlertDialog about = ShadowAlertDialog.getLatestAlertDialog();
    assertTrue(about.isShowing());
    assertTrue(shadowOf(about).getMessage().toString().startsWith("Cette application permet le partage de sa position"));
  }

  @Test
  public void aFailingHandlerShowsTheErrorAlertAndTheAppRunsOnUntilItsButton() throws Exception {
    Screen1 screen = launch();
    // A string where a number is expected makes the next tick's comparison fail, and that failure
    // surfaces as an error alert titled with the failing primitive.
    screen.addToGlobalVarEnvironment(Screen1.symTimerLoop, "dix");
    run(2600);
    AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
    assertTrue(alert.isShowing());
    assertEquals("Bad arguments to <", shadowOf(alert).getTitle().toString());
    assertFalse(screen.isFinishing());
    // With a number restored, the next tick counts 5 down to 4, showing that ticks keep running
    // while the alert is open.
    screen.addToGlobalVarEnvironment(Screen1.symTimerLoop, 5);
    run(2500);
    assertEquals(4, ((Number) triesLeft(screen)).intValue());
    android.widget.Button end = alert.getButton(AlertDialog.BUTTON_NEUTRAL);
    assertEquals("End Application", end.getText().toString());
    end.performClick();
    // run(0) lets the work posted by the button's click execute before finishing is checked.
    run(0);
    assertTrue(screen.isFinishing());
  }

  @Test
  public void dispatchRunsOnlyTheHandlerBoundToThisComponent() throws Exception {
    Screen1 screen = launch();
    List<Object> calls = new ArrayList<>();
    // Another component's name: ignored, and its handler does not run.
    assertFalse(screen.dispatchEvent(screen.BoutonPartager, "ButtonReessayer", "Click", new Object[0]));
    assertEquals(10, ((Number) triesLeft(screen)).intValue());
    // An unbound name is unregistered: once bound later, it is no longer offered the event.
    EventDispatcher.registerEventForDelegation(screen, "Fantome", "Click");
    // The true result comes from BoutonPartager's own Click handler, the only registered name that
    // matches this component.
    assertTrue(EventDispatcher.dispatchEvent(screen.BoutonPartager, "Click"));
    screen.addToFormEnvironment(misc.string$To$Symbol("Fantome"), screen.BoutonPartager);
    screen.addToFormEnvironment(misc.string$To$Symbol("Fantome$Click"), recorder(calls, null));
    EventDispatcher.dispatchEvent(screen.BoutonPartager, "Click");
    assertEquals(Collections.emptyList(), calls);
    // A generic handler gets the component, whether none handled it, and the arguments.
    screen.addToFormEnvironment(misc.string$To$Symbol("any$Map$DoubleTapAtPoint"), recorder(calls, null));
    // Carte's own DoubleTapAtPoint handler runs first, so the not-handled flag the generic handler
    // receives is false.
    EventDispatcher.dispatchEvent(screen.Carte, "DoubleTapAtPoint", 1.5, 2.5);
    assertEquals(Collections.singletonList(Arrays.asList(screen.Carte, Boolean.FALSE, 1.5, 2.5)), calls);
  }

  @Test
  public void aMissingPermissionGoesToPermissionDenied() throws Exception {
    Screen1 screen = launch();
    List<Object> denied = new ArrayList<>();
    // BoutonPartager's Click handler is replaced with one that throws PermissionException naming
    // the location permission.
    screen.addToFormEnvironment(Screen1.symBoutonPartagerClick,
        recorder(null, new PermissionException(Manifest.permission.ACCESS_FINE_LOCATION)));
    EventDispatcher.registerEventForDelegation(screen, "Screen1", "PermissionDenied");
    screen.addToFormEnvironment(misc.string$To$Symbol("Screen1$PermissionDenied"), recorder(denied, null));
    // The failed handler counts as not handled. The exception is turned into a PermissionDenied
    // event carrying the component, the event name and the permission, and no error alert appears.
    assertFalse(EventDispatcher.dispatchEvent(screen.BoutonPartager, "Click"));
    assertEquals(Collections.singletonList(Arrays.asList(screen.BoutonPartager, "Click",
        Manifest.permission.ACCESS_FINE_LOCATION)), denied);
    assertTrue(ShadowAlertDialog.getLatestAlertDialog() == null);
  }

  @Test
  public void theModuleBodyRunInTheReplAppliesEachDefinitionToTheLiveForm() throws Exception {
    Screen1 live = launch();
    Object oldMap = live.Carte;
    live.addToGlobalVarEnvironment(Screen1.symTimerLoop, 3);
    // This is a static flag, so it is reset in finally. Otherwise every later test would run with
    // REPL behaviour.
    runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.TRUE;
    try {
      new Screen1().run();
    } finally {
      runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
    }
    // With the flag set, running a fresh Screen1's module body re-creates Carte on the live form,
    // rebinds it and resets the tries to 10. It also installs a new Horloge Timer handler instead
    // of keeping the old one.
    assertTrue(live.Carte != oldMap);
    assertTrue(live.lookupInFormEnvironment(Screen1.symCarte) == live.Carte);
    assertFalse(shown(live.Carte));
    assertEquals("R\u00e9essayer", text(live.ButtonReessayer));
    assertEquals(10, ((Number) triesLeft(live)).intValue());
    Object handler = live.lookupHandler("Horloge", "Timer");
    assertTrue(handler != live.Horloge$Timer);
    live.addToGlobalVarEnvironment(Screen1.symTimerLoop, 3);
    // The retry handler defined by that rerun still resets a count of 3 back to 10.
    live.ButtonReessayer.view.performClick();
    assertEquals(10, ((Number) triesLeft(live)).intValue());
    live.sendError("fin");
    assertEquals("sendError: fin", ShadowLog.getLogsForTag("RetValManager").get(0).msg);
  }

  @Test
  public void symbolAppendJoinsSymbolNames() throws Throwable {
    // Identity comparison: joining the two symbols' names yields the very symbol held in
    // symHorlogeTimer.
    assertTrue(Screen1.symHorlogeTimer == Screen1.lambda1symbolAppend$V(
        new Object[] {Screen1.symHorloge, misc.string$To$Symbol("$Timer")}));
    try {
      // Every part must be a symbol. A plain string fails inside symbol->string with WrongType.
      Screen1.lambda1symbolAppend$V(new Object[] {Screen1.symHorloge, "$Timer"});
      throw new AssertionError("a string is not a symbol");
    } catch (WrongType expected) {
      assertEquals("symbol->string", expected.procname);
    }
  }
}
