package welsara;

final class UtilityHolder {
   private UtilityHolder() {
   }

   public UtilityHolder(Bootstrap marker) {
      this();
   }
}
