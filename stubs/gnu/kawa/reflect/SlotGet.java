// Stand-in for Kawa's gnu.kawa.reflect.SlotGet: reading a public field by name.
package gnu.kawa.reflect;

import gnu.mapping.Procedure;

public class SlotGet {
   /**
    * Given an object and a field's symbol, gives the value of the public field of that name.
    */
   public static final Procedure field = new Procedure() {
      @Override
      public Object apply2(Object object, Object fieldName) throws Throwable {
         return object.getClass().getField(fieldName.toString()).get(object);
      }
   };
}
