/*
 * Holds 42 decoded strings in a private static array that is filled once, when the class is
 * initialized. The static block comes before initValues in the text, but it runs at class
 * initialization and can call the method. Because the values field has no initializer of its own,
 * the array assigned by the block is not replaced afterwards. Each entry comes from
 * StringDecoder.decode with an empty first argument and a distinct int second argument.
 */
package welsara;

class EncodedStrings extends MessageKeys {

   static {
      initValues();
   }

   private static final void initValues() {
      values = new String[]{StringDecoder.decode("", -1924925700), StringDecoder.decode("", 1654326225), StringDecoder.decode("", 1170338677), StringDecoder.decode("", -638944056), StringDecoder.decode("", -1568100057), StringDecoder.decode("", 1477031738), StringDecoder.decode("", -877572389), StringDecoder.decode("", 199038671), StringDecoder.decode("", 689090606), StringDecoder.decode("", -498459871), StringDecoder.decode("", 2136482435), StringDecoder.decode("", -867936051), StringDecoder.decode("", 990471556), StringDecoder.decode("", 1240175914), StringDecoder.decode("", -1321381138), StringDecoder.decode("", -1822505618), StringDecoder.decode("", -298974679), StringDecoder.decode("", 262511919), StringDecoder.decode("", 1420732285), StringDecoder.decode("", 1280395716), StringDecoder.decode("", -1142626454), StringDecoder.decode("", 2096007616), StringDecoder.decode("", 1636657271), StringDecoder.decode("", -843596792), StringDecoder.decode("", 2099428568), StringDecoder.decode("", -790674623), StringDecoder.decode("", 1028415814), StringDecoder.decode("", 610944481), StringDecoder.decode("", -1393105083), StringDecoder.decode("", 154611981), StringDecoder.decode("", -1553045520), StringDecoder.decode("", 2037928956), StringDecoder.decode("", -84298295), StringDecoder.decode("", 854782504), StringDecoder.decode("", -2091912665), StringDecoder.decode("", -81725841), StringDecoder.decode("", 245394982), StringDecoder.decode("", -1020490673), StringDecoder.decode("", -1239584483), StringDecoder.decode("", 308755578), StringDecoder.decode("", 834918699), StringDecoder.decode("", -1640954588)};
   }

   private static String[] values;
}
