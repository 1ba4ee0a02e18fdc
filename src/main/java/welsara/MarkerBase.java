package welsara;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;

import kotlin.io.FilesKt;
import kotlin.text.Charsets;

/** File reading and writing that Kotlin-compiled code calls (part of Kotlin's FilesKt); Marker2 and FileMarker are names of the facade. */
class MarkerBase {
   public static final byte[] read(File file) throws IOException {
      return FilesKt.readBytes(file);
   }

   public static final void write(File file, String text, Charset charset, int mask, Object marker) throws IOException {
      FilesKt.writeText(file, text, (mask & 2) != 0 ? Charsets.UTF_8 : charset);
   }
}
