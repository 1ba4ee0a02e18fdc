package welsara;

final class UtilityHolder {
   private UtilityHolder() {
   }

   public UtilityHolder(DefaultConstructorMarker marker) {
      this();
   }
}
