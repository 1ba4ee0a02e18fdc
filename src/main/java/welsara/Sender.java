package welsara;

final class Sender {
   private static String[] strings;

   static {
      initStrings();
   }

   public final void handle(int value) {
      DatabaseSession.setHistoryLimit(value);
   }

   private Sender() {
   }

   public Sender(DefaultConstructorMarker bootstrap) {
      this();
   }

   private static final void initStrings() {
      strings = new String[]{StringDecoder.decode("", 1682676840), StringDecoder.decode("", 85741575), StringDecoder.decode("", -1491789044), StringDecoder.decode("", -657157625), StringDecoder.decode("", -2122778298), StringDecoder.decode("", -1623909136), StringDecoder.decode("", -1524552131), StringDecoder.decode("", -1440274891), StringDecoder.decode("", -1257957912), StringDecoder.decode("", -2052705020)};
   }
}
