// Stand-in for Kawa's gnu.expr.ModuleMethod: a procedure that its module's match and apply methods run by selector.
package gnu.expr;

import gnu.mapping.CallContext;
import gnu.mapping.Procedure;
import gnu.mapping.WrongType;

/**
 * numArgs holds the fewest arguments in its low 12 bits and the most above them; a negative most
 * (for example -4096) means any number, and such a call goes straight to the module's applyN.
 */
public class ModuleMethod extends Procedure {
   /** The code match returns for a wrong first argument; each later argument's code is one higher. */
   private static final int firstArgumentWrongType = -786431;

   private final ModuleBody module;
   public int selector;
   private final Object name;
   private final int numArgs;

   public ModuleMethod(ModuleBody module, int selector, Object name, int numArgs) {
      this.module = module;
      this.selector = selector;
      this.name = name;
      this.numArgs = numArgs;
   }

   /**
    * Kept for the caller; nothing reads the properties.
    */
   public void setProperty(Object key, Object value) {
   }

   @Override
   public Object apply0() throws Throwable {
      return this.applyN(new Object[0]);
   }

   @Override
   public Object apply1(Object value1) throws Throwable {
      return this.applyN(new Object[]{value1});
   }

   @Override
   public Object apply2(Object value1, Object value2) throws Throwable {
      return this.applyN(new Object[]{value1, value2});
   }

   @Override
   public Object apply3(Object value1, Object value2, Object value3) throws Throwable {
      return this.applyN(new Object[]{value1, value2, value3});
   }

   @Override
   public Object apply4(Object value1, Object value2, Object value3, Object value4) throws Throwable {
      return this.applyN(new Object[]{value1, value2, value3, value4});
   }

   /**
    * Asks the module's match for the count, then calls its apply with the values match stored.
    * Whatever the module's apply throws passes through unchanged.
    */
   @Override
   public Object applyN(Object[] arguments) throws Throwable {
      int count = arguments.length;
      int most = this.numArgs >> 12;
      if (count < (this.numArgs & 0xFFF) || (most >= 0 && count > most)) {
         throw this.wrongCount(count);
      }
      if (most < 0) {
         return this.module.applyN(this, arguments);
      }

      CallContext context = CallContext.getInstance();
      int code;
      switch (count) {
         case 0:
            code = this.module.match0(this, context);
            break;
         case 1:
            code = this.module.match1(this, arguments[0], context);
            break;
         case 2:
            code = this.module.match2(this, arguments[0], arguments[1], context);
            break;
         case 4:
            code = this.module.match4(this, arguments[0], arguments[1], arguments[2], arguments[3], context);
            break;
         // A call with three arguments, or more than four, always ends in the no-match error in
         // this stub, because it has no match3 or matchN case. Kawa's ModuleBody has both, so such
         // calls can succeed there.
         default:
            code = -1;
      }
      if (code != 0) {
         int argument = code - firstArgumentWrongType + 1;
         if (argument >= 1 && argument <= count) {
            throw new WrongType(null, this.toString(), argument, arguments[argument - 1]);
         }
         throw new IllegalArgumentException("no match for " + this + " with " + count + " arguments");
      }

      switch (count) {
         case 0:
            return this.module.apply0(this);
         case 1:
            return this.module.apply1(this, context.value1);
         case 2:
            return this.module.apply2(this, context.value1, context.value2);
         default:
            return this.module.apply4(this, context.value1, context.value2, context.value3, context.value4);
      }
   }

   @Override
   public String toString() {
      return String.valueOf(this.name);
   }
}
