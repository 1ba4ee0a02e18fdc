package welsara;

/** The kind of a dump archive tape segment. */
enum ReadNode {
   TAPE(1),
   INODE(2),
   BITS(3),
   ADDR(4),
   END(5),
   CLRI(6);

   private final int code;

   ReadNode(int code) {
      this.code = code;
   }

   /** Returns the segment kind with this code, or null for a code the format does not define. */
   public static final ReadNode of(int code) {
      for (ReadNode type : values()) {
         if (type.code == code) {
            return type;
         }
      }
      return null;
   }
}
