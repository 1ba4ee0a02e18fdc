package welsara;

final class ValueGetter extends Action implements Supplier2 {
   protected final CommandSender2 source;

   @Override
   public final Object get() {
      String prefix = VaultPermissionHook.INSTANCE.getPrefix(this.source.getSource());
      return Message.wrap(prefix);
   }

   ValueGetter(CommandSender2 source) {
      super(0);
      this.source = source;
   }

}
