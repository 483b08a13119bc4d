/*
 * Routes calls on the form's Kawa ModuleMethod objects back to the single Plus instance held in
 * form. Each ModuleMethod built in the Plus constructor carries a selector number. The matchN
 * methods check that selector and the argument types, store the arguments in the CallContext and
 * return 0. The applyN methods switch on the same selector, cast the arguments and call the
 * matching Plus method or static property routine. These selector numbers must stay in step with
 * the ones the constructor assigns, and any unlisted selector falls through to the ModuleBody
 * default.
 */
package valvadex.ai_jackpot63.IMC;

import android.os.Bundle;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

public class Plus$frame extends ModuleBody {
   /**
    * The form that every instance-method call is forwarded to. The Plus constructor assigns it
    * right after creating the frame, before it builds any ModuleMethod that points at this frame.
    */
   Plus form;

   /**
    * Selectors 18 to 37 are the zero-argument procedures: the null-value thunk, $define, the three
    * click handlers and the property-setting thunks. With no arguments to check, matching only
    * records the procedure and sets pc to 0, the same count as the applyN that handles these
    * selectors.
    */
   @Override
   public int match0(ModuleMethod proc, CallContext context) {
      switch (proc.selector) {
         case 18:
         case 19:
         case 20:
         case 21:
         case 22:
         case 23:
         case 24:
         case 25:
         case 26:
         case 27:
         case 28:
         case 29:
         case 30:
         case 31:
         case 32:
         case 33:
         case 34:
         case 35:
         case 36:
         case 37:
            context.proc = proc;
            context.pc = 0;
            return 0;
         default:
            return super.match0(proc, context);
      }
   }

   /**
    * One-argument calls. Where a selector needs a particular type, the argument is tested here
    * first. A failed test returns a negative code instead of 0 and stores nothing in the context.
    * Selectors 1, 3, 12 and 13 accept any object.
    */
   @Override
   public int match1(ModuleMethod proc, Object value1, CallContext context) {
      switch (proc.selector) {
         case 1:
            context.value1 = value1;
            context.proc = proc;
            context.pc = 1;
            return 0;
         case 2:
            if (!(value1 instanceof Plus)) {
               return -786431;
            } else {
               context.value1 = value1;
               context.proc = proc;
               context.pc = 1;
               return 0;
            }
         case 3:
            context.value1 = value1;
            context.proc = proc;
            context.pc = 1;
            return 0;
         // Selector 5 appears both here and in match2, so lookup-in-form-environment can be called
         // with just a symbol or with a symbol and a default value.
         case 5:
            if (!(value1 instanceof Symbol)) {
               return -786431;
            } else {
               context.value1 = value1;
               context.proc = proc;
               context.pc = 1;
               return 0;
            }
         case 7:
            if (!(value1 instanceof Symbol)) {
               return -786431;
            } else {
               context.value1 = value1;
               context.proc = proc;
               context.pc = 1;
               return 0;
            }
         case 12:
            context.value1 = value1;
            context.proc = proc;
            context.pc = 1;
            return 0;
         case 13:
            context.value1 = value1;
            context.proc = proc;
            context.pc = 1;
            return 0;
         case 14:
            if (!(value1 instanceof Plus)) {
               return -786431;
            } else {
               context.value1 = value1;
               context.proc = proc;
               context.pc = 1;
               return 0;
            }
         default:
            return super.match1(proc, value1, context);
      }
   }

   /**
    * Two-argument calls. Selectors 4, 5 and 8 require a Symbol first and accept any value second;
    * 9, 11 and 17 accept any pair of objects.
    */
   @Override
   public int match2(ModuleMethod proc, Object value1, Object value2, CallContext context) {
      switch (proc.selector) {
         case 4:
            if (!(value1 instanceof Symbol)) {
               return -786431;
            } else {
               context.value1 = value1;
               context.value2 = value2;
               context.proc = proc;
               context.pc = 2;
               return 0;
            }
         case 5:
            if (!(value1 instanceof Symbol)) {
               return -786431;
            } else {
               context.value1 = value1;
               context.value2 = value2;
               context.proc = proc;
               context.pc = 2;
               return 0;
            }
         case 8:
            if (!(value1 instanceof Symbol)) {
               return -786431;
            } else {
               context.value1 = value1;
               context.value2 = value2;
               context.proc = proc;
               context.pc = 2;
               return 0;
            }
         case 9:
            context.value1 = value1;
            context.value2 = value2;
            context.proc = proc;
            context.pc = 2;
            return 0;
         case 11:
            context.value1 = value1;
            context.value2 = value2;
            context.proc = proc;
            context.pc = 2;
            return 0;
         case 17:
            context.value1 = value1;
            context.value2 = value2;
            context.proc = proc;
            context.pc = 2;
            return 0;
         default:
            return super.match2(proc, value1, value2, context);
      }
   }

