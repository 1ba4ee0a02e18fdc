package welsara;

final class HelperHolder {

   public HelperHolder(Bootstrap bootstrap) {
      this();
   }

   private HelperHolder() {
   }
}
