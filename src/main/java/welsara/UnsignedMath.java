package welsara;

/** Compares an unsigned int with an unsigned byte, as Kotlin's UInt.compareTo(UByte) does. */
final class UnsignedMath {
   private UnsignedMath() {
   }

   static int compare(int value, byte other) {
      return Integer.compareUnsigned(value, other & 0xFF);
   }
}
