// Stand-in for Velocity's API (not served by any registry): only what the plugin calls.
package com.velocitypowered.api.proxy;

import java.util.Collection;

import com.velocitypowered.api.command.CommandManager;
import com.velocitypowered.api.plugin.PluginManager;
import com.velocitypowered.api.proxy.server.RegisteredServer;

public interface ProxyServer {
    CommandManager getCommandManager();

    PluginManager getPluginManager();

    Collection<RegisteredServer> getAllServers();
}
