package welsara;

class Messages3 extends MessagesBase {
   private static String[] messages;

   static {
      initStrings();
   }

   private static final void initStrings() {
      messages = new String[]{StringDecoder.decode("", -1060950559), StringDecoder.decode("", -713403639), StringDecoder.decode("", 1320370121), StringDecoder.decode("", 2066759611)};
   }
}
