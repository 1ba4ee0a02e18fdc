package welsara;

/** Helpers over one-byte codes that Kotlin-compiled code calls. */
final class PunishmentKinds {
   /** A byte taken as unsigned: the same bits, returned unchanged. */
   static byte normalize(byte value) {
      return value;
   }
}
