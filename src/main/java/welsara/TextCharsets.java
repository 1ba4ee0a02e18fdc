package welsara;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** Kotlin's Charsets constants that the code reads. */
final class TextCharsets {
   static final Charset UTF_8 = StandardCharsets.UTF_8;

   private TextCharsets() {
   }
}
