/*
 * Builds the main screen of an App Inventor app that reads the phone's location sensor and shares
 * the position as text with a map link. When the module body runs, run(CallContext) does one of
 * two things for each screen property block, component, handler and event. In REPL mode it applies
 * the item to the live form at once; otherwise it records the item in one of four queues. $define
 * then registers the queued events, forces the screen property thunk, creates each component into
 * its container and its same-named field, evaluates the globals, runs the property initialisers
 * and calls Initialize. At run time, Screen1$Initialize starts the clock, and Horloge$Timer polls
 * the sensor against a countdown held in the global g$timerLoop, revealing the map and action zone
 * once a position exists. The button handlers fill the message box, pan the map and pass the text
 * to the sharing component, while dispatchEvent routes component events to these handlers by name.
 */
package valvadex.ai_augustin_cedric.PartageDePosition3;

import android.os.Bundle;

import com.google.appinventor.components.runtime.AppInventorCompatActivity;
import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.CircularProgress;
import com.google.appinventor.components.runtime.Clock;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HandlesEventDispatching;
import com.google.appinventor.components.runtime.Label;
import com.google.appinventor.components.runtime.LocationSensor;
import com.google.appinventor.components.runtime.Map;
import com.google.appinventor.components.runtime.Sharing;
import com.google.appinventor.components.runtime.TableArrangement;
import com.google.appinventor.components.runtime.TextBox;
import com.google.appinventor.components.runtime.VerticalArrangement;
import com.google.appinventor.components.runtime.errors.PermissionException;
import com.google.appinventor.components.runtime.errors.StopBlocksExecution;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.appinventor.components.runtime.util.RetValManager;
import com.google.appinventor.components.runtime.util.RuntimeErrorAlert;
import com.google.youngandroid.runtime;

import gnu.expr.Language;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.AddOp;
import gnu.kawa.functions.Format;
import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.kawa.reflect.Throw;
import gnu.lists.Consumer;
import gnu.lists.FString;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.lists.PairWithPosition;
import gnu.lists.VoidConsumer;
import gnu.mapping.CallContext;
import gnu.mapping.Environment;
import gnu.mapping.Promise;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;
import gnu.math.IntNum;

import kawa.lib.lists;
import kawa.lib.misc;
import kawa.lib.kawa.mstrings;
import kawa.standard.Scheme;
import kawa.standard.require;

/**
 * Extends Form so the runtime can treat it as a screen, and implements Runnable so the module body
 * can be started through run(), which hands a CallContext to run(CallContext).
 */
public class Screen1 extends Form implements Runnable {
  /**
   * File name given to every PairWithPosition type list built in the static block; in the code
   * shown it is used only there and is never opened.
   */
  private static final String YAIL_SOURCE =
      "/tmp/1746353097639_6918136123717053440-0/youngandroidproject/../src/valvadex/ai_example_user/PartageDePosition3/Screen1.yail";
  /**
   * Text for the screen's AboutScreen property, written both in the REPL branch of run and in
   * lambda4, so the two places must stay in step.
   */
  private static final String ABOUT_TEXT =
      "Cette application permet le partage de sa position en utilisant le capteur GPS int\u00e9gr\u00e9 du t\u00e9l\u00e9phone. Elle a besoin d'un acc\u00e8s internet pour afficher la carte et trouver l'adresse, mais peut fonctionner sans. Cr\u00e9\u00e9e par Jean Exemple";

  /**
   * Set to null at the start of run and to this instance by $define after the module body has
   * finished, so it is null while the body executes.
   */
  public static Screen1 Screen1;
  /**
   * Static holders for the zero-argument procedures built in the constructor; each stays null
   * until a Screen1 is constructed, and a later construction replaces them for every instance. run
   * passes them as property initialisers and as global-variable thunks, and Horloge$Timer passes
   * two of them as delayed tests.
   */
  static ModuleMethod lambda$Fn1 = null;
  static ModuleMethod lambda$Fn2 = null;
  static ModuleMethod lambda$Fn3 = null;
  static ModuleMethod lambda$Fn4 = null;
  static ModuleMethod lambda$Fn5 = null;
  static ModuleMethod lambda$Fn6 = null;
  static ModuleMethod lambda$Fn7 = null;
  static ModuleMethod lambda$Fn8 = null;
  static ModuleMethod lambda$Fn9 = null;
  static ModuleMethod lambda$Fn10 = null;
  static ModuleMethod lambda$Fn11 = null;
  static ModuleMethod lambda$Fn12 = null;
  static ModuleMethod lambda$Fn13 = null;
  static ModuleMethod lambda$Fn14 = null;
  static ModuleMethod lambda$Fn15 = null;
  static ModuleMethod lambda$Fn16 = null;
  static ModuleMethod lambda$Fn17 = null;
  static ModuleMethod lambda$Fn18 = null;
  static ModuleMethod lambda$Fn19 = null;
  static ModuleMethod lambda$Fn20 = null;
  static ModuleMethod lambda$Fn21 = null;
  static ModuleMethod lambda$Fn22 = null;
  static ModuleMethod lambda$Fn23 = null;
  static ModuleMethod lambda$Fn24 = null;
  static ModuleMethod lambda$Fn25 = null;
  static ModuleMethod lambda$Fn26 = null;
  static ModuleMethod lambda$Fn27 = null;

  /**
   * Names of components, properties, events, runtime procedures and value types used with the
   * runtime's property and method calls, all built once in the static initialiser below.
   */
  static final SimpleSymbol symScreen1;
  static final SimpleSymbol symGetMessage;
  static final SimpleSymbol symTheNullValue;
  static final SimpleSymbol symTimerLoop;
  /**
   * Starting value, 10, of the countdown global. With the 2500 ms clock interval, polling lasts at
   * most ten ticks, about 25 seconds, before Horloge$Timer switches the clock off.
   */
  static final IntNum numTimerLoopStart;
  static final SimpleSymbol symAboutScreen;
  static final SimpleSymbol symTextType;
  static final SimpleSymbol symActionBar;
  static final SimpleSymbol symBoolean;
  static final SimpleSymbol symAlignHorizontal;
  /**
   * The value 3. Besides AlignHorizontal, it also supplies Columns for Arrangement_tableau1, so
   * editing it changes the table's column count as well.
   */
  static final IntNum numAlignCenter;
  static final SimpleSymbol symNumber;
  static final SimpleSymbol symAppName;
  static final SimpleSymbol symIcon;
  static final SimpleSymbol symScreenOrientation;
  static final SimpleSymbol symShowListsAsJson;
  static final SimpleSymbol symSizing;
  static final SimpleSymbol symTitle;
  static final SimpleSymbol symVersionName;
  static final SimpleSymbol symCarte;
  static final SimpleSymbol symVisible;
  static final SimpleSymbol symZoneActions;
  static final SimpleSymbol symButtonReessayer;
  static final SimpleSymbol symLabelInitialisation;
  static final SimpleSymbol symTextProp;
  static final SimpleSymbol symZoneDemarage;
  static final SimpleSymbol symCapteurPosition1;
  static final SimpleSymbol symEnabled;
  static final SimpleSymbol symHorloge;
  static final SimpleSymbol symTimerInterval;
  static final IntNum numTimerInterval;
  static final SimpleSymbol symTimerEnabled;
  static final SimpleSymbol symBoutonPartager;
  static final SimpleSymbol symScreen1Initialize;
  static final SimpleSymbol symInitialize;
  static final FString zoneDemarageTypeRepl;
  static final SimpleSymbol symAlignVertical;
  /**
   * The value 2. It is also BoutonPartager's Column, which places the share button in the third,
   * 0-based column after BoutonLirePosition at 0 and Label2 at 1.
   */
  static final IntNum numAlignMiddle;
  static final SimpleSymbol symHeight;
  /**
   * The value -2, shared by the Width or Height of both zones, the message box, the table and the
   * map, so all of them change together if it is edited.
   */
  static final IntNum numFillParent;
  static final SimpleSymbol symWidth;
  static final FString zoneDemarageType;
  static final FString circularProgressTypeRepl;
  static final SimpleSymbol symCircularProgress1;
  static final FString circularProgressType;
  static final FString labelInitialisationTypeRepl;
  static final SimpleSymbol symTextAlignment;
  /**
   * The value 1 serves as Label2's column, the table's row count, LabelInitialisation's
   * TextAlignment, and both the step and the lower bound of the timer countdown.
   */
  static final IntNum numOne;
  static final FString labelInitialisationType;
  static final FString buttonReessayerTypeRepl;
  static final FString buttonReessayerType;
  static final SimpleSymbol symButtonReessayerClick;
  static final SimpleSymbol symClick;
  static final FString carteTypeRepl;
  /**
   * Initial Height given to Carte by its property block; the handlers later switch the map between
   * HeightPercent 25 and 60.
   */
  static final IntNum numMapHeight;
  static final SimpleSymbol symLocationSensor;
  static final SimpleSymbol symComponent;
  static final SimpleSymbol symShowCompass;
  static final SimpleSymbol symShowScale;
  static final SimpleSymbol symShowZoom;
  static final SimpleSymbol symZoomLevel;
  static final IntNum numZoom14;
  static final FString carteType;
  static final SimpleSymbol symHeightPercent;
  static final IntNum numHeightPercent60;
  static final SimpleSymbol symMessage;
  static final SimpleSymbol symHideKeyboard;
  static final SimpleSymbol symCarteDoubleTapAtPoint;
  static final SimpleSymbol symDoubleTapAtPoint;
  static final FString zoneActionsTypeRepl;
  static final FString zoneActionsType;
  static final FString messageTypeRepl;
  static final SimpleSymbol symBackgroundColor;
  static final IntNum numColorWhite;
  static final SimpleSymbol symFontSize;
  static final IntNum numFontSize20;
  static final SimpleSymbol symMultiLine;
  static final FString messageType;
  static final IntNum numHeightPercent25;
  static final SimpleSymbol symMessageGotFocus;
  static final SimpleSymbol symGotFocus;
  static final SimpleSymbol symMessageLostFocus;
  static final SimpleSymbol symLostFocus;
  static final FString tableauTypeRepl;
  static final SimpleSymbol symArrangementTableau1;
  static final SimpleSymbol symColumns;
  /**
   * Height of the table arrangement that holds the two buttons and the label between them.
   */
  static final IntNum numHeight50;
  static final SimpleSymbol symRows;
  static final FString tableauType;
  static final FString boutonLirePositionTypeRepl;
  static final SimpleSymbol symBoutonLirePosition;
  static final SimpleSymbol symColumn;
  /**
   * Row 0, shared by every cell of the one-row table, and column 0 of the read button.
   */
  static final IntNum numZero;
  static final SimpleSymbol symRow;
  static final FString boutonLirePositionType;
  static final SimpleSymbol symCurrentAddress;
  static final SimpleSymbol symLatitude;
  static final SimpleSymbol symLongitude;
  /**
   * Six "text" type names, one for each piece joined in BoutonLirePosition$Click; the count must
   * match the six items chained onto joinArgs there.
   */
  static final PairWithPosition joinArgTypes;
  static final SimpleSymbol symPanTo;
  /**
   * Three "number" types for PanTo's latitude, longitude and zoom level in
   * BoutonLirePosition$Click.
   */
  static final PairWithPosition panToArgTypes;
  static final SimpleSymbol symShowUser;
  static final SimpleSymbol symBoutonLirePositionClick;
  static final FString boutonPartagerTypeRepl;
  static final FString boutonPartagerType;
  static final SimpleSymbol symPartage1;
  static final SimpleSymbol symShareMessage;
  /**
   * One "text" type for the single message argument of ShareMessage.
   */
  static final PairWithPosition shareMessageArgTypes;
  static final SimpleSymbol symBoutonPartagerClick;
  static final FString label2TypeRepl;
  static final SimpleSymbol symLabel2;
  static final FString label2Type;
  static final FString capteurTypeRepl;
  static final FString capteurType;
  static final FString partageTypeRepl;
  static final FString partageType;
  static final FString horlogeTypeRepl;
  static final SimpleSymbol symTimerAlwaysFires;
  static final FString horlogeType;
  static final SimpleSymbol symHasLongitudeLatitude;
  static final SimpleSymbol symHasAccuracy;
  /**
   * Same shape as panToArgTypes, but a separate list used for the PanTo call in Horloge$Timer.
   */
  static final PairWithPosition timerPanToArgTypes;
  static final IntNum numFour;
  /**
   * Two-number type lists for the <4 test, the subtraction and the <1 test that drive the
   * countdown in Horloge$Timer.
   */
  static final PairWithPosition lessThanFourArgTypes;
  static final PairWithPosition minusOneArgTypes;
  static final PairWithPosition lessThanOneArgTypes;
  static final SimpleSymbol symHorlogeTimer;
  static final SimpleSymbol symTimer;
  static final SimpleSymbol symGetSimpleName;
  static final SimpleSymbol symAndroidLogForm;
  static final SimpleSymbol symAddToFormEnvironment;
  static final SimpleSymbol symLookupInFormEnvironment;
  static final SimpleSymbol symIsBoundInFormEnvironment;
  static final SimpleSymbol symAddToGlobalVarEnvironment;
  static final SimpleSymbol symAddToEvents;
  static final SimpleSymbol symAddToComponents;
  static final SimpleSymbol symAddToGlobalVars;
  static final SimpleSymbol symAddToFormDoAfterCreation;
  static final SimpleSymbol symSendError;
  static final SimpleSymbol symDispatchEvent;
  static final SimpleSymbol symDispatchGenericEvent;
  static final SimpleSymbol symLookupHandler;

