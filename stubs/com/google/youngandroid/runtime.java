// Stand-in for the YAIL runtime module that compiled screens call: the current form and its
// environments, the coercion of block values to their types, and calls on components' properties
// and methods by name.
package com.google.youngandroid;

import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import gnu.expr.ModuleBody;
import gnu.kawa.lispexpr.LispReader;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.LList;
import gnu.mapping.Environment;
import gnu.mapping.Procedure;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.math.DFloNum;
import gnu.math.IntNum;
import gnu.math.Numeric;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class runtime extends ModuleBody implements Runnable {
  /** Set by the live-development companion, which applies each definition at once. */
  public static Object $Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
  public static Object $Stthis$Mnform$St;
  public static Object $Stthe$Mnnull$Mnvalue$St = null;

  public static void initRuntime() {
    setThisForm();
  }

  public static void setThisForm() {
    $Stthis$Mnform$St = Form.getActiveForm();
  }

  public static Object lookupInCurrentFormEnvironment(Symbol name) throws Throwable {
    return Invoke.invoke.apply3($Stthis$Mnform$St, "lookupInFormEnvironment", name);
  }

  public static Object addToCurrentFormEnvironment(Symbol name, Object value) throws Throwable {
    return Invoke.invoke.apply4($Stthis$Mnform$St, "addToFormEnvironment", name, value);
  }

  public static Object addGlobalVarToCurrentFormEnvironment(Symbol name, Object value) throws Throwable {
    return Invoke.invoke.apply4($Stthis$Mnform$St, "addToGlobalVarEnvironment", name, value);
  }

  public static Object lookupGlobalVarInCurrentFormEnvironment(Symbol name, Object defaultValue) throws Throwable {
    Environment globals = (Environment) SlotGet.field.apply2($Stthis$Mnform$St, "global$Mnvar$Mnenvironment");
    return globals.isBound(name) ? globals.get(name) : defaultValue;
  }

  /**
   * Java numbers become Kawa numbers and a boolean the shared Boolean that blocks compare against
   * (reflection boxes a new one); anything else stays as it is.
   */
  public static Object sanitizeComponentData(Object data) {
    if (data instanceof Boolean) {
      return (Boolean) data ? Boolean.TRUE : Boolean.FALSE;
    }
    if (data instanceof Double || data instanceof Float) {
      return DFloNum.make(((Number) data).doubleValue());
    }
    if (data instanceof Number && !(data instanceof Numeric)) {
      return IntNum.make(((Number) data).longValue());
    }
    // Collections and arrays are returned unchanged here; the runtime's sanitizing turns them into
    // YAIL lists.
    return data;
  }

  /** A component, or the one bound to that name in the current form. */
  private static Object component(Object componentOrName) throws Throwable {
    return componentOrName instanceof Symbol ? lookupInCurrentFormEnvironment((Symbol) componentOrName) : componentOrName;
  }

  /** Each value coerced to its type, 'number, 'text, 'boolean or 'component, else a YailRuntimeError. */
  private static Object[] coerce(LList values, LList types, String what) throws Throwable {
    Object[] coerced = values.toArray();
    Object[] typeNames = types.toArray();
    for (int i = 0; i < coerced.length; i++) {
      Object value = coerced[i];
      String type = typeNames[i].toString();
      Object result = null;
      if (type.equals("number")) {
        Object number = value instanceof CharSequence ? LispReader.parseNumber((CharSequence) value, 10) : sanitizeComponentData(value);
        result = number instanceof Numeric ? number : null;
      } else if (type.equals("text")) {
        result = value == null ? null : value.toString();
      } else if (type.equals("boolean")) {
        result = value instanceof Boolean ? value : null;
      } else if (type.equals("component")) {
        Object found = component(value);
        result = found instanceof Component ? found : null;
      }
      // Any type other than these four, such as 'any or 'list, always ends here; the runtime's
      // coercion accepts those types.
      if (result == null) {
        throw new YailRuntimeError("The operation " + what + " cannot accept the arguments: " + values,
            "Bad arguments to " + what);
      }
      coerced[i] = result;
    }
    return coerced;
  }

  /** Calls the component's public method of that name with the arguments in its Java types. */
  private static Object call(Object component, String name, Object[] args) throws Throwable {
    for (Method method : component.getClass().getMethods()) {
      if (method.getName().equals(name) && method.getParameterCount() == args.length) {
        Class<?>[] parameters = method.getParameterTypes();
        for (int i = 0; i < args.length; i++) {
          if (parameters[i] == int.class) {
            args[i] = ((Number) args[i]).intValue();
          } else if (parameters[i] == float.class) {
            args[i] = ((Number) args[i]).floatValue();
          } else if (parameters[i] == double.class) {
            args[i] = ((Number) args[i]).doubleValue();
          }
        }
        try {
          Object result = method.invoke(component, args);
          return method.getReturnType() == void.class ? Values.empty : sanitizeComponentData(result);
        } catch (InvocationTargetException e) {
          throw e.getCause();
        }
      }
    }
    throw new NoSuchMethodException(component.getClass().getName() + "." + name);
  }

  public static Object setAndCoerceProperty$Ex(Object component, Symbol property, Object value, Symbol type)
      throws Throwable {
    String name = property.getName();
    return call(component(component), name, coerce(LList.list1(value), LList.list1(type), name));
  }

  public static Object getProperty$1(Object component, Symbol property) throws Throwable {
    return call(component(component), property.getName(), new Object[0]);
  }

  public static Object callComponentMethod(Object component, Symbol method, LList args, LList types)
      throws Throwable {
    String name = method.getName();
    return call(component(component), name, coerce(args, types, name));
  }

  public static Object callYailPrimitive(Object procedure, LList args, LList types, String blockName)
      throws Throwable {
    return ((Procedure) procedure).applyN(coerce(args, types, blockName));
  }

  /** Calls the thunks in order: #f at the first #f, else the last value. */
  public static Object processAndDelayed$V(Object[] thunks) throws Throwable {
    Object result = Boolean.TRUE;
    for (Object thunk : thunks) {
      result = ((Procedure) thunk).apply0();
      if (result == Boolean.FALSE) {
        break;
      }
    }
    return result;
  }

  /** For one component, what the form's $define does: create, bind, set its properties, initialise. */
  public static Object addComponentWithinRepl(Symbol containerName, Object type, Symbol name, Object initThunk)
      throws Throwable {
    Object component = Invoke.make.apply2(type, component(containerName));
    SlotSet.setField.apply3($Stthis$Mnform$St, name, component);
    addToCurrentFormEnvironment(name, component);
    if (initThunk != Boolean.FALSE) {
      ((Procedure) initThunk).apply0();
    }
    ((Form) $Stthis$Mnform$St).callInitialize(component);
    return component;
  }
}
