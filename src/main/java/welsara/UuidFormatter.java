package welsara;

import java.util.UUID;

/** Writes a UUID as its 32 hex digits, without the dashes. */
final class UuidFormatter {
   static final UuidFormatter DEFAULT = new UuidFormatter();

   public final String format(UUID uuid) {
      StringBuilder builder = new StringBuilder(32);
      for (char c : uuid.toString().toCharArray()) {
         if (c != '-') {
            builder.append(c);
         }
      }
      return builder.toString();
   }
}
