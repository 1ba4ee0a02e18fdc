package welsara;

import java.util.zip.ZipEntry;

/** An entry of a zip archive; a new one has an empty name and an unknown (-1) method. */
class ZipArchiveEntry extends ZipEntry {
   public ZipArchiveEntry() {
      super("");
   }
}
