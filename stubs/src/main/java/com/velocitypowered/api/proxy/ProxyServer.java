// Stand-in for Velocity's API (not served by any registry): only what the plugin calls.
package com.velocitypowered.api.proxy;

import com.velocitypowered.api.command.CommandManager;
import com.velocitypowered.api.plugin.PluginManager;

public interface ProxyServer {
    CommandManager getCommandManager();

    PluginManager getPluginManager();
}
