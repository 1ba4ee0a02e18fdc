// Stand-in for the Bukkit API (not served by any registry): only what the plugin and the stand-in server use.
package org.bukkit.entity;

import java.net.InetSocketAddress;

import org.bukkit.OfflinePlayer;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.messaging.PluginMessageRecipient;

public interface Player extends CommandSender, OfflinePlayer, PluginMessageRecipient {
    InetSocketAddress getAddress();

    String getDisplayName();

    void kickPlayer(String message);

    World getWorld();
}
