package welsara;

class Texts extends HolderBase {
   private static String[] strings;

   static {
      initStrings();
   }

   private static final void initStrings() {
      strings = new String[]{StringDecoder.decode("", -1163894860), StringDecoder.decode("", -347420596), StringDecoder.decode("", 1393669680), StringDecoder.decode("", 1515580758), StringDecoder.decode("", -2023585174), StringDecoder.decode("", -1251539798), StringDecoder.decode("", -197070570), StringDecoder.decode("", -102300097), StringDecoder.decode("", 1430480189), StringDecoder.decode("", 1883631909), StringDecoder.decode("", 429246135), StringDecoder.decode("", -615413523), StringDecoder.decode("", -992967645)};
   }
}
