package welsara;

/** Hash algorithm ids used by the PKWARE strong-encryption extra fields. */
enum HashAlgorithm {
   NONE(0),
   CRC32(1),
   MD5(0x8003),
   SHA1(0x8004),
   RIPEND160(0x8007),
   SHA256(0x800C),
   SHA384(0x800D),
   SHA512(0x800E);

   private final int code;

   HashAlgorithm(int code) {
      this.code = code;
   }

   /** Returns the algorithm with this id, or null for an id the format does not define. */
   public static final HashAlgorithm fromCode(int code) {
      for (HashAlgorithm algorithm : values()) {
         if (algorithm.code == code) {
            return algorithm;
         }
      }
      return null;
   }
}
