package welsara;

import java.util.Collection;
import java.util.UUID;

import net.md_5.bungee.api.ProxyServer;
import net.md_5.bungee.api.config.ConfigurationAdapter;
import net.md_5.bungee.api.connection.ProxiedPlayer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** The BungeeCord proxy (platform 1) as the plugin sees it: its plugins, its servers, and the groups and permissions its config gives players. */
@Platform(1)
final class BungeeProxy {
   static final BungeeProxy INSTANCE = new BungeeProxy();

   private BungeeProxy() {
   }

   /** Whether a BungeeCord proxy runs this plugin. */
   public final boolean isAvailable() {
      return ProxyServer.getInstance() != null;
   }

   /** Whether the proxy config puts the player, by name or by UUID, in the group. */
   public final boolean isInGroup(@NotNull String name, @NotNull String uuid, @NotNull String group) {
      ConfigurationAdapter adapter = ProxyServer.getInstance().getConfigurationAdapter();
      return containsIgnoreCase(adapter.getGroups(name), group) || containsIgnoreCase(adapter.getGroups(uuid), group);
   }

   /** Whether the player has the permission: asked of the player when online, else of the groups the proxy config gives them. */
   public final boolean hasPermission(@NotNull String name, @NotNull String uuid, @NotNull String permission) {
      ProxyServer proxy = ProxyServer.getInstance();
      ProxiedPlayer player = IdentifierUtils.isUuid(uuid) ? proxy.getPlayer(UUID.fromString(uuid)) : proxy.getPlayer(name);
      if (player != null) {
         return player.hasPermission(permission);
      } else {
         ConfigurationAdapter adapter = proxy.getConfigurationAdapter();
         for (String key : new String[]{name, uuid}) {
            for (String group : adapter.getGroups(key)) {
               if (adapter.getPermissions(group).contains(permission)) {
                  return true;
               }
            }
         }

         return false;
      }
   }

   /** The proxy's plugin of that name, or null when it is not installed. */
   @Nullable
   public final Object getPlugin(@NotNull String name) {
      return ProxyServer.getInstance().getPluginManager().getPlugin(name);
   }

   /** The names of the servers behind the proxy. */
   @NotNull
   public final Collection getPlayers() {
      return ProxyServer.getInstance().getServers().keySet();
   }

   private static boolean containsIgnoreCase(Collection<String> values, String value) {
      for (String entry : values) {
         if (entry.equalsIgnoreCase(value)) {
            return true;
         }
      }

      return false;
   }
}
