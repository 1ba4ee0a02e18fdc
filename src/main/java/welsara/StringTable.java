/*
 * Holds a private table of twenty strings built once when the class loads. The class extends
 * BuilderUtil and adds no methods of its own.
 */
package welsara;

class StringTable extends BuilderUtil {
   private static String[] strings;

   static {
      // Fills the table exactly once, during class initialization, before any other use of the
      // class.
      initStrings();
   }

   private static final void initStrings() {
      // Each of the twenty entries is the result of StringDecoder.decode with its own integer
      // argument. The results are computed once and kept for the life of the class.
      strings = new String[] {StringDecoder.decode("",
            -750790525),
            StringDecoder.decode("",
            -1733742791),
            StringDecoder.decode("",
            596610122),
            StringDecoder.decode("", -823826552),
            StringDecoder.decode("", 144864415),
            StringDecoder.decode("", 1317176652),
            StringDecoder.decode("", 2125264348),
            StringDecoder.decode("", 1197694098),
            StringDecoder.decode("", -629322038),
            StringDecoder.decode("", -1501553986),
            StringDecoder.decode("", 1685845354),
            StringDecoder.decode("", -1318562167),
            StringDecoder.decode("", -1584994159),
            StringDecoder.decode("", 254082657),
            StringDecoder.decode("", 934049961),
            StringDecoder.decode("", 1976295719),
            StringDecoder.decode("", 763302414),
            StringDecoder.decode("", 151568510),
            StringDecoder.decode("", 1058586092),
            StringDecoder.decode("", 2125243073)};
   }
}
