package welsara;

import java.util.UUID;

final class UuidPrefixSupplier extends Action implements Function0 {
   protected final UUID uuid;

   @Override
   public final Object get() {
      String prefix = VaultPermissionHook.INSTANCE.getPrefix(this.uuid);
      return prefix;
   }

   UuidPrefixSupplier(UUID uuid) {
      super(0);
      this.uuid = uuid;
   }

}
