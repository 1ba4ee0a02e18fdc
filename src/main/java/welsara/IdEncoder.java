package welsara;

/** Writes a punishment id as a short code (the id in base 36). */
final class IdEncoder {
   public final String encode(long id) {
      return Long.toString(id, 36);
   }
}
