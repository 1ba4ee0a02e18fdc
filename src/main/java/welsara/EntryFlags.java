package welsara;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

/** The permission bits of a dump archive entry's mode. */
enum EntryFlags {
   SETUID(04000),
   SETGUI(02000),
   STICKY(01000),
   USER_READ(0400),
   USER_WRITE(0200),
   USER_EXEC(0100),
   GROUP_READ(040),
   GROUP_WRITE(020),
   GROUP_EXEC(010),
   WORLD_READ(04),
   WORLD_WRITE(02),
   WORLD_EXEC(01);

   private final int code;

   EntryFlags(int code) {
      this.code = code;
   }

   public static final Set fromBits(int mode) {
      Set<EntryFlags> flags = EnumSet.noneOf(EntryFlags.class);
      for (EntryFlags flag : values()) {
         if ((mode & flag.code) == flag.code) {
            flags.add(flag);
         }
      }
      return flags.isEmpty() ? Collections.emptySet() : flags;
   }
}
