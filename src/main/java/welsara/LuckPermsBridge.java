package welsara;

import java.util.UUID;

import net.luckperms.api.LuckPerms;
import net.luckperms.api.LuckPermsProvider;
import net.luckperms.api.model.user.User;

import org.jetbrains.annotations.NotNull;

final class LuckPermsBridge {
   protected static final LuckPermsBridge INSTANCE;
   private static String[] strings;

   static {
      initStrings();
      INSTANCE = new LuckPermsBridge();
   }

   public final Object getApi() {
      return LuckPermsProvider.get();
   }

   public final LuckPerms asLuckPerms(@NotNull Object api) {
      if (api == null) {
         throw new NullPointerException(strings[0]);
      } else {
         return (LuckPerms)api;
      }
   }

   public final User asUser(@NotNull Object user) {
      if (user == null) {
         throw new NullPointerException(strings[1]);
      } else {
         return (User)user;
      }
   }

   public final Object loadUser(@NotNull Object api, @NotNull String uuid) {
      if (!IdentifierUtils.isUuid(uuid)) {
         return null;
      } else {
         return this.asLuckPerms(api).getUserManager().loadUser(UUID.fromString(uuid)).join();
      }
   }

   public final String getPrefix(@NotNull Object user) {
      return this.asUser(user).getCachedData().getMetaData().getPrefix();
   }

   public final String getDisplayPrefix(@NotNull Object user) {
      return this.asUser(user).getCachedData().getMetaData().getPrefix();
   }

   public final boolean hasPermission(@NotNull Object user, @NotNull String permission) {
      return this.asUser(user).getCachedData().getPermissionData().checkPermission(permission).asBoolean();
   }

   private LuckPermsBridge() {
   }

   private static final void initStrings() {
      strings = new String[]{StringDecoder.decode("", 1686628763), StringDecoder.decode("", 363829759)};
   }

   public final String getSuffix(@NotNull Object user) {
      return this.asUser(user).getCachedData().getMetaData().getSuffix();
   }
}
