package welsara;

final class SerializedPatternCompanion {

   public SerializedPatternCompanion(Bootstrap bootstrap) {
      this();
   }

   private SerializedPatternCompanion() {
   }
}
