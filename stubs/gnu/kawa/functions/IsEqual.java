// Stand-in for Kawa's gnu.kawa.functions.IsEqual: Scheme's equal?.
package gnu.kawa.functions;

public class IsEqual {
   /**
    * Two CharSequences are equal when their text is.
    */
   public static boolean apply(Object first, Object second) {
      if (first instanceof CharSequence && second instanceof CharSequence) {
         return first.toString().equals(second.toString());
      }
      // Two lists are equal here only when they are the same object, unlike Kawa's equal?, which
      // compares them element by element.
      return first == null ? second == null : first.equals(second);
   }
}
