// Part of the stand-in Bukkit server (stubs/): a player logged in from the console with "join NAME [IP]".
package standin;

import java.net.InetSocketAddress;
import java.util.UUID;

import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

final class StandInPlayer implements Player {
    private final StandInServer server;
    private final String name;
    private final UUID uniqueId;
    private final InetSocketAddress address;
    boolean op;

    StandInPlayer(StandInServer server, String name, UUID uniqueId, InetSocketAddress address) {
        this.server = server;
        this.name = name;
        this.uniqueId = uniqueId;
        this.address = address;
    }

    @Override
    public void sendMessage(String message) {
        server.print("[to " + name + "] " + message);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getDisplayName() {
        return name;
    }

    @Override
    public boolean hasPermission(String permission) {
        return op;
    }

    @Override
    public UUID getUniqueId() {
        return uniqueId;
    }

    @Override
    public InetSocketAddress getAddress() {
        return address;
    }

    @Override
    public void sendPluginMessage(Plugin source, String channel, byte[] message) {
        server.print("[plugin message to " + name + " on " + channel + "] " + message.length + " bytes");
    }

    @Override
    public void kickPlayer(String message) {
        server.print("[kicked " + name + "] " + message);
        server.remove(this);
    }

    @Override
    public World getWorld() {
        return server.world;
    }
}
