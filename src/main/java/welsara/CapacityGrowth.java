/*
 * Turns an expected element count into an initial capacity for a hash table with a 0.75 load
 * factor, clamping very large counts to Integer.MAX_VALUE.
 */
package welsara;

class CapacityGrowth extends CapacityStringTable {

   // Converts an expected size into a hash table capacity for a 0.75 load factor
   public static final int growCapacity(int size) {
      // Negative sizes come back unchanged; 0, 1 and 2 give size + 1; below 2^30 the result is
      // size / 0.75 + 1 truncated, so 12 gives 17; anything from 2^30 up gives Integer.MAX_VALUE.
      return size < 0 ? size : (size < 3 ? size + 1 : (size < MAX_CAPACITY ? (int) ((float) size / 0.75F + 1.0F) : Integer.MAX_VALUE));
   }

   private static final void initStrings10() {
      strings10 = new String[]{StringDecoder.decode("", 761188015), StringDecoder.decode("", 1754206057), StringDecoder.decode("", -1271865018), StringDecoder.decode("", -1241007887), StringDecoder.decode("", -1344110383), StringDecoder.decode("", 692738715), StringDecoder.decode("", 935676994), StringDecoder.decode("", 163848824), StringDecoder.decode("", 1832882568), StringDecoder.decode("", 1190074079), StringDecoder.decode("", -92409580), StringDecoder.decode("", 1619000614), StringDecoder.decode("", 663835275)};
   }

   private static final int MAX_CAPACITY;
   private static String[] strings10;

   static {
      MAX_CAPACITY = 1073741824;
      initStrings10();
   }
}
