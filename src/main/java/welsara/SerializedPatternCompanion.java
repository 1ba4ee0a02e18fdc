package welsara;

final class SerializedPatternCompanion {

   public SerializedPatternCompanion(DefaultConstructorMarker bootstrap) {
      this();
   }

   private SerializedPatternCompanion() {
   }
}
