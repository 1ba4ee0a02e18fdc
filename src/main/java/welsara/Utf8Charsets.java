/*
 * Builds a codec for a named charset, falling back to the platform default, and marks whether the
 * resolved charset is UTF-8 by canonical name or alias.
 */
package welsara;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.charset.UnsupportedCharsetException;

abstract class Utf8Charsets {
   protected static final String utf8Name = "UTF8";
   /**
    * Example: "UTF8" resolves to the charset named "UTF-8", which isUtf8 matches, so this shared
    * codec is marked as UTF-8.
    */
   protected static final Codec utf8Codec = createCodec(utf8Name);

   public static final Codec createCodec(String charset) {
      // Unknown charset names fall back to the platform default
      Charset resolved = Charset.defaultCharset();
      if (charset != null) {
         try {
            resolved = Charset.forName(charset);
         } catch (UnsupportedCharsetException e) {
         }
      }

      boolean utf8 = isUtf8(resolved.name());
      return new CharsetCodec(resolved, utf8);
   }

   static final boolean isUtf8(String $this$isUtf8) {
      // A null name is checked as the default charset's name.
      if ($this$isUtf8 == null) {
         $this$isUtf8 = Charset.defaultCharset().name();
      }

      if (StandardCharsets.UTF_8.name().equalsIgnoreCase($this$isUtf8)) {
         return true;
      }

      for (String alias : StandardCharsets.UTF_8.aliases()) {
         if (alias.equalsIgnoreCase($this$isUtf8)) {
            return true;
         }
      }

      return false;
   }
}
