/*
 * Looks up the permission-hook prefix for a fixed UUID each time get() is called.
 */
package welsara;

import java.util.UUID;

final class UuidPrefixSupplier extends Action implements Function0 {
   protected final UUID uuid;

   @Override
   public final Object get() {
      return VaultPermissionHook.INSTANCE.getPrefix(this.uuid);
   }

   UuidPrefixSupplier(UUID uuid) {
      super(0);
      this.uuid = uuid;
   }

}
