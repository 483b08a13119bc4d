// Stand-in for Kawa's kawa.lib.misc: symbol conversions and force.
package kawa.lib;

import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import kawa.lang.Promise;

public class misc {
   /**
    * Gives the interned symbol of that text.
    */
   public static SimpleSymbol string$To$Symbol(CharSequence text) {
      return (SimpleSymbol)new SimpleSymbol(text.toString()).readResolve();
   }

   public static String symbol$To$String(Symbol symbol) {
      return symbol.getName();
   }

   /**
    * Forces a Promise; gives anything else back as it is.
    */
   public static Object force(Object value) throws Throwable {
      return value instanceof Promise ? ((Promise)value).force() : value;
   }
}