  public Boolean $Stdebug$Mnform$St;
  public TableArrangement Arrangement_tableau1;
  public Button BoutonLirePosition;
  public Button BoutonPartager;
  public Button ButtonReessayer;
  public LocationSensor Capteur_position1;
  public Map Carte;
  public CircularProgress CircularProgress1;
  public Clock Horloge;
  public Label Label2;
  public Label LabelInitialisation;
  public TextBox Message;
  public Sharing Partage1;
  public VerticalArrangement ZoneActions;
  public VerticalArrangement ZoneDemarage;
  public LList components$Mnto$Mncreate;
  public LList events$Mnto$Mnregister;
  public LList form$Mndo$Mnafter$Mncreation;
  public Environment form$Mnenvironment;
  public Symbol form$Mnname$Mnsymbol;
  public Environment global$Mnvar$Mnenvironment;
  public LList global$Mnvars$Mnto$Mncreate;
  public final ModuleMethod get$Mnsimple$Mnname;
  public final ModuleMethod onCreate;
  public final ModuleMethod android$Mnlog$Mnform;
  public final ModuleMethod add$Mnto$Mnform$Mnenvironment;
  public final ModuleMethod lookup$Mnin$Mnform$Mnenvironment;
  public final ModuleMethod is$Mnbound$Mnin$Mnform$Mnenvironment;
  public final ModuleMethod add$Mnto$Mnglobal$Mnvar$Mnenvironment;
  public final ModuleMethod add$Mnto$Mnevents;
  public final ModuleMethod add$Mnto$Mncomponents;
  public final ModuleMethod add$Mnto$Mnglobal$Mnvars;
  public final ModuleMethod add$Mnto$Mnform$Mndo$Mnafter$Mncreation;
  public final ModuleMethod send$Mnerror;
  public final ModuleMethod process$Mnexception;
  public final ModuleMethod dispatchEvent;
  public final ModuleMethod dispatchGenericEvent;
  public final ModuleMethod lookup$Mnhandler;
  public final ModuleMethod $define;
  public final ModuleMethod Screen1$Initialize;
  public final ModuleMethod ButtonReessayer$Click;
  public final ModuleMethod Carte$DoubleTapAtPoint;
  public final ModuleMethod Message$GotFocus;
  public final ModuleMethod Message$LostFocus;
  public final ModuleMethod BoutonLirePosition$Click;
  public final ModuleMethod BoutonPartager$Click;
  public final ModuleMethod Horloge$Timer;