   /**
    * Four-argument calls. Selector 10 accepts anything. Selectors 15 and 16 test their arguments
    * in order and stop at the first failure. Each argument position has its own return code, one
    * higher for each later position, so the code tells which argument was rejected.
    */
   @Override
   public int match4(ModuleMethod proc, Object value1, Object value2, Object value3, Object value4, CallContext context) {
      switch (proc.selector) {
         case 10:
            context.value1 = value1;
            context.value2 = value2;
            context.value3 = value3;
            context.value4 = value4;
            context.proc = proc;
            context.pc = 4;
            return 0;
         case 15:
            if (!(value1 instanceof Plus)) {
               return -786431;
            } else {
               context.value1 = value1;
               if (!(value2 instanceof Component)) {
                  return -786430;
               } else {
                  context.value2 = value2;
                  if (!(value3 instanceof String)) {
                     return -786429;
                  } else {
                     context.value3 = value3;
                     if (!(value4 instanceof String)) {
                        return -786428;
                     } else {
                        context.value4 = value4;
                        context.proc = proc;
                        context.pc = 4;
                        return 0;
                     }
                  }
               }
            }
         case 16:
            if (!(value1 instanceof Plus)) {
               return -786431;
            } else {
               context.value1 = value1;
               if (!(value2 instanceof Component)) {
                  return -786430;
               } else {
                  context.value2 = value2;
                  if (!(value3 instanceof String)) {
                     return -786429;
                  } else {
                     context.value3 = value3;
                     // The fourth argument is stored without a type test. apply4 casts it to
                     // Object[] and raises WrongType if that cast fails.
                     context.value4 = value4;
                     context.proc = proc;
                     context.pc = 4;
                     return 0;
                  }
               }
            }
         default:
            return super.match4(proc, value1, value2, value3, value4, context);
      }
   }

   /**
    * Zero-argument dispatch. Selector 19 runs $define on the form and yields Values.empty, the
    * no-value result. Selectors 23, 26 and 29 run the click handlers on the form instance. The
    * rest call static Plus routines that set designer properties through the runtime and return
    * the last setter's result; selector 18 returns null.
    */
   @Override
   public Object apply0(ModuleMethod method) throws Throwable {
      switch (method.selector) {
         case 18:
            return Plus.nullValue();
         case 19:
            this.form.$define();
            return Values.empty;
         case 20:
            return Plus.formProps();
         case 21:
            return Plus.partageButtonProps();
         case 22:
            return Plus.partageButtonPropsAlt();
         case 23:
            return this.form.Partage$Click();
         case 24:
            return Plus.storeButtonProps();
         case 25:
            return Plus.storeButtonPropsAlt();
         case 26:
            return this.form.Store$Click();
         case 27:
            return Plus.mailButtonProps();
         case 28:
            return Plus.mailButtonPropsAlt();
         case 29:
            return this.form.Mail$Click();
         case 30:
            return Plus.image1Props();
         case 31:
            return Plus.image1PropsAlt();
         case 32:
            return Plus.partageActivityProps();
         case 33:
            return Plus.partageActivityPropsAlt();
         case 34:
            return Plus.storeActivityProps();
         case 35:
            return Plus.storeActivityPropsAlt();
         case 36:
            return Plus.mailActivityProps();
         case 37:
            return Plus.mailActivityPropsAlt();
         default:
            return super.apply0(method);
      }
   }

   /**
    * One-argument dispatch. Where the Plus method takes a narrower type than Object, the argument
    * is cast first. A ClassCastException becomes a WrongType carrying the Scheme-side procedure
    * name and the 1-based argument position. Methods that return void yield Values.empty.
    */
   @Override
   public Object apply1(ModuleMethod method, Object value1) throws Throwable {
      switch (method.selector) {
         case 1:
            return this.form.getSimpleName(value1);
         case 2: {
            Bundle bundle;
            try {
               bundle = (Bundle)value1;
            } catch (ClassCastException exception) {
               throw new WrongType(exception, "onCreate", 1, value1);
            }

            this.form.onCreate(bundle);
            return Values.empty;
         }
         case 3:
            this.form.androidLogForm(value1);
            return Values.empty;
         case 5: {
            Symbol symbol;
            try {
               symbol = (Symbol)value1;
            } catch (ClassCastException exception) {
               throw new WrongType(exception, "lookup-in-form-environment", 1, value1);
            }

            // One-argument lookup form: an unbound symbol yields Boolean.FALSE through the Plus
            // overload that supplies that default.
            return this.form.lookupInFormEnvironment(symbol);
         }
         case 7: {
            Symbol symbol;
            try {
               symbol = (Symbol)value1;
            } catch (ClassCastException exception) {
               throw new WrongType(exception, "is-bound-in-form-environment", 1, value1);
            }

            // The Java boolean is boxed to the shared Boolean constants, because the form's own
            // code compares results against Boolean.FALSE by identity.
            return this.form.isBoundInFormEnvironment(symbol) ? Boolean.TRUE : Boolean.FALSE;
         }
         case 12:
            this.form.addToFormDoAfterCreation(value1);
            return Values.empty;
         case 13:
            this.form.sendError(value1);
            return Values.empty;
         case 14:
            this.form.processException(value1);
            return Values.empty;
         default:
            return super.apply1(method, value1);
      }
   }

