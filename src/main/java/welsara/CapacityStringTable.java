/*
 * Holds a table of seven strings, decoded once when the class is first initialized and kept in a
 * private static array.
 */
package welsara;

class CapacityStringTable {
   private static String[] strings;

   static {
      initStrings();
   }

   private static final void initStrings() {
      strings = new String[]{StringDecoder.decode("", -871338839), StringDecoder.decode("", 2018687144), StringDecoder.decode("", 2118097363), StringDecoder.decode("", 780767447), StringDecoder.decode("", 851819387), StringDecoder.decode("", 438485031), StringDecoder.decode("", 1659397523)};
   }
}
