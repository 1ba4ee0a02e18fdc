package welsara;

/** The file type of a dump archive entry, from the top four bits of its mode. */
enum DumpEntryType {
   WHITEOUT(14),
   SOCKET(12),
   LINK(10),
   FILE(8),
   BLKDEV(6),
   DIRECTORY(4),
   CHRDEV(2),
   FIFO(1),
   UNKNOWN(15);

   private final int code;

   DumpEntryType(int code) {
      this.code = code;
   }

   public static final DumpEntryType fromCode(int code) {
      for (DumpEntryType type : values()) {
         if (type.code == code) {
            return type;
         }
      }
      return UNKNOWN;
   }
}
