// Stand-in for Kawa's gnu.mapping.Procedure: a callable with zero to four or any number of arguments.
package gnu.mapping;

public abstract class Procedure {
   public Object apply0() throws Throwable {
      throw this.wrongCount(0);
   }

   public Object apply1(Object value1) throws Throwable {
      throw this.wrongCount(1);
   }

   public Object apply2(Object value1, Object value2) throws Throwable {
      throw this.wrongCount(2);
   }

   public Object apply3(Object value1, Object value2, Object value3) throws Throwable {
      throw this.wrongCount(3);
   }

   public Object apply4(Object value1, Object value2, Object value3, Object value4) throws Throwable {
      throw this.wrongCount(4);
   }

   /**
    * Passes the arguments on to the applyK method of their count.
    */
   public Object applyN(Object[] arguments) throws Throwable {
      switch (arguments.length) {
         case 0:
            return this.apply0();
         case 1:
            return this.apply1(arguments[0]);
         case 2:
            return this.apply2(arguments[0], arguments[1]);
         case 3:
            return this.apply3(arguments[0], arguments[1], arguments[2]);
         case 4:
            return this.apply4(arguments[0], arguments[1], arguments[2], arguments[3]);
         default:
            throw this.wrongCount(arguments.length);
      }
   }

   /**
    * A plain IllegalArgumentException here, not Kawa's WrongArguments.
    */
   protected IllegalArgumentException wrongCount(int count) {
      return new IllegalArgumentException(this + " does not take " + count + " arguments");
   }
}
