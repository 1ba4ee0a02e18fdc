package welsara;

import java.util.UUID;

final class UuidConverter extends Action implements Function0 {
   protected final UUID uuid;

   @Override
   public final Object get() {
      String prefix = VaultPermissionHook.INSTANCE.getPrefix(this.uuid);
      return prefix;
   }

   UuidConverter(UUID uuid) {
      super(0);
      this.uuid = uuid;
   }

}
