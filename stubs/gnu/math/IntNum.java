// Stand-in for Kawa's gnu.math.IntNum: an integer, here one that fits in a long.
package gnu.math;

public class IntNum extends Number {
   private final long value;

   private IntNum(long value) {
      this.value = value;
   }

   public static IntNum make(int value) {
      return new IntNum(value);
   }

   /**
    * The words come low first, and the last one carries the sign.
    */
   public static IntNum make(int[] words) {
      long value = words[words.length - 1];
      for (int index = words.length - 2; index >= 0; index--) {
         // More than two words lose their high bits in this stub, unlike Kawa's IntNum, which
         // holds integers of any size.
         value = (value << 32) | (words[index] & 0xFFFFFFFFL);
      }
      return new IntNum(value);
   }

   @Override
   public int intValue() {
      return (int)this.value;
   }

   @Override
   public long longValue() {
      return this.value;
   }

   @Override
   public float floatValue() {
      return this.value;
   }

   @Override
   public double doubleValue() {
      return this.value;
   }

   @Override
   public String toString() {
      return Long.toString(this.value);
   }
}
