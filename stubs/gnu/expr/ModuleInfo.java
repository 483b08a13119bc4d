// Stand-in for Kawa's gnu.expr.ModuleInfo.
package gnu.expr;

public class ModuleInfo {
   /**
    * A no-op registry: nothing here looks modules up.
    */
   public static void register(Object module) {
   }
}
