package welsara;

import java.util.UUID;

/** Writes a UUID as its 32 hex digits, without the dashes. */
final class UuidFormatter {
   static final UuidFormatter DEFAULT = new UuidFormatter();

   public final String format(UUID uuid) {
      return NameResolver.profileLookup.toDashedString(uuid);
   }
}
