/*
 * Maps each ModuleMethod's selector number to one call, either on the Screen1 held in $main or on
 * one of Screen1's static lambdas, so that a single applyN entry can invoke any of the form's
 * procedures. Arguments arrive as an untyped Object array. Each case casts them to the types its
 * target declares, so a wrong argument type fails here with a ClassCastException. Cases that
 * produce a value return it unchanged.
 */
package valvadex.ai_augustin_cedric.PartageDePosition3;

import android.os.Bundle;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleMethod;
import gnu.mapping.Symbol;
import gnu.mapping.Values;

/**
 * Runs the procedure that each of Screen1's ModuleMethods names by its selector, with the numbers
 * that Screen1's constructor gives them. A void method answers Values.empty.
 */
public class Screen1$frame extends ModuleMethod.Frame {
  /**
   * The form that every instance case calls into. It must be set before applyN runs, or those
   * cases throw NullPointerException. The cases that call Screen1's static lambdas never read it.
   */
  public Screen1 $main;

  @Override
  public Object applyN(ModuleMethod method, Object[] args) throws Throwable {
    // A case reads only the args entries it needs. An array shorter than that throws
    // ArrayIndexOutOfBoundsException from that case, and extra entries are ignored.
    switch (method.selector) {
      case 1:
        return $main.getSimpleName(args[0]);
      case 2:
        $main.onCreate((Bundle) args[0]);
        return Values.empty;
      case 3:
        $main.androidLogForm(args[0]);
        return Values.empty;
      case 4:
        $main.addToFormEnvironment((Symbol) args[0], args[1]);
        return Values.empty;
      case 5:
        // Arity picks the overload. Exactly one argument looks up the symbol alone. Any other
        // count passes args[1] as the second argument, so a three-element array still reaches the
        // two-argument form and args[2] is dropped.
        return args.length == 1 ? $main.lookupInFormEnvironment((Symbol) args[0])
            : $main.lookupInFormEnvironment((Symbol) args[0], args[1]);
      case 7:
        return $main.isBoundInFormEnvironment((Symbol) args[0]);
      case 8:
        $main.addToGlobalVarEnvironment((Symbol) args[0], args[1]);
        return Values.empty;
      case 9:
        $main.addToEvents(args[0], args[1]);
        return Values.empty;
      case 10:
        $main.addToComponents(args[0], args[1], args[2], args[3]);
        return Values.empty;
      case 11:
        $main.addToGlobalVars(args[0], args[1]);
        return Values.empty;
      case 12:
        $main.addToFormDoAfterCreation(args[0]);
        return Values.empty;
      case 13:
        $main.sendError(args[0]);
        return Values.empty;
      case 14:
        return $main.processException(args[0]);
      case 15:
        return $main.dispatchEvent((Component) args[0], (String) args[1], (String) args[2], (Object[]) args[3]);
      case 16:
        // The flag follows Scheme truth by identity. Only the Boolean.FALSE instance becomes
        // false, so null, 0, an empty string or a separately allocated false Boolean all pass
        // true.
        $main.dispatchGenericEvent((Component) args[0], (String) args[1], args[2] != Boolean.FALSE, (Object[]) args[3]);
        return Values.empty;
      case 17:
        return $main.lookupHandler(args[0], args[1]);
      case 18:
        // Static lambda cases do not depend on $main or args and return whatever the lambda
        // returns.
        return Screen1.lambda2();
      case 19:
        $main.$define();
        return Values.empty;
      case 20:
        return Screen1.lambda3();
      case 21:
        return Screen1.lambda4();
      case 22:
        return $main.Screen1$Initialize();
      case 23:
        return Screen1.lambda5();
      case 24:
        return Screen1.lambda6();
      case 25:
        return Screen1.lambda7();
      case 26:
        return Screen1.lambda8();
      case 27:
        return Screen1.lambda9();
      case 28:
        return Screen1.lambda10();
      case 29:
        return $main.ButtonReessayer$Click();
      case 30:
        return Screen1.lambda11();
      case 31:
        return Screen1.lambda12();
      case 32:
        // Both coordinates pass through uncast, so the handler receives whatever numeric objects
        // the caller supplied.
        return $main.Carte$DoubleTapAtPoint(args[0], args[1]);
      case 33:
        return Screen1.lambda13();
      case 34:
        return Screen1.lambda14();
      case 35:
        return Screen1.lambda15();
      case 36:
        return Screen1.lambda16();
      case 37:
        return $main.Message$GotFocus();
      case 38:
        return $main.Message$LostFocus();
      case 39:
        return Screen1.lambda17();
      case 40:
        return Screen1.lambda18();
      case 41:
        return Screen1.lambda19();
      case 42:
        return Screen1.lambda20();
      case 43:
        return $main.BoutonLirePosition$Click();
      case 44:
        return Screen1.lambda21();
      case 45:
        return Screen1.lambda22();
      case 46:
        return $main.BoutonPartager$Click();
      case 47:
        return Screen1.lambda23();
      case 48:
        return Screen1.lambda24();
      case 49:
        return Screen1.lambda25();
      case 50:
        return Screen1.lambda26();
      case 51:
        return Screen1.lambda27();
      case 52:
        return Screen1.lambda28();
      case 53:
        return $main.Horloge$Timer();
      default:
        // Any selector not listed above ends here, so an unknown number fails loudly instead of
        // returning a default value.
        throw new IllegalArgumentException("no procedure has selector " + method.selector);
    }
  }
}
