// Stand-in for Velocity's API (not served by any registry): only what the plugin and the stand-in proxy call.
package com.velocitypowered.api.event.proxy;

/** Fired when the proxy shuts down. */
public final class ProxyShutdownEvent {
}
