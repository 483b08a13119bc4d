// Stand-in for Kawa's kawa.lib.lists: list procedures.
package kawa.lib;

import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.Procedure;

public class lists {
   public static final Procedure car = elementAt(0);
   public static final Procedure cadr = elementAt(1);
   public static final Procedure caddr = elementAt(2);
   public static final Procedure cadddr = elementAt(3);
   public static final Procedure cdr = new Procedure() {
      @Override
      public Object apply1(Object pair) {
         return ((Pair)pair).getCdr();
      }
   };

   public static Pair cons(Object car, Object cdr) {
      return Pair.make(car, cdr);
   }

   /**
    * Gives a new list; the given one is left as it is.
    */
   public static LList reverse(LList list) {
      LList reversed = LList.Empty;
      for (Object rest = list; rest != LList.Empty; rest = ((Pair)rest).getCdr()) {
         reversed = Pair.make(((Pair)rest).getCar(), reversed);
      }
      return reversed;
   }

   private static Procedure elementAt(int position) {
      return new Procedure() {
         @Override
         public Object apply1(Object list) {
            Object rest = list;
            for (int skipped = 0; skipped < position; skipped++) {
               rest = ((Pair)rest).getCdr();
            }
            return ((Pair)rest).getCar();
         }
      };
   }
}
