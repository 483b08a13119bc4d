// Stand-in for Kawa's gnu.mapping.Environment: a named table of values by symbol.
package gnu.mapping;

import java.util.HashMap;
import java.util.Map;

public class Environment {
   private final String name;
   private final Map<Symbol, Object> bindings = new HashMap<>();

   private Environment(String name) {
      this.name = name;
   }

   public static Environment make(String name) {
      return new Environment(name);
   }

   public void put(Symbol name, Object value) {
      this.bindings.put(name, value);
   }

   /**
    * True also for a name bound to null.
    */
   public boolean isBound(Symbol name) {
      return this.bindings.containsKey(name);
   }

   public Object get(Symbol name) {
      // An unbound name gives null in this stub, unlike Kawa, which throws
      // UnboundLocationException.
      return this.bindings.get(name);
   }

   @Override
   public String toString() {
      return this.name;
   }
}
