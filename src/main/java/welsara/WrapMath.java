package welsara;

final class WrapMath {
   private static String[] strings;

   static {
      initStrings();
   }

   private static final int floorMod(int value, int other) {
      int mod = value % other;
      return mod >= 0 ? mod : mod + other;
   }

   private static final int wrapDistance(int value, int min, int max) {
      return floorMod(floorMod(value, max) - floorMod(min, max), max);
   }

   public static final int wrap(int value, int min, int max) {
      int result;
      if (max > 0) {
         result = value >= min ? min : min - wrapDistance(min, value, max);
      } else {
         if (max >= 0) {
            throw new IllegalArgumentException(strings[0]);
         }

         result = value <= min ? min : min + wrapDistance(value, min, -max);
      }

      return result;
   }

   private static final void initStrings() {
      String[] values = new String[2];
      values[0] = StringDecoder.decode("", 1369939415);
      values[1] = StringDecoder.decode("", 1776465966);
      strings = values;
   }
}
