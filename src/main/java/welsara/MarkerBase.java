package welsara;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** File reading and writing that Kotlin-compiled code calls (part of Kotlin's FilesKt); Marker2 and FileMarker are names of the facade. */
class MarkerBase {
   public static final byte[] read(File file) throws IOException {
      try (FileInputStream input = new FileInputStream(file)) {
         return input.readAllBytes();
      }
   }

   public static final void write(File file, String text, Charset charset, int mask, Object marker) throws IOException {
      if ((mask & 2) != 0) {
         charset = StandardCharsets.UTF_8;
      }

      try (FileOutputStream output = new FileOutputStream(file)) {
         output.write(text.getBytes(charset));
      }
   }
}
