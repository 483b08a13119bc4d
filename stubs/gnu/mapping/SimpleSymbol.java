// Stand-in for Kawa's gnu.mapping.SimpleSymbol: a symbol interned by name.
package gnu.mapping;

import java.util.concurrent.ConcurrentHashMap;

public class SimpleSymbol extends Symbol {
   private static final ConcurrentHashMap<String, SimpleSymbol> interned = new ConcurrentHashMap<>();

   public SimpleSymbol(String name) {
      super(name);
   }

   /**
    * Gives the one interned symbol of this name, which is this one if the name was not yet interned.
    */
   public Object readResolve() {
      SimpleSymbol earlier = interned.putIfAbsent(this.getName(), this);
      return earlier == null ? this : earlier;
   }
}
