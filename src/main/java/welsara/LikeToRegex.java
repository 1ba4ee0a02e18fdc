package welsara;

/** Replaces every occurrence of a key in a text with the text of a value. */
class LikeToRegex {
   static final LikeToRegex INSTANCE = new LikeToRegex();
   static final LikeToRegex instance = INSTANCE;

   LikeToRegex() {
   }

   static String replace(CharSequence text, CharSequence key, Object value) {
      return text.toString().replace(key, String.valueOf(value));
   }
}
