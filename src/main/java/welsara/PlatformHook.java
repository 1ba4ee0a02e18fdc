package welsara;

import com.velocitypowered.api.proxy.ProxyServer;

import org.jetbrains.annotations.NotNull;

/** The Velocity proxy as the permission and join checks see it: whether the plugin runs on one, and its plugins by id. */
@Priority(2)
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
}
