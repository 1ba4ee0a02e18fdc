package welsara;

import kotlin.text.CharsKt;

/** Radix checks and digit values that Kotlin-compiled number parsing calls. */
final class RadixDigits {
   private RadixDigits() {
   }

   static int checkRadix(int radix) {
      return CharsKt.checkRadix(radix);
   }

   static int digitOf(char c, int radix) {
      return CharsKt.digitOf(c, radix);
   }
}
