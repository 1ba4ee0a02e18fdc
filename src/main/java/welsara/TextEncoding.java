package welsara;

import java.nio.charset.Charset;

/** The charset of Kotlin's file and byte conversions (Charsets.UTF_8) under another name. */
final class TextEncoding {
   static final Charset charset = TextCharsets.UTF_8;

   private TextEncoding() {
   }
}
