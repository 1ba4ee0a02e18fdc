package welsara;

/**
 * Stand-in for the decoder of the code's hidden strings: it decodes nothing. Every hidden string reads as the
 * letter s followed by its key in decimal ("s-5" for key -5), so that different hidden strings stay different.
 */
final class StringDecoder {
   private StringDecoder() {
   }

   static String decode(String s, int key) {
      return "s" + key;
   }
}
