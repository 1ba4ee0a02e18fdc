// Stand-in for Velocity's API (not served by any registry): only what the plugin and the stand-in proxy call.
package com.velocitypowered.api.proxy;

import java.util.Collection;

import com.velocitypowered.api.command.CommandManager;
import com.velocitypowered.api.event.EventManager;
import com.velocitypowered.api.plugin.PluginManager;
import com.velocitypowered.api.proxy.server.RegisteredServer;
import com.velocitypowered.api.scheduler.Scheduler;

public interface ProxyServer {
    CommandManager getCommandManager();

    PluginManager getPluginManager();

    EventManager getEventManager();

    Scheduler getScheduler();

    Collection<RegisteredServer> getAllServers();

    Collection<Player> getAllPlayers();

    ConsoleCommandSource getConsoleCommandSource();
}
