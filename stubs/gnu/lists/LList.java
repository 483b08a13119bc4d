// Stand-in for Kawa's gnu.lists.LList: a Scheme list, either Empty or a Pair.
package gnu.lists;

public class LList {
   public static final LList Empty = new LList();

   public static LList makeList(Object[] array, int start) {
      LList list = Empty;
      for (int index = array.length - 1; index >= start; index--) {
         list = Pair.make(array[index], list);
      }
      return list;
   }

   public static Pair list2(Object first, Object second) {
      return Pair.make(first, Pair.make(second, Empty));
   }

   public static Pair list4(Object first, Object second, Object third, Object fourth) {
      return Pair.make(first, Pair.make(second, list2(third, fourth)));
   }

   /**
    * Reverses the list by relinking its pairs.
    */
   public static LList reverseInPlace(Object list) {
      Object reversed = Empty;
      Object rest = list;
      while (rest != Empty) {
         Pair pair = (Pair)rest;
         rest = pair.cdr;
         pair.cdr = reversed;
         reversed = pair;
      }
      return (LList)reversed;
   }
}
