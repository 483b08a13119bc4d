// Stand-in for Kawa's gnu.expr.ModuleBody: the module whose match and apply methods its ModuleMethods call.
package gnu.expr;

import gnu.lists.Consumer;
import gnu.mapping.CallContext;

/**
 * The default match methods return -1, no match; the default apply methods throw.
 */
public abstract class ModuleBody {
   public int match0(ModuleMethod proc, CallContext context) {
      return -1;
   }

   public int match1(ModuleMethod proc, Object value1, CallContext context) {
      return -1;
   }

   public int match2(ModuleMethod proc, Object value1, Object value2, CallContext context) {
      return -1;
   }

   public int match4(ModuleMethod proc, Object value1, Object value2, Object value3, Object value4, CallContext context) {
      return -1;
   }

   public Object apply0(ModuleMethod method) throws Throwable {
      throw noMethod(method);
   }

   public Object apply1(ModuleMethod method, Object value1) throws Throwable {
      throw noMethod(method);
   }

   public Object apply2(ModuleMethod method, Object value1, Object value2) throws Throwable {
      throw noMethod(method);
   }

   public Object apply4(ModuleMethod method, Object value1, Object value2, Object value3, Object value4) throws Throwable {
      throw noMethod(method);
   }

   /**
    * Called for a method that takes any number of arguments.
    */
   public Object applyN(ModuleMethod method, Object[] arguments) throws Throwable {
      throw noMethod(method);
   }

   /**
    * Puts the saved consumer back, then throws the failure, if any, unchanged.
    */
   public static void runCleanup(CallContext context, Throwable failure, Consumer saved) {
      context.consumer = saved;
      if (failure != null) {
         ModuleBody.<RuntimeException>throwUnchanged(failure);
      }
   }

   private static IllegalArgumentException noMethod(ModuleMethod method) {
      return new IllegalArgumentException("no method " + method + " with selector " + method.selector);
   }

   @SuppressWarnings("unchecked")
   private static <T extends Throwable> void throwUnchanged(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
