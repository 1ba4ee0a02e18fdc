// Stand-in for Velocity's API (not served by any registry): only what the plugin calls.
package com.velocitypowered.api.plugin;

import java.util.Optional;

public interface PluginManager {
    Optional<PluginContainer> getPlugin(String id);
}
