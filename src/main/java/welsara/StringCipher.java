package welsara;

/** Hidden strings under another name; hands on to the stand-in {@link StringDecoder}, which decodes nothing. */
final class StringCipher {
   private StringCipher() {
   }

   static String decode(String s, int key) {
      return StringDecoder.decode(s, key);
   }

   static String decrypt(String s, int key) {
      return StringDecoder.decode(s, key);
   }
}
