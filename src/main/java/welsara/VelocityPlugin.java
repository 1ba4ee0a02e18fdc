package welsara;

import com.velocitypowered.api.proxy.ProxyServer;

/** The plugin's bridge on a Velocity proxy: a {@link PluginBridge} that also holds the proxy it runs on. */
@Platform(2)
interface VelocityPlugin extends PluginBridge {
   ProxyServer getProxy();
}
