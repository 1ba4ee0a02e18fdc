// Stand-in for Velocity's API (not served by any registry): only what the plugin calls.
package com.velocitypowered.api.proxy;

import com.velocitypowered.api.command.CommandManager;

public interface ProxyServer {
    CommandManager getCommandManager();
}