   /**
    * Two-argument dispatch. The Symbol-typed first arguments of selectors 4, 5 and 8 follow the
    * same cast-and-WrongType rule as in apply1.
    */
   @Override
   public Object apply2(ModuleMethod method, Object value1, Object value2) throws Throwable {
      switch (method.selector) {
         case 4: {
            Symbol symbol;
            try {
               symbol = (Symbol)value1;
            } catch (ClassCastException exception) {
               throw new WrongType(exception, "add-to-form-environment", 1, value1);
            }

            this.form.addToFormEnvironment(symbol, value2);
            return Values.empty;
         }
         case 5: {
            Symbol symbol;
            try {
               symbol = (Symbol)value1;
            } catch (ClassCastException exception) {
               throw new WrongType(exception, "lookup-in-form-environment", 1, value1);
            }

            // Two-argument lookup: value2 is returned when the symbol is unbound or the
            // environment has not been created yet.
            return this.form.lookupInFormEnvironment(symbol, value2);
         }
         case 8: {
            Symbol symbol;
            try {
               symbol = (Symbol)value1;
            } catch (ClassCastException exception) {
               throw new WrongType(exception, "add-to-global-var-environment", 1, value1);
            }

            this.form.addToGlobalVarEnvironment(symbol, value2);
            return Values.empty;
         }
         case 9:
            this.form.addToEvents(value1, value2);
            return Values.empty;
         case 11:
            this.form.addToGlobalVars(value1, value2);
            return Values.empty;
         case 17:
            // Returns the handler bound under the full event name built from the two names, or
            // Boolean.FALSE if none is bound.
            return this.form.lookupHandler(value1, value2);
         default:
            return super.apply2(method, value1, value2);
      }
   }

   /**
    * Four-argument dispatch for component registration and the two event entry points. Each cast
    * failure names the procedure and the position, 1 to 4, of the failing argument.
    */
   @Override
   public Object apply4(ModuleMethod method, Object value1, Object value2, Object value3, Object value4) throws Throwable {
      switch (method.selector) {
         case 10:
            this.form.addToComponents(value1, value2, value3, value4);
            return Values.empty;
         case 15: {
            Component component;
            try {
               component = (Component)value1;
            } catch (ClassCastException exception) {
               throw new WrongType(exception, "dispatchEvent", 1, value1);
            }

            String componentName;
            try {
               componentName = (String)value2;
            } catch (ClassCastException exception) {
               throw new WrongType(exception, "dispatchEvent", 2, value2);
            }

            String eventName;
            try {
               eventName = (String)value3;
            } catch (ClassCastException exception) {
               throw new WrongType(exception, "dispatchEvent", 3, value3);
            }

            Object[] args;
            try {
               args = (Object[])value4;
            } catch (ClassCastException exception) {
               throw new WrongType(exception, "dispatchEvent", 4, value4);
            }

            // The result reports whether the handler ran or stopped in a way that counts as
            // handled, boxed to the shared constants as in apply1.
            return this.form.dispatchEvent(component, componentName, eventName, args) ? Boolean.TRUE : Boolean.FALSE;
         }
         case 16: {
            Component component;
            try {
               component = (Component)value1;
            } catch (ClassCastException exception) {
               throw new WrongType(exception, "dispatchGenericEvent", 1, value1);
            }

            String eventName;
            try {
               eventName = (String)value2;
            } catch (ClassCastException exception) {
               throw new WrongType(exception, "dispatchGenericEvent", 2, value2);
            }

            // Any value other than the Boolean.FALSE constant counts as true here, including null
            // and a separately created false Boolean.
            boolean notAlreadyHandled = value3 != Boolean.FALSE;

            Object[] args;
            try {
               args = (Object[])value4;
            } catch (ClassCastException exception) {
               throw new WrongType(exception, "dispatchGenericEvent", 4, value4);
            }

            this.form.dispatchGenericEvent(component, eventName, notAlreadyHandled, args);
            return Values.empty;
         }
         default:
            return super.apply4(method, value1, value2, value3, value4);
      }
   }
}
