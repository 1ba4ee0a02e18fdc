package welsara;

class AppendableStringTable extends ValueAppender {
   private static String[] strings;

   static {
      initStrings();
   }

   private static final void initStrings() {
      String[] values = new String[28];
      values[0] = StringDecoder.decode("", 494749081);
      values[1] = StringDecoder.decode("", 782116785);
      values[2] = StringDecoder.decode("", 110195673);
      values[3] = StringDecoder.decode("", -392641586);
      values[4] = StringDecoder.decode("", 359962584);
      values[5] = StringDecoder.decode("", -977670321);
      values[6] = StringDecoder.decode("", -214079646);
      values[7] = StringDecoder.decode("", 2003813616);
      values[8] = StringDecoder.decode("", 886587993);
      values[9] = StringDecoder.decode("", -1015705807);
      values[10] = StringDecoder.decode("", 878014072);
      values[11] = StringDecoder.decode("", -826064823);
      values[12] = StringDecoder.decode("", -813740879);
      values[13] = StringDecoder.decode("", 1817078796);
      values[14] = StringDecoder.decode("", 930691815);
      values[15] = StringDecoder.decode("", -1290165811);
      values[16] = StringDecoder.decode("", -934260168);
      values[17] = StringDecoder.decode("", -1511937361);
      values[18] = StringDecoder.decode("", 1444885307);
      values[19] = StringDecoder.decode("", 51114098);
      values[20] = StringDecoder.decode("", 2062254947);
      values[21] = StringDecoder.decode("", -452277759);
      values[22] = StringDecoder.decode("", 947939348);
      values[23] = StringDecoder.decode("", -478216762);
      values[24] = StringDecoder.decode("", -357414532);
      values[25] = StringDecoder.decode("", -66491659);
      values[26] = StringDecoder.decode("", -2074804080);
      values[27] = StringDecoder.decode("", 1066893708);
      strings = values;
   }
}
