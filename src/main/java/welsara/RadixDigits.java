package welsara;

/** Radix checks and digit values that Kotlin-compiled number parsing calls. */
final class RadixDigits {
   private RadixDigits() {
   }

   static int checkRadix(int radix) {
      if (radix < Character.MIN_RADIX || radix > Character.MAX_RADIX) {
         throw new IllegalArgumentException();
      }
      return radix;
   }

   static int digitOf(char c, int radix) {
      return Character.digit((int) c, radix);
   }
}
