package welsara;

/** The string functions that Kotlin-compiled code calls, under another name, and the placeholder replacement. */
final class TextHelper extends HolderBase {

   static String replace(CharSequence text, CharSequence key, String value) {
      return KeyReplacer.replace(text, key, value);
   }
}