  static {
    // Any failure while building these constants is rethrown unchanged through rethrow, so the
    // class fails to initialise instead of starting with null constants.
    try {
      symLookupHandler = (SimpleSymbol) new SimpleSymbol("lookup-handler").readResolve();
      symDispatchGenericEvent = (SimpleSymbol) new SimpleSymbol("dispatchGenericEvent").readResolve();
      symDispatchEvent = (SimpleSymbol) new SimpleSymbol("dispatchEvent").readResolve();
      symSendError = (SimpleSymbol) new SimpleSymbol("send-error").readResolve();
      symAddToFormDoAfterCreation = (SimpleSymbol) new SimpleSymbol("add-to-form-do-after-creation").readResolve();
      symAddToGlobalVars = (SimpleSymbol) new SimpleSymbol("add-to-global-vars").readResolve();
      symAddToComponents = (SimpleSymbol) new SimpleSymbol("add-to-components").readResolve();
      symAddToEvents = (SimpleSymbol) new SimpleSymbol("add-to-events").readResolve();
      symAddToGlobalVarEnvironment = (SimpleSymbol) new SimpleSymbol("add-to-global-var-environment").readResolve();
      symIsBoundInFormEnvironment = (SimpleSymbol) new SimpleSymbol("is-bound-in-form-environment").readResolve();
      symLookupInFormEnvironment = (SimpleSymbol) new SimpleSymbol("lookup-in-form-environment").readResolve();
      symAddToFormEnvironment = (SimpleSymbol) new SimpleSymbol("add-to-form-environment").readResolve();
      symAndroidLogForm = (SimpleSymbol) new SimpleSymbol("android-log-form").readResolve();
      symGetSimpleName = (SimpleSymbol) new SimpleSymbol("get-simple-name").readResolve();
      symTimer = (SimpleSymbol) new SimpleSymbol("Timer").readResolve();
      symHorlogeTimer = (SimpleSymbol) new SimpleSymbol("Horloge$Timer").readResolve();
      symNumber = (SimpleSymbol) new SimpleSymbol("number").readResolve();
      // Each PairWithPosition.make call builds one cons cell tagged with YAIL_SOURCE; nesting them
      // gives a proper list ending in LList.Empty, here (number number).
      lessThanOneArgTypes = PairWithPosition.make(symNumber,
          PairWithPosition.make(symNumber, LList.Empty, YAIL_SOURCE, 787552),
          YAIL_SOURCE, 787544);
      minusOneArgTypes = PairWithPosition.make(symNumber,
          PairWithPosition.make(symNumber, LList.Empty, YAIL_SOURCE, 787458),
          YAIL_SOURCE, 787450);
      lessThanFourArgTypes = PairWithPosition.make(symNumber,
          PairWithPosition.make(symNumber, LList.Empty, YAIL_SOURCE, 787010),
          YAIL_SOURCE, 787002);
      // Threshold 4: the failure message is shown only on ticks where the countdown, read before
      // that tick's decrement, is 3, 2 or 1. Starting from 10, that means from the eighth tick on.
      numFour = IntNum.make(4);
      timerPanToArgTypes = PairWithPosition.make(symNumber,
          PairWithPosition.make(symNumber,
              PairWithPosition.make(symNumber, LList.Empty, YAIL_SOURCE, 786910),
              YAIL_SOURCE, 786903),
          YAIL_SOURCE, 786895);
      symHasAccuracy = (SimpleSymbol) new SimpleSymbol("HasAccuracy").readResolve();
      symHasLongitudeLatitude = (SimpleSymbol) new SimpleSymbol("HasLongitudeLatitude").readResolve();
      horlogeType = new FString("com.google.appinventor.components.runtime.Clock");
      symTimerAlwaysFires = (SimpleSymbol) new SimpleSymbol("TimerAlwaysFires").readResolve();
      horlogeTypeRepl = new FString("com.google.appinventor.components.runtime.Clock");
      partageType = new FString("com.google.appinventor.components.runtime.Sharing");
      partageTypeRepl = new FString("com.google.appinventor.components.runtime.Sharing");
      capteurType = new FString("com.google.appinventor.components.runtime.LocationSensor");
      capteurTypeRepl = new FString("com.google.appinventor.components.runtime.LocationSensor");
      label2Type = new FString("com.google.appinventor.components.runtime.Label");
      symLabel2 = (SimpleSymbol) new SimpleSymbol("Label2").readResolve();
      label2TypeRepl = new FString("com.google.appinventor.components.runtime.Label");
      symBoutonPartagerClick = (SimpleSymbol) new SimpleSymbol("BoutonPartager$Click").readResolve();
      symTextType = (SimpleSymbol) new SimpleSymbol("text").readResolve();
      shareMessageArgTypes = PairWithPosition.make(symTextType, LList.Empty, YAIL_SOURCE, 647272);
      symShareMessage = (SimpleSymbol) new SimpleSymbol("ShareMessage").readResolve();
      symPartage1 = (SimpleSymbol) new SimpleSymbol("Partage1").readResolve();
      boutonPartagerType = new FString("com.google.appinventor.components.runtime.Button");
      boutonPartagerTypeRepl = new FString("com.google.appinventor.components.runtime.Button");
      symBoutonLirePositionClick = (SimpleSymbol) new SimpleSymbol("BoutonLirePosition$Click").readResolve();
      symShowUser = (SimpleSymbol) new SimpleSymbol("ShowUser").readResolve();
      // Three nested cells give (number number number), matching the three arguments built by
      // LList.list3 for PanTo.
      panToArgTypes = PairWithPosition.make(symNumber,
          PairWithPosition.make(symNumber,
              PairWithPosition.make(symNumber, LList.Empty, YAIL_SOURCE, 594592),
              YAIL_SOURCE, 594585),
          YAIL_SOURCE, 594577);
      symPanTo = (SimpleSymbol) new SimpleSymbol("PanTo").readResolve();
      // Six nested cells give six "text" entries, one for each string-append argument.
      joinArgTypes = PairWithPosition.make(symTextType,
          PairWithPosition.make(symTextType,
              PairWithPosition.make(symTextType,
                  PairWithPosition.make(symTextType,
                      PairWithPosition.make(symTextType,
                          PairWithPosition.make(symTextType, LList.Empty, YAIL_SOURCE, 594403),
                          YAIL_SOURCE, 594398),
                      YAIL_SOURCE, 594393),
                  YAIL_SOURCE, 594388),
              YAIL_SOURCE, 594383),
          YAIL_SOURCE, 594377);
      symLongitude = (SimpleSymbol) new SimpleSymbol("Longitude").readResolve();
      symLatitude = (SimpleSymbol) new SimpleSymbol("Latitude").readResolve();
      symCurrentAddress = (SimpleSymbol) new SimpleSymbol("CurrentAddress").readResolve();
      boutonLirePositionType = new FString("com.google.appinventor.components.runtime.Button");
      symRow = (SimpleSymbol) new SimpleSymbol("Row").readResolve();
      numZero = IntNum.make(0);
      symColumn = (SimpleSymbol) new SimpleSymbol("Column").readResolve();
      symBoutonLirePosition = (SimpleSymbol) new SimpleSymbol("BoutonLirePosition").readResolve();
      boutonLirePositionTypeRepl = new FString("com.google.appinventor.components.runtime.Button");
      tableauType = new FString("com.google.appinventor.components.runtime.TableArrangement");
      symRows = (SimpleSymbol) new SimpleSymbol("Rows").readResolve();
      numHeight50 = IntNum.make(50);
      symColumns = (SimpleSymbol) new SimpleSymbol("Columns").readResolve();
      symArrangementTableau1 = (SimpleSymbol) new SimpleSymbol("Arrangement_tableau1").readResolve();
      tableauTypeRepl = new FString("com.google.appinventor.components.runtime.TableArrangement");
      symLostFocus = (SimpleSymbol) new SimpleSymbol("LostFocus").readResolve();
      symMessageLostFocus = (SimpleSymbol) new SimpleSymbol("Message$LostFocus").readResolve();
      symGotFocus = (SimpleSymbol) new SimpleSymbol("GotFocus").readResolve();
      symMessageGotFocus = (SimpleSymbol) new SimpleSymbol("Message$GotFocus").readResolve();
      numHeightPercent25 = IntNum.make(25);
      messageType = new FString("com.google.appinventor.components.runtime.TextBox");
      symMultiLine = (SimpleSymbol) new SimpleSymbol("MultiLine").readResolve();
      numFontSize20 = IntNum.make(20);
      symFontSize = (SimpleSymbol) new SimpleSymbol("FontSize").readResolve();
      // Two 32-bit words, low word all ones: the colour value 0xFFFFFFFF
      int[] colorWords = new int[2];
      colorWords[0] = -1;
      // The high word stays 0, so the IntNum is the positive value 4294967295 and not the -1 that
      // a single int word would give.
      numColorWhite = IntNum.make(colorWords);
      symBackgroundColor = (SimpleSymbol) new SimpleSymbol("BackgroundColor").readResolve();
      messageTypeRepl = new FString("com.google.appinventor.components.runtime.TextBox");
      zoneActionsType = new FString("com.google.appinventor.components.runtime.VerticalArrangement");
      zoneActionsTypeRepl = new FString("com.google.appinventor.components.runtime.VerticalArrangement");
      symDoubleTapAtPoint = (SimpleSymbol) new SimpleSymbol("DoubleTapAtPoint").readResolve();
      symCarteDoubleTapAtPoint = (SimpleSymbol) new SimpleSymbol("Carte$DoubleTapAtPoint").readResolve();
      symHideKeyboard = (SimpleSymbol) new SimpleSymbol("HideKeyboard").readResolve();
      symMessage = (SimpleSymbol) new SimpleSymbol("Message").readResolve();
      numHeightPercent60 = IntNum.make(60);
      symHeightPercent = (SimpleSymbol) new SimpleSymbol("HeightPercent").readResolve();
      carteType = new FString("com.google.appinventor.components.runtime.Map");
      numZoom14 = IntNum.make(14);
      symZoomLevel = (SimpleSymbol) new SimpleSymbol("ZoomLevel").readResolve();
      symShowZoom = (SimpleSymbol) new SimpleSymbol("ShowZoom").readResolve();
      symShowScale = (SimpleSymbol) new SimpleSymbol("ShowScale").readResolve();
      symShowCompass = (SimpleSymbol) new SimpleSymbol("ShowCompass").readResolve();
      symComponent = (SimpleSymbol) new SimpleSymbol("component").readResolve();
      symLocationSensor = (SimpleSymbol) new SimpleSymbol("LocationSensor").readResolve();
      numMapHeight = IntNum.make(-1060);
      carteTypeRepl = new FString("com.google.appinventor.components.runtime.Map");
      symClick = (SimpleSymbol) new SimpleSymbol("Click").readResolve();
      symButtonReessayerClick = (SimpleSymbol) new SimpleSymbol("ButtonReessayer$Click").readResolve();
      buttonReessayerType = new FString("com.google.appinventor.components.runtime.Button");
      buttonReessayerTypeRepl = new FString("com.google.appinventor.components.runtime.Button");
      labelInitialisationType = new FString("com.google.appinventor.components.runtime.Label");
      numOne = IntNum.make(1);
      symTextAlignment = (SimpleSymbol) new SimpleSymbol("TextAlignment").readResolve();
      labelInitialisationTypeRepl = new FString("com.google.appinventor.components.runtime.Label");
      circularProgressType = new FString("com.google.appinventor.components.runtime.CircularProgress");
      symCircularProgress1 = (SimpleSymbol) new SimpleSymbol("CircularProgress1").readResolve();
      circularProgressTypeRepl = new FString("com.google.appinventor.components.runtime.CircularProgress");
      zoneDemarageType = new FString("com.google.appinventor.components.runtime.VerticalArrangement");
      symWidth = (SimpleSymbol) new SimpleSymbol("Width").readResolve();
      numFillParent = IntNum.make(-2);
      symHeight = (SimpleSymbol) new SimpleSymbol("Height").readResolve();
      numAlignMiddle = IntNum.make(2);
      symAlignVertical = (SimpleSymbol) new SimpleSymbol("AlignVertical").readResolve();
      zoneDemarageTypeRepl = new FString("com.google.appinventor.components.runtime.VerticalArrangement");
      symInitialize = (SimpleSymbol) new SimpleSymbol("Initialize").readResolve();
      symScreen1Initialize = (SimpleSymbol) new SimpleSymbol("Screen1$Initialize").readResolve();
      symBoutonPartager = (SimpleSymbol) new SimpleSymbol("BoutonPartager").readResolve();
      symTimerEnabled = (SimpleSymbol) new SimpleSymbol("TimerEnabled").readResolve();
      // Clock interval in milliseconds; it is set in the clock's property block and again in
      // Screen1$Initialize.
      numTimerInterval = IntNum.make(2500);
      symTimerInterval = (SimpleSymbol) new SimpleSymbol("TimerInterval").readResolve();
      symHorloge = (SimpleSymbol) new SimpleSymbol("Horloge").readResolve();
      symEnabled = (SimpleSymbol) new SimpleSymbol("Enabled").readResolve();
      symCapteurPosition1 = (SimpleSymbol) new SimpleSymbol("Capteur_position1").readResolve();
      symZoneDemarage = (SimpleSymbol) new SimpleSymbol("ZoneDemarage").readResolve();
      symTextProp = (SimpleSymbol) new SimpleSymbol("Text").readResolve();
      symLabelInitialisation = (SimpleSymbol) new SimpleSymbol("LabelInitialisation").readResolve();
      symButtonReessayer = (SimpleSymbol) new SimpleSymbol("ButtonReessayer").readResolve();
      symZoneActions = (SimpleSymbol) new SimpleSymbol("ZoneActions").readResolve();
      symVisible = (SimpleSymbol) new SimpleSymbol("Visible").readResolve();
      symCarte = (SimpleSymbol) new SimpleSymbol("Carte").readResolve();
      symVersionName = (SimpleSymbol) new SimpleSymbol("VersionName").readResolve();
      symTitle = (SimpleSymbol) new SimpleSymbol("Title").readResolve();
      symSizing = (SimpleSymbol) new SimpleSymbol("Sizing").readResolve();
      symShowListsAsJson = (SimpleSymbol) new SimpleSymbol("ShowListsAsJson").readResolve();
      symScreenOrientation = (SimpleSymbol) new SimpleSymbol("ScreenOrientation").readResolve();
      symIcon = (SimpleSymbol) new SimpleSymbol("Icon").readResolve();
      symAppName = (SimpleSymbol) new SimpleSymbol("AppName").readResolve();
      numAlignCenter = IntNum.make(3);
      symAlignHorizontal = (SimpleSymbol) new SimpleSymbol("AlignHorizontal").readResolve();
      symBoolean = (SimpleSymbol) new SimpleSymbol("boolean").readResolve();
      symActionBar = (SimpleSymbol) new SimpleSymbol("ActionBar").readResolve();
      symAboutScreen = (SimpleSymbol) new SimpleSymbol("AboutScreen").readResolve();
      numTimerLoopStart = IntNum.make(10);
      // Name of the single global variable, the polling countdown read and written by
      // Horloge$Timer and reset by ButtonReessayer$Click.
      symTimerLoop = (SimpleSymbol) new SimpleSymbol("g$timerLoop").readResolve();
      symTheNullValue = (SimpleSymbol) new SimpleSymbol("*the-null-value*").readResolve();
      symGetMessage = (SimpleSymbol) new SimpleSymbol("getMessage").readResolve();
      symScreen1 = (SimpleSymbol) new SimpleSymbol("Screen1").readResolve();
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Module body. It first runs the runtime module and resets this screen's environments and
   * queues. Then, for each property block, component, handler and event, it either applies it to
   * the current form (REPL) or records it for $define. The order of the component records matters:
   * each container is recorded before the components placed in it, because $define reverses the
   * queue, creates components in recording order and finds each container by name.
   */
  public final void run(CallContext $ctx) throws Throwable {
    Consumer $result = $ctx.consumer;
    // The runtime module must be a Runnable, and it is run before any runtime global, such as the
    // REPL flag tested below, is read.
    Object runtimeModule = require.find("com.google.youngandroid.runtime");
    Runnable runtimeRunnable;
    try {
      runtimeRunnable = (Runnable) runtimeModule;
    } catch (ClassCastException e) {
      throw new WrongType(e, "java.lang.Runnable.run()", 1, runtimeModule);
    }
    runtimeRunnable.run();
    this.$Stdebug$Mnform$St = Boolean.FALSE;
    // Two separate environments: one named Screen1 holds the components, the handlers and the
    // screen itself, and one named Screen1-global-vars holds the global variable values.
    this.form$Mnenvironment = Environment.make(misc.symbol$To$String(symScreen1).toString());
    FString globalVarsName = mstrings.stringAppend(misc.symbol$To$String(symScreen1), "-global-vars");
    this.global$Mnvar$Mnenvironment = Environment.make(globalVarsName.toString());
    Screen1 = null;
    this.form$Mnname$Mnsymbol = symScreen1;
    // The four queues start empty each time the body runs. The add methods cons onto their fronts,
    // so each queue holds its entries newest first until $define reverses it.
    this.events$Mnto$Mnregister = LList.Empty;
    this.components$Mnto$Mncreate = LList.Empty;
    this.global$Mnvars$Mnto$Mncreate = LList.Empty;
    this.form$Mndo$Mnafter$Mncreation = LList.Empty;
    Object runtimeModuleAgain = require.find("com.google.youngandroid.runtime");
    Runnable runtimeRunnableAgain;
    try {
      runtimeRunnableAgain = (Runnable) runtimeModuleAgain;
    } catch (ClassCastException e) {
      throw new WrongType(e, "java.lang.Runnable.run()", 1, runtimeModuleAgain);
    }
    runtimeRunnableAgain.run();

    // In the REPL everything is applied at once; otherwise it is queued for $define.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // In REPL mode the countdown global is bound to 10 immediately and the result is written to
      // the caller's consumer.
      Values.writeValues(runtime.addGlobalVarToCurrentFormEnvironment(symTimerLoop, numTimerLoopStart), $result);
    } else {
      // Outside the REPL the thunk is queued; $define calls it and binds the result under
      // g$timerLoop in the global variable environment.
      this.addToGlobalVars(symTimerLoop, lambda$Fn2);
    }

    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.setAndCoerceProperty$Ex(symScreen1, symAboutScreen, ABOUT_TEXT, symTextType);
      runtime.setAndCoerceProperty$Ex(symScreen1, symActionBar, Boolean.TRUE, symBoolean);
      runtime.setAndCoerceProperty$Ex(symScreen1, symAlignHorizontal, numAlignCenter, symNumber);
      runtime.setAndCoerceProperty$Ex(symScreen1, symAppName, "Partager ma position", symTextType);
      runtime.setAndCoerceProperty$Ex(symScreen1, symIcon, "icons8-marqueur-96.png", symTextType);
      runtime.setAndCoerceProperty$Ex(symScreen1, symScreenOrientation, "unspecified", symTextType);
      runtime.setAndCoerceProperty$Ex(symScreen1, symShowListsAsJson, Boolean.TRUE, symBoolean);
      runtime.setAndCoerceProperty$Ex(symScreen1, symSizing, "Responsive", symTextType);
      runtime.setAndCoerceProperty$Ex(symScreen1, symTitle, "Partager ma position", symTextType);
      Values.writeValues(runtime.setAndCoerceProperty$Ex(symScreen1, symVersionName, "1.2", symTextType), $result);
    } else {
      // The screen's properties are wrapped in a Promise, which $define forces before any
      // component is created.
      this.addToFormDoAfterCreation(new Promise(lambda$Fn3));
    }

    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // Handlers are bound under symbols of the form Component$Event. dispatchEvent finds a
      // handler by a name built from the component and event names, so these spellings must match.
      runtime.addToCurrentFormEnvironment(symScreen1Initialize, this.Screen1$Initialize);
    } else {
      this.addToFormEnvironment(symScreen1Initialize, this.Screen1$Initialize);
    }

    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // In the REPL the event is registered with the live form right away; otherwise a (component
      // . event) pair is queued and registered in $define after the body has run.
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Screen1",
          "Initialize");
    } else {
      this.addToEvents(symScreen1, symInitialize);
    }

    // Each component field is cleared before its record is made; $define later stores the created
    // object into the field whose name equals the component symbol.
    this.ZoneDemarage = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(symScreen1, zoneDemarageTypeRepl, symZoneDemarage, lambda$Fn4), $result);
    } else {
      this.addToComponents(symScreen1, zoneDemarageType, symZoneDemarage, lambda$Fn5);
    }

    this.CircularProgress1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // FALSE in place of an initialiser means the component has no property block; $define's
      // initialiser loop skips records whose fourth element is FALSE.
      Values.writeValues(runtime.addComponentWithinRepl(symZoneDemarage, circularProgressTypeRepl, symCircularProgress1, Boolean.FALSE), $result);
    } else {
      this.addToComponents(symZoneDemarage, circularProgressType, symCircularProgress1, Boolean.FALSE);
    }

    this.LabelInitialisation = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(symZoneDemarage, labelInitialisationTypeRepl, symLabelInitialisation, lambda$Fn6), $result);
    } else {
      this.addToComponents(symZoneDemarage, labelInitialisationType, symLabelInitialisation, lambda$Fn7);
    }

    this.ButtonReessayer = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(symZoneDemarage, buttonReessayerTypeRepl, symButtonReessayer, lambda$Fn8), $result);
    } else {
      this.addToComponents(symZoneDemarage, buttonReessayerType, symButtonReessayer, lambda$Fn9);
    }

    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(symButtonReessayerClick, this.ButtonReessayer$Click);
    } else {
      this.addToFormEnvironment(symButtonReessayerClick, this.ButtonReessayer$Click);
    }

    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St,
          "ButtonReessayer", "Click");
    } else {
      this.addToEvents(symButtonReessayer, symClick);
    }

    this.Carte = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(symScreen1, carteTypeRepl, symCarte, lambda$Fn10), $result);
    } else {
      // The map is recorded before Capteur_position1, yet its property block refers to the sensor.
      // This works in $define because every component is created before any initialiser runs.
      this.addToComponents(symScreen1, carteType, symCarte, lambda$Fn11);
    }

    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(symCarteDoubleTapAtPoint, this.Carte$DoubleTapAtPoint);
    } else {
      this.addToFormEnvironment(symCarteDoubleTapAtPoint, this.Carte$DoubleTapAtPoint);
    }

    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Carte",
          "DoubleTapAtPoint");
    } else {
      this.addToEvents(symCarte, symDoubleTapAtPoint);
    }

    this.ZoneActions = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(symScreen1, zoneActionsTypeRepl, symZoneActions, lambda$Fn12), $result);
    } else {
      // ZoneActions is recorded before Message and the table, since both are created inside it and
      // look it up by name.
      this.addToComponents(symScreen1, zoneActionsType, symZoneActions, lambda$Fn13);
    }

    this.Message = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(symZoneActions, messageTypeRepl, symMessage, lambda$Fn14), $result);
    } else {
      this.addToComponents(symZoneActions, messageType, symMessage, lambda$Fn15);
    }

    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(symMessageGotFocus, this.Message$GotFocus);
    } else {
      this.addToFormEnvironment(symMessageGotFocus, this.Message$GotFocus);
    }

    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Message",
          "GotFocus");
    } else {
      this.addToEvents(symMessage, symGotFocus);
    }

    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(symMessageLostFocus, this.Message$LostFocus);
    } else {
      this.addToFormEnvironment(symMessageLostFocus, this.Message$LostFocus);
    }

    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Message",
          "LostFocus");
    } else {
      this.addToEvents(symMessage, symLostFocus);
    }

    this.Arrangement_tableau1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(symZoneActions, tableauTypeRepl, symArrangementTableau1, lambda$Fn16), $result);
    } else {
      this.addToComponents(symZoneActions, tableauType, symArrangementTableau1, lambda$Fn17);
    }

    this.BoutonLirePosition = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(symArrangementTableau1, boutonLirePositionTypeRepl, symBoutonLirePosition, lambda$Fn18), $result);
    } else {
      // The table's three children are recorded after Arrangement_tableau1 itself, so the table
      // already exists when they are created.
      this.addToComponents(symArrangementTableau1, boutonLirePositionType, symBoutonLirePosition, lambda$Fn19);
    }

    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(symBoutonLirePositionClick, this.BoutonLirePosition$Click);
    } else {
      this.addToFormEnvironment(symBoutonLirePositionClick, this.BoutonLirePosition$Click);
    }

    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St,
          "BoutonLirePosition", "Click");
    } else {
      this.addToEvents(symBoutonLirePosition, symClick);
    }

    this.BoutonPartager = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(symArrangementTableau1, boutonPartagerTypeRepl, symBoutonPartager, lambda$Fn20), $result);
    } else {
      this.addToComponents(symArrangementTableau1, boutonPartagerType, symBoutonPartager, lambda$Fn21);
    }

    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(symBoutonPartagerClick, this.BoutonPartager$Click);
    } else {
      this.addToFormEnvironment(symBoutonPartagerClick, this.BoutonPartager$Click);
    }

    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St,
          "BoutonPartager", "Click");
    } else {
      this.addToEvents(symBoutonPartager, symClick);
    }

    this.Label2 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(symArrangementTableau1, label2TypeRepl, symLabel2, lambda$Fn22), $result);
    } else {
      this.addToComponents(symArrangementTableau1, label2Type, symLabel2, lambda$Fn23);
    }

    this.Capteur_position1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(symScreen1, capteurTypeRepl, symCapteurPosition1, Boolean.FALSE), $result);
    } else {
      // The location sensor and the sharing component have no property block and are created
      // directly on Screen1.
      this.addToComponents(symScreen1, capteurType, symCapteurPosition1, Boolean.FALSE);
    }

    this.Partage1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(symScreen1, partageTypeRepl, symPartage1, Boolean.FALSE), $result);
    } else {
      this.addToComponents(symScreen1, partageType, symPartage1, Boolean.FALSE);
    }

    this.Horloge = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(symScreen1, horlogeTypeRepl, symHorloge, lambda$Fn24), $result);
    } else {
      // The clock's property block leaves it disabled; Screen1$Initialize enables it at start-up.
      this.addToComponents(symScreen1, horlogeType, symHorloge, lambda$Fn25);
    }

    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(symHorlogeTimer, this.Horloge$Timer);
    } else {
      this.addToFormEnvironment(symHorlogeTimer, this.Horloge$Timer);
    }

    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Horloge",
          "Timer");
    } else {
      this.addToEvents(symHorloge, symTimer);
    }

    // Called last, after every queued record or REPL action above has been made.
    runtime.initRuntime();
  }

  /**
   * Returns the countdown's start value, 10, as a zero-argument procedure whose result can serve
   * as a global's initial value.
   */
  static IntNum lambda3() {
    return numTimerLoopStart;
  }

  /**
   * Applies the screen's ten design properties; these are the same settings as the REPL branch in
   * run, so the two must be edited together.
   */
  static Object lambda4() throws Throwable {
    runtime.setAndCoerceProperty$Ex(symScreen1, symAboutScreen, ABOUT_TEXT, symTextType);
    runtime.setAndCoerceProperty$Ex(symScreen1, symActionBar, Boolean.TRUE, symBoolean);
    runtime.setAndCoerceProperty$Ex(symScreen1, symAlignHorizontal, numAlignCenter, symNumber);
    runtime.setAndCoerceProperty$Ex(symScreen1, symAppName, "Partager ma position", symTextType);
    runtime.setAndCoerceProperty$Ex(symScreen1, symIcon, "icons8-marqueur-96.png", symTextType);
    runtime.setAndCoerceProperty$Ex(symScreen1, symScreenOrientation, "unspecified", symTextType);
    runtime.setAndCoerceProperty$Ex(symScreen1, symShowListsAsJson, Boolean.TRUE, symBoolean);
    runtime.setAndCoerceProperty$Ex(symScreen1, symSizing, "Responsive", symTextType);
    runtime.setAndCoerceProperty$Ex(symScreen1, symTitle, "Partager ma position", symTextType);
    return runtime.setAndCoerceProperty$Ex(symScreen1, symVersionName, "1.2", symTextType);
  }

  /**
   * Handler for the screen's Initialize event. It hides the map, the action zone and the retry
   * button, shows the start-up zone with its waiting text, enables the location sensor and starts
   * the clock at 2500 ms. The share button stays disabled until BoutonLirePosition$Click has
   * filled the message. As in every handler here, runtime.setThisForm comes before the property
   * calls, which name components by symbol.
   */
  public Object Screen1$Initialize() throws Throwable {
    runtime.setThisForm();
    runtime.setAndCoerceProperty$Ex(symCarte, symVisible, Boolean.FALSE, symBoolean);
    runtime.setAndCoerceProperty$Ex(symZoneActions, symVisible, Boolean.FALSE, symBoolean);
    runtime.setAndCoerceProperty$Ex(symButtonReessayer, symVisible, Boolean.FALSE, symBoolean);
    // Replaces the design-time text, which lacks the trailing dots; since $define runs Initialize
    // after the property blocks, this text is the one shown.
    runtime.setAndCoerceProperty$Ex(symLabelInitialisation, symTextProp, "Initialisation du GPS...", symTextType);
    runtime.setAndCoerceProperty$Ex(symZoneDemarage, symVisible, Boolean.TRUE, symBoolean);
    // Enabling the sensor, together with the clock below, starts the polling that Horloge$Timer
    // checks on each tick.
    runtime.setAndCoerceProperty$Ex(symCapteurPosition1, symEnabled, Boolean.TRUE, symBoolean);
    runtime.setAndCoerceProperty$Ex(symHorloge, symTimerInterval, numTimerInterval, symNumber);
    runtime.setAndCoerceProperty$Ex(symHorloge, symTimerEnabled, Boolean.TRUE, symBoolean);
    return runtime.setAndCoerceProperty$Ex(symBoutonPartager, symEnabled, Boolean.FALSE, symBoolean);
  }

  /**
   * lambda5 and lambda6 set the same four ZoneDemarage properties; keep them identical so both
   * creation paths lay out the start-up zone the same way.
   */
  static Object lambda5() throws Throwable {
    runtime.setAndCoerceProperty$Ex(symZoneDemarage, symAlignHorizontal, numAlignCenter, symNumber);
    runtime.setAndCoerceProperty$Ex(symZoneDemarage, symAlignVertical, numAlignMiddle, symNumber);
    runtime.setAndCoerceProperty$Ex(symZoneDemarage, symHeight, numFillParent, symNumber);
    return runtime.setAndCoerceProperty$Ex(symZoneDemarage, symWidth, numFillParent, symNumber);
  }

  static Object lambda6() throws Throwable {
    runtime.setAndCoerceProperty$Ex(symZoneDemarage, symAlignHorizontal, numAlignCenter, symNumber);
    runtime.setAndCoerceProperty$Ex(symZoneDemarage, symAlignVertical, numAlignMiddle, symNumber);
    runtime.setAndCoerceProperty$Ex(symZoneDemarage, symHeight, numFillParent, symNumber);
    return runtime.setAndCoerceProperty$Ex(symZoneDemarage, symWidth, numFillParent, symNumber);
  }

  /**
   * Design-time label text and alignment; lambda8 repeats them and must match.
   */
  static Object lambda7() throws Throwable {
    runtime.setAndCoerceProperty$Ex(symLabelInitialisation, symTextProp, "Initialisation du GPS", symTextType);
    return runtime.setAndCoerceProperty$Ex(symLabelInitialisation, symTextAlignment, numOne, symNumber);
  }

  static Object lambda8() throws Throwable {
    runtime.setAndCoerceProperty$Ex(symLabelInitialisation, symTextProp, "Initialisation du GPS", symTextType);
    return runtime.setAndCoerceProperty$Ex(symLabelInitialisation, symTextAlignment, numOne, symNumber);
  }

  /**
   * The retry button starts hidden and is shown only by Horloge$Timer when polling fails; lambda10
   * repeats these settings.
   */
  static Object lambda9() throws Throwable {
    runtime.setAndCoerceProperty$Ex(symButtonReessayer, symTextProp, "R\u00e9essayer", symTextType);
    return runtime.setAndCoerceProperty$Ex(symButtonReessayer, symVisible, Boolean.FALSE, symBoolean);
  }

  static Object lambda10() throws Throwable {
    runtime.setAndCoerceProperty$Ex(symButtonReessayer, symTextProp, "R\u00e9essayer", symTextType);
    return runtime.setAndCoerceProperty$Ex(symButtonReessayer, symVisible, Boolean.FALSE, symBoolean);
  }

  /**
   * Restarts polling after a failure. It resets the countdown global to 10, re-enables the sensor,
   * hides itself, shows the spinner and the waiting text, and enables the clock again. The counter
   * must be reset, because Horloge$Timer disables the clock once the counter drops below 1, and a
   * run ending at 0 would otherwise stop on the very next tick.
   */
  public Object ButtonReessayer$Click() throws Throwable {
    runtime.setThisForm();
    runtime.addGlobalVarToCurrentFormEnvironment(symTimerLoop, numTimerLoopStart);
    runtime.setAndCoerceProperty$Ex(symCapteurPosition1, symEnabled, Boolean.TRUE, symBoolean);
    runtime.setAndCoerceProperty$Ex(symButtonReessayer, symVisible, Boolean.FALSE, symBoolean);
    runtime.setAndCoerceProperty$Ex(symCircularProgress1, symVisible, Boolean.TRUE, symBoolean);
    runtime.setAndCoerceProperty$Ex(symLabelInitialisation, symTextProp, "Initialisation du GPS...", symTextType);
    return runtime.setAndCoerceProperty$Ex(symHorloge, symTimerEnabled, Boolean.TRUE, symBoolean);
  }

  /**
   * Map properties. LocationSensor receives the Capteur_position1 object found by name in the
   * current form environment. lambda12 repeats the same eight settings.
   */
  static Object lambda11() throws Throwable {
    runtime.setAndCoerceProperty$Ex(symCarte, symHeight, numMapHeight, symNumber);
    runtime.setAndCoerceProperty$Ex(symCarte, symLocationSensor, runtime.lookupInCurrentFormEnvironment(symCapteurPosition1), symComponent);
    runtime.setAndCoerceProperty$Ex(symCarte, symShowCompass, Boolean.TRUE, symBoolean);
    runtime.setAndCoerceProperty$Ex(symCarte, symShowScale, Boolean.TRUE, symBoolean);
    runtime.setAndCoerceProperty$Ex(symCarte, symShowZoom, Boolean.TRUE, symBoolean);
    runtime.setAndCoerceProperty$Ex(symCarte, symVisible, Boolean.FALSE, symBoolean);
    runtime.setAndCoerceProperty$Ex(symCarte, symWidth, numFillParent, symNumber);
    return runtime.setAndCoerceProperty$Ex(symCarte, symZoomLevel, numZoom14, symNumber);
  }

  static Object lambda12() throws Throwable {
    runtime.setAndCoerceProperty$Ex(symCarte, symHeight, numMapHeight, symNumber);
    runtime.setAndCoerceProperty$Ex(symCarte, symLocationSensor, runtime.lookupInCurrentFormEnvironment(symCapteurPosition1), symComponent);
    runtime.setAndCoerceProperty$Ex(symCarte, symShowCompass, Boolean.TRUE, symBoolean);
    runtime.setAndCoerceProperty$Ex(symCarte, symShowScale, Boolean.TRUE, symBoolean);
    runtime.setAndCoerceProperty$Ex(symCarte, symShowZoom, Boolean.TRUE, symBoolean);
    runtime.setAndCoerceProperty$Ex(symCarte, symVisible, Boolean.FALSE, symBoolean);
    runtime.setAndCoerceProperty$Ex(symCarte, symWidth, numFillParent, symNumber);
    return runtime.setAndCoerceProperty$Ex(symCarte, symZoomLevel, numZoom14, symNumber);
  }

  /**
   * Double-tapping the map returns it to 60 percent of the screen height, undoing the shrink made
   * by Message$GotFocus, and hides the message box's keyboard.
   */
  public Object Carte$DoubleTapAtPoint(Object $latitude, Object $longitude) throws Throwable {
    runtime.sanitizeComponentData($latitude);
    runtime.sanitizeComponentData($longitude);
    runtime.setThisForm();
    runtime.setAndCoerceProperty$Ex(symCarte, symHeightPercent, numHeightPercent60, symNumber);
    return runtime.callComponentMethod(symMessage, symHideKeyboard, LList.Empty, LList.Empty);
  }

  /**
   * The action zone starts hidden and is made visible only by Horloge$Timer once the sensor
   * reports a position; lambda14 must match.
   */
  static Object lambda13() throws Throwable {
    runtime.setAndCoerceProperty$Ex(symZoneActions, symAlignHorizontal, numAlignCenter, symNumber);
    runtime.setAndCoerceProperty$Ex(symZoneActions, symHeight, numFillParent, symNumber);
    runtime.setAndCoerceProperty$Ex(symZoneActions, symVisible, Boolean.FALSE, symBoolean);
    return runtime.setAndCoerceProperty$Ex(symZoneActions, symWidth, numFillParent, symNumber);
  }

  static Object lambda14() throws Throwable {
    runtime.setAndCoerceProperty$Ex(symZoneActions, symAlignHorizontal, numAlignCenter, symNumber);
    runtime.setAndCoerceProperty$Ex(symZoneActions, symHeight, numFillParent, symNumber);
    runtime.setAndCoerceProperty$Ex(symZoneActions, symVisible, Boolean.FALSE, symBoolean);
    return runtime.setAndCoerceProperty$Ex(symZoneActions, symWidth, numFillParent, symNumber);
  }

  /**
   * Message box appearance and placeholder text; the placeholder is replaced by
   * BoutonLirePosition$Click. lambda16 repeats the block.
   */
  static Object lambda15() throws Throwable {
    runtime.setAndCoerceProperty$Ex(symMessage, symBackgroundColor, numColorWhite, symNumber);
    runtime.setAndCoerceProperty$Ex(symMessage, symFontSize, numFontSize20, symNumber);
    runtime.setAndCoerceProperty$Ex(symMessage, symHeight, numFillParent, symNumber);
    runtime.setAndCoerceProperty$Ex(symMessage, symMultiLine, Boolean.TRUE, symBoolean);
    runtime.setAndCoerceProperty$Ex(symMessage, symTextProp, "Ma position est...", symTextType);
    return runtime.setAndCoerceProperty$Ex(symMessage, symWidth, numFillParent, symNumber);
  }

  static Object lambda16() throws Throwable {
    runtime.setAndCoerceProperty$Ex(symMessage, symBackgroundColor, numColorWhite, symNumber);
    runtime.setAndCoerceProperty$Ex(symMessage, symFontSize, numFontSize20, symNumber);
    runtime.setAndCoerceProperty$Ex(symMessage, symHeight, numFillParent, symNumber);
    runtime.setAndCoerceProperty$Ex(symMessage, symMultiLine, Boolean.TRUE, symBoolean);
    runtime.setAndCoerceProperty$Ex(symMessage, symTextProp, "Ma position est...", symTextType);
    return runtime.setAndCoerceProperty$Ex(symMessage, symWidth, numFillParent, symNumber);
  }

  /**
   * Shrinks the map to 25 percent height while the message box has focus; LostFocus, a map
   * double-tap and the read button each restore 60.
   */
  public Object Message$GotFocus() throws Throwable {
    runtime.setThisForm();
    return runtime.setAndCoerceProperty$Ex(symCarte, symHeightPercent, numHeightPercent25, symNumber);
  }

  /**
   * Restores the map to 60 percent and hides the keyboard when the message box loses focus.
   */
  public Object Message$LostFocus() throws Throwable {
    runtime.setThisForm();
    runtime.setAndCoerceProperty$Ex(symCarte, symHeightPercent, numHeightPercent60, symNumber);
    return runtime.callComponentMethod(symMessage, symHideKeyboard, LList.Empty, LList.Empty);
  }

  /**
   * One row, three columns (3 from numAlignCenter), height 50 and full width; lambda18 repeats the
   * block.
   */
  static Object lambda17() throws Throwable {
    runtime.setAndCoerceProperty$Ex(symArrangementTableau1, symColumns, numAlignCenter, symNumber);
    runtime.setAndCoerceProperty$Ex(symArrangementTableau1, symHeight, numHeight50, symNumber);
    runtime.setAndCoerceProperty$Ex(symArrangementTableau1, symRows, numOne, symNumber);
    return runtime.setAndCoerceProperty$Ex(symArrangementTableau1, symWidth, numFillParent, symNumber);
  }

  static Object lambda18() throws Throwable {
    runtime.setAndCoerceProperty$Ex(symArrangementTableau1, symColumns, numAlignCenter, symNumber);
    runtime.setAndCoerceProperty$Ex(symArrangementTableau1, symHeight, numHeight50, symNumber);
    runtime.setAndCoerceProperty$Ex(symArrangementTableau1, symRows, numOne, symNumber);
    return runtime.setAndCoerceProperty$Ex(symArrangementTableau1, symWidth, numFillParent, symNumber);
  }

  /**
   * Places the read button in column 0, row 0 of the table.
   */
  static Object lambda19() throws Throwable {
    runtime.setAndCoerceProperty$Ex(symBoutonLirePosition, symColumn, numZero, symNumber);
    runtime.setAndCoerceProperty$Ex(symBoutonLirePosition, symRow, numZero, symNumber);
    return runtime.setAndCoerceProperty$Ex(symBoutonLirePosition, symTextProp, "Lire ma position", symTextType);
  }

  static Object lambda20() throws Throwable {
    runtime.setAndCoerceProperty$Ex(symBoutonLirePosition, symColumn, numZero, symNumber);
    runtime.setAndCoerceProperty$Ex(symBoutonLirePosition, symRow, numZero, symNumber);
    return runtime.setAndCoerceProperty$Ex(symBoutonLirePosition, symTextProp, "Lire ma position", symTextType);
  }

  /**
   * Builds the message from the sensor's current address and coordinates, pans the map to them at
   * zoom 14, shows the user's marker and enables sharing. All values are read from
   * Capteur_position1 at the moment of the click.
   */
  public Object BoutonLirePosition$Click() throws Throwable {
    runtime.setThisForm();
    runtime.setAndCoerceProperty$Ex(symCarte, symHeightPercent, numHeightPercent60, symNumber);
    runtime.callComponentMethod(symMessage, symHideKeyboard, LList.Empty, LList.Empty);
    // Message text: greeting, current address and a map link built from latitude and longitude
    Pair joinArgs = LList.list1("Salut je me trouve \u00e0 cette adresse : ");
    Object address = runtime.getProperty$1(symCapteurPosition1, symCurrentAddress);
    // chain4 appends four cells after joinArgs and returns the last one, and chain1 adds the
    // longitude after it. joinArgs thus becomes the six items: greeting, address, link prefix,
    // latitude, comma and longitude. For latitude 48.85 and longitude 2.35, the text ends with the
    // link prefix followed by 48.85,2.35.
    Pair lastArg = LList.chain4(joinArgs, address, "\nhttp://maps.google.com/maps?q=",
        runtime.getProperty$1(symCapteurPosition1, symLatitude), ",");
    LList.chain1(lastArg, runtime.getProperty$1(symCapteurPosition1, symLongitude));
    // The six pieces are joined by the Scheme string-append procedure through callYailPrimitive,
    // with joinArgTypes giving each piece's expected type and join naming the operation.
    runtime.setAndCoerceProperty$Ex(symMessage, symTextProp,
        runtime.callYailPrimitive(Scheme.getInstance().getEnvironment().get("string-append"), joinArgs, joinArgTypes, "join"), symTextType);
    // PanTo takes latitude, longitude and the zoom level 14 as three numbers, matching
    // panToArgTypes.
    runtime.callComponentMethod(symCarte, symPanTo,
        LList.list3(runtime.getProperty$1(symCapteurPosition1, symLatitude),
            runtime.getProperty$1(symCapteurPosition1, symLongitude), numZoom14),
        panToArgTypes);
    runtime.setAndCoerceProperty$Ex(symCarte, symShowUser, Boolean.TRUE, symBoolean);
    // Sharing is enabled only here, so the share button stays inactive until a message has been
    // built at least once.
    return runtime.setAndCoerceProperty$Ex(symBoutonPartager, symEnabled, Boolean.TRUE, symBoolean);
  }

  /**
   * Places the share button in column 2, row 0 of the table; lambda22 must match.
   */
  static Object lambda21() throws Throwable {
    runtime.setAndCoerceProperty$Ex(symBoutonPartager, symColumn, numAlignMiddle, symNumber);
    runtime.setAndCoerceProperty$Ex(symBoutonPartager, symRow, numZero, symNumber);
    return runtime.setAndCoerceProperty$Ex(symBoutonPartager, symTextProp, "Partager ma position", symTextType);
  }

  static Object lambda22() throws Throwable {
    runtime.setAndCoerceProperty$Ex(symBoutonPartager, symColumn, numAlignMiddle, symNumber);
    runtime.setAndCoerceProperty$Ex(symBoutonPartager, symRow, numZero, symNumber);
    return runtime.setAndCoerceProperty$Ex(symBoutonPartager, symTextProp, "Partager ma position", symTextType);
  }

  /**
   * Passes the message box's current text, including any edits made after the position was read,
   * as the single argument of Partage1's ShareMessage.
   */
  public Object BoutonPartager$Click() throws Throwable {
    runtime.setThisForm();
    return runtime.callComponentMethod(symPartage1, symShareMessage,
        LList.list1(runtime.getProperty$1(symMessage, symTextProp)), shareMessageArgTypes);
  }

  /**
   * A two-space label in column 1, between the two buttons; lambda24 repeats it.
   */
  static Object lambda23() throws Throwable {
    runtime.setAndCoerceProperty$Ex(symLabel2, symColumn, numOne, symNumber);
    runtime.setAndCoerceProperty$Ex(symLabel2, symRow, numZero, symNumber);
    return runtime.setAndCoerceProperty$Ex(symLabel2, symTextProp, "  ", symTextType);
  }

  static Object lambda24() throws Throwable {
    runtime.setAndCoerceProperty$Ex(symLabel2, symColumn, numOne, symNumber);
    runtime.setAndCoerceProperty$Ex(symLabel2, symRow, numZero, symNumber);
    return runtime.setAndCoerceProperty$Ex(symLabel2, symTextProp, "  ", symTextType);
  }

  /**
   * The clock starts disabled with TimerAlwaysFires false. In the code shown, only
   * Screen1$Initialize and ButtonReessayer$Click enable it.
   */
  static Object lambda25() throws Throwable {
    runtime.setAndCoerceProperty$Ex(symHorloge, symTimerAlwaysFires, Boolean.FALSE, symBoolean);
    runtime.setAndCoerceProperty$Ex(symHorloge, symTimerEnabled, Boolean.FALSE, symBoolean);
    return runtime.setAndCoerceProperty$Ex(symHorloge, symTimerInterval, numTimerInterval, symNumber);
  }

  static Object lambda26() throws Throwable {
    runtime.setAndCoerceProperty$Ex(symHorloge, symTimerAlwaysFires, Boolean.FALSE, symBoolean);
    runtime.setAndCoerceProperty$Ex(symHorloge, symTimerEnabled, Boolean.FALSE, symBoolean);
    return runtime.setAndCoerceProperty$Ex(symHorloge, symTimerInterval, numTimerInterval, symNumber);
  }

  /**
   * Runs on each clock tick. If the sensor has a position and an accuracy, it shows the map and
   * actions and pans there; if not, and the countdown is below 4, it shows the failure text and
   * retry button. It then decrements the countdown and disables the clock once the countdown is
   * below 1. Traced from 10 with no position: the ticks reading 10 down to 4 change nothing
   * visible, the tick reading 3 shows the failure, and the tick reading 1 leaves 0 and stops the
   * clock, ten ticks in all.
   */
  public Object Horloge$Timer() throws Throwable {
    runtime.setThisForm();
    // Show the map once the sensor has a position and an accuracy; otherwise report failure when few tries are left
    if (runtime.processAndDelayed$V(new Object[]{lambda$Fn26, lambda$Fn27}) != Boolean.FALSE) {
      runtime.setAndCoerceProperty$Ex(symZoneDemarage, symVisible, Boolean.FALSE, symBoolean);
      runtime.setAndCoerceProperty$Ex(symCarte, symVisible, Boolean.TRUE, symBoolean);
      runtime.setAndCoerceProperty$Ex(symZoneActions, symVisible, Boolean.TRUE, symBoolean);
      runtime.callComponentMethod(symCarte, symPanTo,
          LList.list3(runtime.getProperty$1(symCapteurPosition1, symLatitude),
              runtime.getProperty$1(symCapteurPosition1, symLongitude), numZoom14),
          timerPanToArgTypes);
    } else if (runtime.callYailPrimitive(Scheme.numLss,
        LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(symTimerLoop, runtime.$Stthe$Mnnull$Mnvalue$St),
            numFour), lessThanFourArgTypes, "<") != Boolean.FALSE) {
      // Reached only when there is no position and the countdown read before this tick's decrement
      // is below 4; the lookup falls back to the runtime's null value if the global is unbound.
      runtime.setAndCoerceProperty$Ex(symLabelInitialisation, symTextProp,
          "Impossible d'acc\u00e9der \u00e0 la position.\nVeuillez activer la position pour cette \napplication ou sur le t\u00e9l\u00e9phone.",
          symTextType);
      // Shows the retry button and hides the spinner, so ButtonReessayer$Click can start a fresh
      // countdown from 10.
      runtime.setAndCoerceProperty$Ex(symButtonReessayer, symVisible, Boolean.TRUE, symBoolean);
      runtime.setAndCoerceProperty$Ex(symCircularProgress1, symVisible, Boolean.FALSE, symBoolean);
    }
    // Count down the remaining tries and stop the timer when none are left
    Object timerLoop = runtime.lookupGlobalVarInCurrentFormEnvironment(symTimerLoop, runtime.$Stthe$Mnnull$Mnvalue$St);
    // The new value comes from the runtime's minus primitive and is bound again under the same
    // name, replacing the old value.
    runtime.addGlobalVarToCurrentFormEnvironment(symTimerLoop,
        runtime.callYailPrimitive(AddOp.MINUS, LList.list2(timerLoop, numOne), minusOneArgTypes, "-"));
    // The clock is disabled once the stored value is below 1; otherwise the handler returns
    // Values.empty as its void result.
    return runtime.callYailPrimitive(Scheme.numLss,
        LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(symTimerLoop, runtime.$Stthe$Mnnull$Mnvalue$St),
            numOne), lessThanOneArgTypes, "<") != Boolean.FALSE
        ? runtime.setAndCoerceProperty$Ex(symHorloge, symTimerEnabled, Boolean.FALSE, symBoolean)
        : Values.empty;
  }

  /**
   * Delayed test that reads the sensor's HasLongitudeLatitude when the runtime evaluates it.
   */
  static Object lambda27() throws Throwable {
    return runtime.getProperty$1(symCapteurPosition1, symHasLongitudeLatitude);
  }

  /**
   * Delayed test that reads the sensor's HasAccuracy when the runtime evaluates it.
   */
  static Object lambda28() throws Throwable {
    return runtime.getProperty$1(symCapteurPosition1, symHasAccuracy);
  }

  /**
   * Gives the class's simple name, such as Button for a Button component; dispatchGenericEvent
   * uses it to build handler names. A null object throws NullPointerException.
   */
  public String getSimpleName(Object object) {
    return object.getClass().getSimpleName();
  }

  /**
   * Sets classic mode off before super.onCreate, so the setting is already made when the inherited
   * creation code runs.
   */
  @Override
  public void onCreate(Bundle icicle) {
    AppInventorCompatActivity.setClassicModeFromYail(false);
    super.onCreate(icicle);
  }

  /**
   * Has an empty body, so the log calls in this class produce no output, although their formatted
   * arguments are still built before each call.
   */
  public void androidLogForm(Object message) {
  }

  /**
   * Binds or rebinds name in the form environment; a second put with the same name replaces the
   * earlier value.
   */
  public void addToFormEnvironment(Symbol name, Object object) {
    androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name, this.form$Mnenvironment, object));
    this.form$Mnenvironment.put(name, object);
  }

  /**
   * Returns the default when the environment has not been created yet, before run sets it, or when
   * the name is unbound. A caller can tell "missing" from "bound" only by choosing a default that
   * is never stored.
   */
  public Object lookupInFormEnvironment(Symbol name, Object default$Mnvalue) {
    Environment environment = this.form$Mnenvironment;
    return environment != null && environment.isBound(name) ? this.form$Mnenvironment.get(name) : default$Mnvalue;
  }

  /**
   * Unlike lookupInFormEnvironment, this has no null check, so it must be called only after run
   * has created the form environment.
   */
  public boolean isBoundInFormEnvironment(Symbol name) {
    return this.form$Mnenvironment.isBound(name);
  }

  /**
   * Binds a global variable's value in the separate global environment, replacing any earlier
   * value for that name.
   */
  public void addToGlobalVarEnvironment(Symbol name, Object object) {
    androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name, this.global$Mnvar$Mnenvironment,
        object));
    this.global$Mnvar$Mnenvironment.put(name, object);
  }

  /**
   * Prepends the pair (component . event). $define walks this list without reversing it, so events
   * are registered newest first.
   */
  public void addToEvents(Object component$Mnname, Object event$Mnname) {
    this.events$Mnto$Mnregister = lists.cons(lists.cons(component$Mnname, event$Mnname), this.events$Mnto$Mnregister);
  }

  /**
   * Prepends a four-item record: container symbol, class name, component symbol, and initialiser
   * or FALSE. $define reverses the list so creation follows recording order.
   */
  public void addToComponents(Object container$Mnname, Object component$Mntype, Object component$Mnname,
      Object init$Mnthunk) {
    this.components$Mnto$Mncreate = lists.cons(LList.list4(container$Mnname, component$Mntype, component$Mnname,
        init$Mnthunk), this.components$Mnto$Mncreate);
  }

  /**
   * Prepends a (name thunk) record; $define calls the thunk and binds its result, not the thunk
   * itself.
   */
  public void addToGlobalVars(Object var, Object val$Mnthunk) {
    this.global$Mnvars$Mnto$Mncreate = lists.cons(LList.list2(var, val$Mnthunk), this.global$Mnvars$Mnto$Mncreate);
  }

  /**
   * Prepends a thunk or promise to be forced by $define before components are created, in
   * recording order after reversal.
   */
  public void addToFormDoAfterCreation(Object thunk) {
    this.form$Mndo$Mnafter$Mncreation = lists.cons(thunk, this.form$Mndo$Mnafter$Mncreation);
  }

  /**
   * Forwards the error's text to RetValManager, passing null when the error itself is null.
   */
  public void sendError(Object error) {
    RetValManager.sendError(error == null ? null : error.toString());
  }

  /**
   * Shows a runtime error alert on this form. For a java.lang.Error the message is its toString;
   * for anything else it is the result of getMessage, called by name, so any object with that
   * method works. The title is the YailRuntimeError's error type, or "Runtime Error" for other
   * exceptions. Any failure while doing this, including a missing getMessage, is rethrown
   * unchecked.
   */
  public Object processException(Object ex) {
    try {
      String message;
      if (ex instanceof Error) {
        message = ex.toString();
      } else {
        Object messageObject = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, symGetMessage));
        message = messageObject == null ? null : messageObject.toString();
      }
      RuntimeErrorAlert.alert(this, false, message,
          ex instanceof YailRuntimeError ? ((YailRuntimeError) ex).getErrorType() : "Runtime Error",
          "End Application");
      return Values.empty;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Returns true only when the handler ran to completion, or ended with a StopBlocksExecution that
   * Throw.primitiveThrow accepts. An event from a component whose name is bound to a different
   * object is ignored and returns false.
   */
  @Override
  public boolean dispatchEvent(Component componentObject, String registeredComponentName, String eventName,
      Object[] args) {
    try {
      // The handler runs only if the object bound under the registered name is the very object
      // (==) that fired the event, not merely an equal one.
      SimpleSymbol registeredObject = misc.string$To$Symbol(registeredComponentName);
      boolean boundInFormEnvironment = isBoundInFormEnvironment(registeredObject);
      boolean handled = false;
      if (boundInFormEnvironment) {
        if (lookupInFormEnvironment(registeredObject) == componentObject) {
          Object handler = lookupHandler(registeredComponentName, eventName);
          boolean isForm = true;
          try {
            // The Object[] args become a Scheme list applied as the handler's arguments; for
            // Carte$DoubleTapAtPoint these are the latitude and the longitude.
            Scheme.apply.apply2(handler, LList.makeList(args, 0));
            handled = true;
          } catch (StopBlocksExecution exception) {
            if (Throw.primitiveThrow.apply1(exception) != Boolean.FALSE) {
              handled = true;
            }
          } catch (PermissionException exception) {
            exception.printStackTrace();
            // isForm becomes false when the event came from a component and not this form. Only a
            // PermissionNeeded event from the form itself goes to processException; every other
            // permission failure goes to PermissionDenied with the permission named by the
            // exception.
            if (this != componentObject) {
              isForm = false;
            }
            if (isForm && Scheme.isEqual.apply(eventName, "PermissionNeeded")) {
              processException(exception);
            } else {
              PermissionDenied(componentObject, eventName, exception.getPermissionNeeded());
            }
          } catch (Throwable exception) {
            // Any other failure is logged through the empty log method, printed and shown through
            // processException, and handled stays false.
            androidLogForm(exception.getMessage());
            exception.printStackTrace();
            processException(exception);
          }
        }
      } else {
        // If the name is no longer bound, the registration is removed so later events of this kind
        // stop reaching this form, and false is returned.
        EventDispatcher.unregisterEventForDelegation(this, registeredComponentName, eventName);
      }
      return handled;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Routes an event to a handler that serves every component of one type. The handler symbol is
   * any$, the source's simple class name, $ and the event name, so a Button's Click looks up
   * any$Button$Click. The handler receives the component, TRUE or FALSE for notAlreadyHandled,
   * then the event arguments. When nothing is bound, the lookup yields FALSE and the event is
   * dropped.
   */
  @Override
  public void dispatchGenericEvent(Component componentObject, String eventName, boolean notAlreadyHandled,
      Object[] args) {
    String[] nameParts = new String[4];
    boolean isForm = false;
    nameParts[0] = "any$";
    nameParts[1] = getSimpleName(componentObject);
    nameParts[2] = "$";
    nameParts[3] = eventName;
    SimpleSymbol handler$Mnsymbol = misc.string$To$Symbol(mstrings.stringAppend(nameParts));
    Object handler = lookupInFormEnvironment(handler$Mnsymbol);
    if (handler != Boolean.FALSE) {
      try {
        Scheme.apply.apply2(handler,
            lists.cons(componentObject,
                lists.cons(notAlreadyHandled ? Boolean.TRUE : Boolean.FALSE, LList.makeList(args, 0))));
      } catch (StopBlocksExecution exception) {
      } catch (PermissionException exception) {
        exception.printStackTrace();
        // Here isForm starts false and becomes true for the form itself, the reverse of
        // dispatchEvent, with the same outcome for permission failures.
        if (this == componentObject) {
          isForm = true;
        }
        if (isForm && Scheme.isEqual.apply(eventName, "PermissionNeeded")) {
          processException(exception);
        } else {
          PermissionDenied(componentObject, eventName, exception.getPermissionNeeded());
        }
      } catch (Throwable exception) {
        androidLogForm(exception.getMessage());
        exception.printStackTrace();
        processException(exception);
      }
    }
  }

  /**
   * Builds the full event name from the two names through EventDispatcher.makeFullEventName,
   * passing null through as null, and looks up its symbol, giving FALSE when it is unbound.
   */
  public Object lookupHandler(Object componentName, Object eventName) {
    return lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher.makeFullEventName(componentName == null
        ? null : componentName.toString(), eventName != null ? eventName.toString() : null)));
  }

  /**
   * Builds the screen. It sets Scheme as the default language, runs the module body (errors there
   * are reported, not thrown), publishes this as Screen1 and binds it under its own name. It then
   * registers every queued event and, in order, forces the screen property thunks, creates each
   * component into its container and field, evaluates the globals, runs the component property
   * blocks and finally calls each component's Initialize.
   */
  @Override
  public void $define() {
    try {
      Language.setDefaults(Scheme.getInstance());
      try {
        // Any Exception escaping run is logged and shown through processException, and setup
        // continues with whatever was queued before the failure.
        run();
      } catch (Exception exception) {
        androidLogForm(exception.getMessage());
        processException(exception);
      }
      Screen1 = this;
      // Binding the screen under Screen1 must come before component creation, since records whose
      // container is Screen1 look it up by this name.
      addToFormEnvironment(symScreen1, this);
      Pair eventPair;
      // Each queued (component . event) pair is split into two strings and registered with
      // EventDispatcher for this form.
      for (Object events = this.events$Mnto$Mnregister; events != LList.Empty; events = eventPair.getCdr()) {
        try {
          eventPair = (Pair) events;
        } catch (ClassCastException e) {
          throw new WrongType(e, "arg0", -2, events);
        }
        Object eventInfo = eventPair.getCar();
        Object componentNameObject = lists.car.apply1(eventInfo);
        String eventName = null;
        String componentName = componentNameObject == null ? null : componentNameObject.toString();
        Object eventNameObject = lists.cdr.apply1(eventInfo);
        if (eventNameObject != null) {
          eventName = eventNameObject.toString();
        }
        EventDispatcher.registerEventForDelegation(this, componentName, eventName);
      }
      try {
        // The component queue is reversed once and the result is reused by the three loops below,
        // so each loop sees containers before their children.
        LList components = lists.reverse(this.components$Mnto$Mncreate);
        // The null-value global is queued here, after the body's globals, so the reversal puts it
        // last: it is created after g$timerLoop.
        addToGlobalVars(symTheNullValue, lambda$Fn1);
        Pair thunkPair;
        // The screen property promises are forced before any component exists, oldest recorded
        // first.
        for (Object thunks = lists.reverse(this.form$Mndo$Mnafter$Mncreation); thunks != LList.Empty; thunks = thunkPair.getCdr()) {
          try {
            thunkPair = (Pair) thunks;
          } catch (ClassCastException e) {
            throw new WrongType(e, "arg0", -2, thunks);
          }
          misc.force(thunkPair.getCar());
        }
        // Create each component in its container and store it in the field of the same name
        Pair createPair;
        for (Object descriptors = components; descriptors != LList.Empty; descriptors = createPair.getCdr()) {
          try {
            createPair = (Pair) descriptors;
          } catch (ClassCastException e) {
            throw new WrongType(e, "arg0", -2, descriptors);
          }
          Object componentInfo = createPair.getCar();
          // Record layout: car is the container symbol, cadr the class name string, caddr the
          // component symbol and cadddr the initialiser.
          Object componentName = lists.caddr.apply1(componentInfo);
          Object componentType = lists.cadr.apply1(componentInfo);
          Object containerName = lists.car.apply1(componentInfo);
          Symbol containerSymbol;
          try {
            containerSymbol = (Symbol) containerName;
          } catch (ClassCastException e) {
            throw new WrongType(e, "lookup-in-form-environment", 0, containerName);
          }
          Object componentContainer = lookupInFormEnvironment(containerSymbol);
          // Invoke.make constructs the class named by the type string, passing the container
          // object to the constructor; a container that has not been created yet would be looked
          // up as FALSE.
          Object componentObject = Invoke.make.apply2(componentType, componentContainer);
          // SlotSet fills the public field whose name matches the component symbol, for example
          // Carte, so field names must equal the symbols.
          SlotSet.setField.apply3(this, componentName, componentObject);
          Symbol componentSymbol;
          try {
            componentSymbol = (Symbol) componentName;
          } catch (ClassCastException e) {
            throw new WrongType(e, "add-to-form-environment", 0, componentName);
          }
          addToFormEnvironment(componentSymbol, componentObject);
        }
        Pair varPair;
        for (Object varValPairs = lists.reverse(this.global$Mnvars$Mnto$Mncreate); varValPairs != LList.Empty; varValPairs = varPair.getCdr()) {
          try {
            varPair = (Pair) varValPairs;
          } catch (ClassCastException e) {
            throw new WrongType(e, "arg0", -2, varValPairs);
          }
          Object varVal = varPair.getCar();
          Object var = lists.car.apply1(varVal);
          Object valThunk = lists.cadr.apply1(varVal);
          Symbol varSymbol;
          try {
            varSymbol = (Symbol) var;
          } catch (ClassCastException e) {
            throw new WrongType(e, "add-to-global-var-environment", 0, var);
          }
          // Each thunk is called with no arguments, and the value computed now is what is stored
          // under the variable's name.
          addToGlobalVarEnvironment(varSymbol, Scheme.applyToArgs.apply1(valThunk));
        }
        // Run the property initialisers, then the components' Initialize
        Pair initPair;
        // Every component exists before the first property block runs, which lets the Carte block
        // find Capteur_position1 even though the sensor was recorded after the map.
        for (Object descriptors = components; descriptors != LList.Empty; descriptors = initPair.getCdr()) {
          try {
            initPair = (Pair) descriptors;
          } catch (ClassCastException e) {
            throw new WrongType(e, "arg0", -2, descriptors);
          }
          Object componentInfo = initPair.getCar();
          Object initThunk = lists.cadddr.apply1(componentInfo);
          if (initThunk != Boolean.FALSE) {
            Scheme.applyToArgs.apply1(initThunk);
          }
        }
        Pair callPair;
        // Initialize is called on each component's field value, read back through SlotGet, in
        // recording order after every property block has run.
        for (Object descriptors = components; descriptors != LList.Empty; descriptors = callPair.getCdr()) {
          try {
            callPair = (Pair) descriptors;
          } catch (ClassCastException e) {
            throw new WrongType(e, "arg0", -2, descriptors);
          }
          Object componentInfo = callPair.getCar();
          Object componentName = lists.caddr.apply1(componentInfo);
          callInitialize(SlotGet.field.apply2(this, componentName));
        }
      } catch (YailRuntimeError exception) {
        processException(exception);
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Joins the names of the given symbols into one new symbol with no separator added, so Horloge
   * and Timer give HorlogeTimer. Each argument must be a Symbol, or WrongType is thrown naming
   * symbol->string.
   */
  public static SimpleSymbol lambda1symbolAppend$V(Object[] argsArray) throws Throwable {
    LList symbols = LList.makeList(argsArray, 0);
    Object stringAppend = Scheme.getInstance().getEnvironment().get("string-append");
    Object result = LList.Empty;
    Object remaining = symbols;
    while (remaining != LList.Empty) {
      Pair pair;
      try {
        pair = (Pair) remaining;
      } catch (ClassCastException e) {
        throw new WrongType(e, "arg0", -2, remaining);
      }
      remaining = pair.getCdr();
      Object car = pair.getCar();
      Symbol symbol;
      try {
        symbol = (Symbol) car;
      } catch (ClassCastException e) {
        throw new WrongType(e, "symbol->string", 1, car);
      }
      // Names are pushed onto the front and the list is reversed in place afterwards, so they are
      // joined in argument order.
      result = Pair.make(misc.symbol$To$String(symbol), result);
    }
    Object appended = Scheme.apply.apply2(stringAppend, LList.reverseInPlace(result));
    CharSequence sequence;
    try {
      sequence = (CharSequence) appended;
    } catch (ClassCastException e) {
      throw new WrongType(e, "string->symbol", 1, appended);
    }
    return misc.string$To$Symbol(sequence);
  }

  /**
   * Zero-argument procedure returning Java null.
   */
  static Object lambda2() {
    return null;
  }

  /**
   * Registers the module, creates one frame linked back to this instance and wraps each callable
   * as a ModuleMethod. Each ModuleMethod carries a selector number, which the frame receives on
   * every call, and an argument-count code of the form max times 4096 plus min. For example, 4097
   * allows exactly one argument and 0 allows none.
   */
  public Screen1() {
    ModuleInfo.register(this);
    Screen1$frame frame = new Screen1$frame();
    frame.$main = this;
    this.get$Mnsimple$Mnname = new ModuleMethod(frame, 1, symGetSimpleName, 4097);
    this.onCreate = new ModuleMethod(frame, 2, "onCreate", 4097);
    this.android$Mnlog$Mnform = new ModuleMethod(frame, 3, symAndroidLogForm, 4097);
    this.add$Mnto$Mnform$Mnenvironment = new ModuleMethod(frame, 4, symAddToFormEnvironment, 8194);
    // 8193 is 2 times 4096 plus 1, so one or two arguments are accepted, matching the two
    // lookupInFormEnvironment overloads.
    this.lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 5, symLookupInFormEnvironment, 8193);
    this.is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 7, symIsBoundInFormEnvironment, 4097);
    this.add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod(frame, 8, symAddToGlobalVarEnvironment, 8194);
    this.add$Mnto$Mnevents = new ModuleMethod(frame, 9, symAddToEvents, 8194);
    // 16388 is 4 times 4096 plus 4: exactly the four items of a component record.
    this.add$Mnto$Mncomponents = new ModuleMethod(frame, 10, symAddToComponents, 16388);
    this.add$Mnto$Mnglobal$Mnvars = new ModuleMethod(frame, 11, symAddToGlobalVars, 8194);
    this.add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod(frame, 12, symAddToFormDoAfterCreation, 4097);
    this.send$Mnerror = new ModuleMethod(frame, 13, symSendError, 4097);
    this.process$Mnexception = new ModuleMethod(frame, 14, "process-exception", 4097);
    this.dispatchEvent = new ModuleMethod(frame, 15, symDispatchEvent, 16388);
    this.dispatchGenericEvent = new ModuleMethod(frame, 16, symDispatchGenericEvent, 16388);
    this.lookup$Mnhandler = new ModuleMethod(frame, 17, symLookupHandler, 8194);
    // The thunk that $define queues for *the-null-value*, labelled with a source-location
    // property.
    ModuleMethod nullValueThunk = new ModuleMethod(frame, 18, null, 0);
    nullValueThunk.setProperty("source-location", "/tmp/runtime13334056512162037982.scm:635");
    lambda$Fn1 = nullValueThunk;
    this.$define = new ModuleMethod(frame, 19, "$define", 0);
    lambda$Fn2 = new ModuleMethod(frame, 20, null, 0);
    lambda$Fn3 = new ModuleMethod(frame, 21, null, 0);
    this.Screen1$Initialize = new ModuleMethod(frame, 22, symScreen1Initialize, 0);
    lambda$Fn4 = new ModuleMethod(frame, 23, null, 0);
    lambda$Fn5 = new ModuleMethod(frame, 24, null, 0);
    lambda$Fn6 = new ModuleMethod(frame, 25, null, 0);
    lambda$Fn7 = new ModuleMethod(frame, 26, null, 0);
    lambda$Fn8 = new ModuleMethod(frame, 27, null, 0);
    lambda$Fn9 = new ModuleMethod(frame, 28, null, 0);
    this.ButtonReessayer$Click = new ModuleMethod(frame, 29, symButtonReessayerClick, 0);
    lambda$Fn10 = new ModuleMethod(frame, 30, null, 0);
    lambda$Fn11 = new ModuleMethod(frame, 31, null, 0);
    // 8194 means exactly two arguments, the latitude and longitude passed with the map's
    // double-tap event.
    this.Carte$DoubleTapAtPoint = new ModuleMethod(frame, 32, symCarteDoubleTapAtPoint, 8194);
    lambda$Fn12 = new ModuleMethod(frame, 33, null, 0);
    lambda$Fn13 = new ModuleMethod(frame, 34, null, 0);
    lambda$Fn14 = new ModuleMethod(frame, 35, null, 0);
    lambda$Fn15 = new ModuleMethod(frame, 36, null, 0);
    this.Message$GotFocus = new ModuleMethod(frame, 37, symMessageGotFocus, 0);
    this.Message$LostFocus = new ModuleMethod(frame, 38, symMessageLostFocus, 0);
    lambda$Fn16 = new ModuleMethod(frame, 39, null, 0);
    lambda$Fn17 = new ModuleMethod(frame, 40, null, 0);
    lambda$Fn18 = new ModuleMethod(frame, 41, null, 0);
    lambda$Fn19 = new ModuleMethod(frame, 42, null, 0);
    this.BoutonLirePosition$Click = new ModuleMethod(frame, 43, symBoutonLirePositionClick, 0);
    lambda$Fn20 = new ModuleMethod(frame, 44, null, 0);
    lambda$Fn21 = new ModuleMethod(frame, 45, null, 0);
    this.BoutonPartager$Click = new ModuleMethod(frame, 46, symBoutonPartagerClick, 0);
    lambda$Fn22 = new ModuleMethod(frame, 47, null, 0);
    lambda$Fn23 = new ModuleMethod(frame, 48, null, 0);
    lambda$Fn24 = new ModuleMethod(frame, 49, null, 0);
    lambda$Fn25 = new ModuleMethod(frame, 50, null, 0);
    lambda$Fn26 = new ModuleMethod(frame, 51, null, 0);
    lambda$Fn27 = new ModuleMethod(frame, 52, null, 0);
    this.Horloge$Timer = new ModuleMethod(frame, 53, symHorlogeTimer, 0);
  }

  /**
   * One-argument lookup that uses FALSE as the default, which is the value dispatchEvent,
   * dispatchGenericEvent and $define test for or receive when a name is unbound.
   */
  public Object lookupInFormEnvironment(Symbol symbol) {
    return lookupInFormEnvironment(symbol, Boolean.FALSE);
  }

  /**
   * Runs the module body with its output discarded: the context's consumer is swapped for
   * VoidConsumer, and runCleanup receives the saved consumer together with any failure.
   */
  @Override
  public void run() {
    CallContext context = CallContext.getInstance();
    Consumer consumer = context.consumer;
    context.consumer = VoidConsumer.instance;
    Throwable failure;
    try {
      run(context);
      failure = null;
    } catch (Throwable thrown) {
      failure = thrown;
    }
    ModuleBody.runCleanup(context, failure, consumer);
  }

  /**
   * Throws any Throwable without declaring it, by way of the unchecked cast to T. The
   * RuntimeException return type only lets callers write throw rethrow(thrown); no value is ever
   * returned.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
