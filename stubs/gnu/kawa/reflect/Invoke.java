// Stand-in for Kawa's gnu.kawa.reflect.Invoke: making an object by class name.
package gnu.kawa.reflect;

import gnu.mapping.Procedure;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public class Invoke {
   /**
    * Given a class name and one argument, makes an instance through the public constructor whose one
    * parameter takes that argument; what the constructor throws passes through unchanged.
    */
   public static final Procedure make = new Procedure() {
      @Override
      public Object apply2(Object className, Object argument) throws Throwable {
         for (Constructor<?> constructor : Class.forName(className.toString()).getConstructors()) {
            Class<?>[] parameters = constructor.getParameterTypes();
            // A boxed argument never matches a primitive parameter in this stub. Kawa's make
            // converts the argument and also takes any number of them.
            if (parameters.length == 1 && (argument == null ? !parameters[0].isPrimitive() : parameters[0].isInstance(argument))) {
               try {
                  return constructor.newInstance(argument);
               } catch (InvocationTargetException exception) {
                  throw exception.getCause();
               }
            }
         }
         throw new IllegalArgumentException("no public constructor of " + className + " takes " + argument);
      }
   };
}
