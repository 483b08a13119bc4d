// Stand-in for Kawa's gnu.kawa.functions.Format: formatting with ~A directives only.
package gnu.kawa.functions;

public class Format {
   /**
    * Puts each following value, as by String.valueOf, in place of the next ~A in the format, which
    * is the first of formatAndValues. The int is ignored.
    */
   public static String formatToString(int ignoredMode, Object... formatAndValues) {
      // Only ~A is replaced in this stub, unlike Kawa, which handles every format directive.
      String[] pieces = formatAndValues[0].toString().split("~A", -1);
      StringBuilder text = new StringBuilder(pieces[0]);
      for (int index = 1; index < pieces.length; index++) {
         text.append(formatAndValues[index]).append(pieces[index]);
      }
      return text.toString();
   }
}
