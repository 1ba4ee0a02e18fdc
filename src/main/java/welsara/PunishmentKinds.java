package welsara;

/** Helpers over one-byte codes that Kotlin-compiled code calls. */
final class PunishmentKinds {
   /** A byte taken as unsigned: the same bits, returned unchanged. */
   static byte normalize(byte value) {
      return value;
   }

   /** The unsigned value of a one-byte code as text (Kotlin's UByte.toString). */
   static String labelOf(byte value) {
      return String.valueOf(value & 0xFF);
   }

   static String label(byte value) {
      return labelOf(value);
   }

   static String ofCode(byte value) {
      return labelOf(value);
   }

   /** Throws: no branch of an exhaustive when matched (Kotlin's NoWhenBranchMatchedException). */
   static Object unreachable() {
      return Fallbacks.get();
   }
}
