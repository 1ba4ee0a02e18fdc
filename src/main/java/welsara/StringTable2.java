package welsara;

class StringTable2 extends ValueAppender {
   private static String[] strings4;

   static {
      initStrings4();
   }

   private static final void initStrings4() {
      String[] values = new String[28];
      int index = 0;
      String value = StringDecoder.decode("", 494749081);
      values[index] = value;
      index = 1;
      value = StringDecoder.decode("", 782116785);
      values[index] = value;
      index = 2;
      value = StringDecoder.decode("", 110195673);
      values[index] = value;
      index = 3;
      value = StringDecoder.decode("", -392641586);
      values[index] = value;
      index = 4;
      value = StringDecoder.decode("", 359962584);
      values[index] = value;
      index = 5;
      value = StringDecoder.decode("", -977670321);
      values[index] = value;
      index = 6;
      value = StringDecoder.decode("", -214079646);
      values[index] = value;
      index = 7;
      value = StringDecoder.decode("", 2003813616);
      values[index] = value;
      index = 8;
      value = StringDecoder.decode("", 886587993);
      values[index] = value;
      index = 9;
      value = StringDecoder.decode("", -1015705807);
      values[index] = value;
      index = 10;
      value = StringDecoder.decode("", 878014072);
      values[index] = value;
      index = 11;
      value = StringDecoder.decode("", -826064823);
      values[index] = value;
      index = 12;
      value = StringDecoder.decode("", -813740879);
      values[index] = value;
      index = 13;
      value = StringDecoder.decode("", 1817078796);
      values[index] = value;
      index = 14;
      value = StringDecoder.decode("", 930691815);
      values[index] = value;
      index = 15;
      value = StringDecoder.decode("", -1290165811);
      values[index] = value;
      index = 16;
      value = StringDecoder.decode("", -934260168);
      values[index] = value;
      index = 17;
      value = StringDecoder.decode("", -1511937361);
      values[index] = value;
      index = 18;
      value = StringDecoder.decode("", 1444885307);
      values[index] = value;
      index = 19;
      value = StringDecoder.decode("", 51114098);
      values[index] = value;
      index = 20;
      value = StringDecoder.decode("", 2062254947);
      values[index] = value;
      index = 21;
      value = StringDecoder.decode("", -452277759);
      values[index] = value;
      index = 22;
      value = StringDecoder.decode("", 947939348);
      values[index] = value;
      index = 23;
      value = StringDecoder.decode("", -478216762);
      values[index] = value;
      index = 24;
      value = StringDecoder.decode("", -357414532);
      values[index] = value;
      index = 25;
      value = StringDecoder.decode("", -66491659);
      values[index] = value;
      index = 26;
      value = StringDecoder.decode("", -2074804080);
      values[index] = value;
      index = 27;
      value = StringDecoder.decode("", 1066893708);
      values[index] = value;
      strings4 = values;
   }
}
