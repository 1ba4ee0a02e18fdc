package welsara;

/** Kotlin's dropLast under another name: a text without its last characters. */
final class TextUtil {
   private TextUtil() {
   }

   static String dropLastChars(String text, int n) {
      return StringsKt.dropLast(text, n);
   }
}
