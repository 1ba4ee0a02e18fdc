/*
 * Defers a Vault suffix lookup for one uuid until get is called.
 */
package welsara;

import java.util.UUID;

final class NameLookupSupplier extends Action implements Function0 {

   @Override
   public final Object get() {
      return VaultPermissionHook.INSTANCE.getSuffix(this.uuid);
   }

   NameLookupSupplier(UUID uuid) {
      super(0);
      this.uuid = uuid;
   }

   protected final UUID uuid;
}
