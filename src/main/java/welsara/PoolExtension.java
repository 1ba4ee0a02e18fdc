package welsara;

import java.util.concurrent.ThreadFactory;

import net.md_5.bungee.api.plugin.Plugin;
import net.md_5.bungee.api.scheduler.GroupedThreadFactory;

/**
 * Makes the pool's threads on BungeeCord, which wants a plugin's threads in that plugin's thread group; used by
 * {@link BatchWriter} when the platform is the proxy (mode 1).
 */
final class PoolExtension {
   static final PoolExtension INSTANCE = new PoolExtension();

   private PoolExtension() {
   }

   public final ThreadFactory create(PluginBridge plugin) {
      return new GroupedThreadFactory((Plugin) plugin, plugin.getName());
   }
}
