package welsara;

final class ValueGetter extends Action implements Supplier2 {
   protected final PlatformSender source;

   @Override
   public final Object get() {
      String prefix = VaultPermissionHook.INSTANCE.getPrefix(this.source.getSource());
      return Message.wrap(prefix);
   }

   ValueGetter(PlatformSender source) {
      super(0);
      this.source = source;
   }

}
