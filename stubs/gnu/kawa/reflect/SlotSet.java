// Stand-in for Kawa's gnu.kawa.reflect.SlotSet: writing a public field by name.
package gnu.kawa.reflect;

import gnu.mapping.Procedure;
import gnu.mapping.Values;

public class SlotSet {
   /**
    * Given an object, a field's symbol and a value, stores the value in the public field of that name.
    */
   public static final Procedure set$Mnfield$Ex = new Procedure() {
      @Override
      public Object apply3(Object object, Object fieldName, Object value) throws Throwable {
         object.getClass().getField(fieldName.toString()).set(object, value);
         return Values.empty;
      }
   };
}
