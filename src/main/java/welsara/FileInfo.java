package welsara;

/**
 * Describes a file entry by name, size and directory flag; UNKNOWN_SIZE is -1.
 */
interface FileInfo {
   long UNKNOWN_SIZE = initUnknownSize();

   static long initUnknownSize() {
      return -1L;
   }

   String getName();

   long getSize();

   boolean isDirectory();
}
