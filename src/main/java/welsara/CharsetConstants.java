package welsara;

import java.nio.charset.Charset;

/** The default charset of Kotlin's file readers (Charsets.UTF_8) under another name. */
final class CharsetConstants {
   static final Charset DEFAULT = TextCharsets.UTF_8;

   private CharsetConstants() {
   }
}
