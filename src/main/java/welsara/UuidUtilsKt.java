package welsara;

import java.util.UUID;

/** {@link UuidConstantsKt} under the name some files use. */
final class UuidUtilsKt {
   static UUID emptyUuid() {
      return UuidConstantsKt.getNilUuid();
   }
}
