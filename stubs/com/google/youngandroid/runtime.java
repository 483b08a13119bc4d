// Stand-in for com.google.youngandroid.runtime, the YAIL runtime module that the screen's code
// calls: it sets components' properties and calls their methods by name, coercing the blocks'
// values, and adds components to an open screen in the live-development companion.
package com.google.youngandroid;

import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;

import gnu.kawa.reflect.Invoke;
import gnu.lists.Pair;
import gnu.mapping.Symbol;

import kawa.standard.Scheme;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class runtime {
   public static final runtime $instance = new runtime();
   /** Boolean.FALSE in the app; TRUE while the screen's code runs in the companion. */
   public static Object $Stthis$Mnis$Mnthe$Mnrepl$St;
   /** The form that the blocks work on. */
   public static Object $Stthis$Mnform$St;
   private boolean globalsSet;

   /**
    * Sets the module's globals the first time only, so that a value set since stays.
    */
   public void run() {
      if (!this.globalsSet) {
         this.globalsSet = true;
         $Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
         $Stthis$Mnform$St = null;
      }
   }

   public static void initRuntime() {
      setThisForm();
   }

   /**
    * The current form is the one that Form.onCreate recorded last.
    */
   public static void setThisForm() {
      $Stthis$Mnform$St = Form.getActiveForm();
   }

   /**
    * Calls the component's setter named by the property with the value coerced to its parameter;
    * the type symbol (text, number or boolean) is not needed for that.
    */
   public static Object setAndCoerceProperty$Ex(Object component, Object property, Object value, Object type) throws Throwable {
      // Since the type is ignored, a number set to a text property fails in coerce, where the
      // runtime's coercion by type would turn it into text.
      return invoke(component, property, new Object[]{value});
   }

   public static Object callComponentMethod(Object component, Object method, Object arguments, Object types) throws Throwable {
      List<Object> values = new ArrayList<>();
      for (Object rest = arguments; rest instanceof Pair; rest = ((Pair)rest).getCdr()) {
         values.add(((Pair)rest).getCar());
      }
      return invoke(component, method, values.toArray());
   }

   public static void addToCurrentFormEnvironment(Symbol name, Object value) {
      ((Form)$Stthis$Mnform$St).addToFormEnvironment(name, value);
   }

   /**
    * Creates the component inside its container on the open screen, binds it there under its name,
    * then sets its properties with the thunk.
    */
   public static Object addComponentWithinRepl(Object container, Object className, Object componentName, Object initThunk) throws Throwable {
      Form form = (Form)$Stthis$Mnform$St;
      Object component = Invoke.make.apply2(className, form.lookupInFormEnvironment((Symbol)container, null));
      form.addToFormEnvironment((Symbol)componentName, component);
      return Scheme.applyToArgs.apply1(initThunk);
   }

   /**
    * The component is a symbol bound in the current form's environment, or the component itself.
    */
   private static Object invoke(Object component, Object methodName, Object[] arguments) throws Throwable {
      Object target = component instanceof Symbol ? ((Form)$Stthis$Mnform$St).lookupInFormEnvironment((Symbol)component, null) : component;
      if (target == null) {
         throw new YailRuntimeError("Cannot find the component " + component, "Runtime Error");
      }
      for (Method method : target.getClass().getMethods()) {
         if (method.getName().equals(methodName.toString()) && method.getParameterCount() == arguments.length) {
            for (int index = 0; index < arguments.length; index++) {
               arguments[index] = coerce(arguments[index], method.getParameterTypes()[index], component, methodName);
            }
            try {
               return method.invoke(target, arguments);
            } catch (InvocationTargetException exception) {
               throw exception.getCause();
            }
         }
      }
      throw new YailRuntimeError(component + " has no " + methodName + " taking " + arguments.length + " arguments", "Runtime Error");
   }

   private static Object coerce(Object value, Class<?> type, Object component, Object methodName) {
      if (value instanceof Number && type == int.class) {
         return ((Number)value).intValue();
      } else if (value instanceof Number && type == float.class) {
         return ((Number)value).floatValue();
      } else if (value instanceof CharSequence && type == String.class) {
         return value.toString();
      } else if (value instanceof Boolean && type == boolean.class || type.isInstance(value)) {
         return value;
      }
      throw new YailRuntimeError(methodName + " of " + component + " cannot take the value " + value, "Runtime Error");
   }
}
