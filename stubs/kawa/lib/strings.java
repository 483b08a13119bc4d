// Stand-in for Kawa's kawa.lib.strings: string-append, and the module that runs it as a procedure.
package kawa.lib;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.FString;

public class strings extends ModuleBody {
   /** Takes any number of arguments (numArgs -4096: none at least, no most). */
   public static final ModuleMethod string$Mnappend = new ModuleMethod(new strings(), 1, "string-append", -4096);

   public static FString stringAppend(Object... values) {
      StringBuilder text = new StringBuilder();
      for (Object value : values) {
         text.append(value);
      }
      return new FString(text.toString());
   }

   @Override
   public Object applyN(ModuleMethod method, Object[] arguments) {
      return stringAppend(arguments);
   }
}
