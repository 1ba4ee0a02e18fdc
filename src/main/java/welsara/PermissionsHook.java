package welsara;

import org.jetbrains.annotations.NotNull;

/** {@link LuckPermsBridge} under the names the permission and placeholder checks use. */
final class PermissionsHook {
   protected static final PermissionsHook INSTANCE = new PermissionsHook();

   private PermissionsHook() {
   }

   public final Object getApi() {
      return LuckPermsBridge.INSTANCE.getApi();
   }

   public final Object getUser(@NotNull Object api, @NotNull String uuid) {
      return LuckPermsBridge.INSTANCE.loadUser(api, uuid);
   }

   public final boolean hasPermission(@NotNull Object user, @NotNull String permission) {
      return LuckPermsBridge.INSTANCE.hasPermission(user, permission);
   }

   public final String getPrefix(@NotNull Object user) {
      return LuckPermsBridge.INSTANCE.getPrefix(user);
   }

   public final String getSuffix(@NotNull Object user) {
      return LuckPermsBridge.INSTANCE.getSuffix(user);
   }
}
