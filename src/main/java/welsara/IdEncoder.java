package welsara;

/** Writes a punishment id as a short code (the id in base 36). */
final class IdEncoder {
   public final String encode(long id) {
      return Long.toString(id, 36);
   }

   /** The punishment id a code stands for, or -1 when the text is no code. */
   public final long lookupId(String code) {
      try {
         long id = Long.parseLong(code, 36);
         return id < 0L ? -1L : id;
      } catch (NumberFormatException e) {
         return -1L;
      }
   }
}
