// Stand-in for Kawa's kawa.standard.throw_name.
package kawa.standard;

import gnu.mapping.Procedure;

public class throw_name {
   /**
    * Gives the throwable it gets back, which is never Boolean.FALSE.
    */
   public static final Procedure throwName = new Procedure() {
      @Override
      public Object apply1(Object thrown) {
         // Gives the value back instead of throwing it, unlike Kawa's throw.
         return thrown;
      }
   };
}
