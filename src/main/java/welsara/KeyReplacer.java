package welsara;

/** Replaces every occurrence of a key in a text with the text of a value. */
class KeyReplacer {
   static final KeyReplacer INSTANCE = new KeyReplacer();
   static final KeyReplacer instance = INSTANCE;

   KeyReplacer() {
   }

   static String replace(CharSequence text, CharSequence key, Object value) {
      return text.toString().replace(key, String.valueOf(value));
   }
}
