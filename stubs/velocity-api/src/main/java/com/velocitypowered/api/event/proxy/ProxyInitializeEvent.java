// Stand-in for Velocity's API (not served by any registry): only what the plugin and the stand-in proxy call.
package com.velocitypowered.api.event.proxy;

/** Fired once the proxy has loaded its plugins. */
public final class ProxyInitializeEvent {
}
