/*
 * Looks up the permission-hook prefix for the sender's underlying source, lazily, and wraps it as
 * a Message.
 */
package welsara;

final class PrefixSupplier extends Action implements Function0 {
   protected final PlatformSender source;

   @Override
   public final Object get() {
      String prefix = VaultPermissionHook.INSTANCE.getPrefix(this.source.getSource());
      return Message.wrap(prefix);
   }

   PrefixSupplier(PlatformSender source) {
      super(0);
      this.source = source;
   }

}
