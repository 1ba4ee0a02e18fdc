package welsara;

/** The decimal text of an unsigned byte, as Kotlin's UByte.toString() gives it. */
final class UnsignedText {
   private UnsignedText() {
   }

   static String toText(byte value) {
      return String.valueOf(value & 0xFF);
   }
}
