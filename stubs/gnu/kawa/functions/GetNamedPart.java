// Stand-in for Kawa's gnu.kawa.functions.GetNamedPart: a public method of an object as a procedure.
package gnu.kawa.functions;

import gnu.mapping.Procedure;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class GetNamedPart {
   /**
    * Given an object and a method's symbol, gives a procedure whose applyN calls the public method of
    * that name and argument count on the object; what the method throws passes through unchanged.
    */
   public static final Procedure getNamedPart = new Procedure() {
      @Override
      public Object apply2(Object object, Object methodName) {
         return new Procedure() {
            @Override
            public Object applyN(Object[] arguments) throws Throwable {
               for (Method method : object.getClass().getMethods()) {
                  // The first public method with this name and argument count is taken, without
                  // checking argument types. Kawa instead chooses among overloads by type.
                  if (method.getName().equals(methodName.toString()) && method.getParameterCount() == arguments.length) {
                     try {
                        return method.invoke(object, arguments);
                     } catch (InvocationTargetException exception) {
                        throw exception.getCause();
                     }
                  }
               }
               throw new IllegalArgumentException("no public method " + methodName + " on " + object.getClass().getName());
            }
         };
      }
   };
}
