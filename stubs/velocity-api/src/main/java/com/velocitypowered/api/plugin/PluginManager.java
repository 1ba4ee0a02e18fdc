// Stand-in for Velocity's API (not served by any registry): only what the plugin and the stand-in proxy call.
package com.velocitypowered.api.plugin;

import java.util.Optional;

public interface PluginManager {
    Optional<PluginContainer> getPlugin(String id);

    /** The container of a plugin's main class instance. */
    Optional<PluginContainer> fromInstance(Object instance);
}
