package welsara;

import java.io.FilenameFilter;
import java.util.Locale;

/** Filters for the files of the plugin's folders. */
final class FileFilters {
   /** Jar files: the libraries downloaded into a folder. */
   static final FilenameFilter jarFilter = (dir, name) -> name.toLowerCase(Locale.ROOT).endsWith(".jar");

   private FileFilters() {
   }
}
