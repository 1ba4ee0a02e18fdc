package welsara;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import com.velocitypowered.api.proxy.ProxyServer;
import com.velocitypowered.api.proxy.server.RegisteredServer;

import org.jetbrains.annotations.NotNull;

/** The Velocity proxy as the permission and join checks see it: whether the plugin runs on one, and its plugins by id. */
@Platform(2)
final class PlatformHook {
   protected static final PlatformHook INSTANCE = new PlatformHook();

   private PlatformHook() {
   }

   public final boolean isAvailable() {
      return PluginState.lock.isEnabled() && PluginState.lock.getPlugin() instanceof VelocityPlugin;
   }

   public final Object getPlugin(@NotNull String id) {
      return this.getProxy().getPluginManager().getPlugin(id).orElse(null);
   }

   private final ProxyServer getProxy() {
      return ((VelocityPlugin) PluginState.lock.getPlugin()).getProxy();
   }

   /** The names of the servers behind the proxy. */
   @NotNull
   public final Collection getServers() {
      List names = new ArrayList();
      for (RegisteredServer server : this.getProxy().getAllServers()) {
         names.add(server.getServerInfo().getName());
      }
      return names;
   }
}
