// Part of the stand-in Velocity proxy (stubs/velocity): a player on the proxy from the console with "connect NAME IP SERVER".
package standin;

import java.net.InetSocketAddress;
import java.util.Optional;
import java.util.UUID;

import com.velocitypowered.api.proxy.Player;
import com.velocitypowered.api.proxy.ServerConnection;
import com.velocitypowered.api.proxy.messages.ChannelIdentifier;
import net.kyori.adventure.text.Component;

final class StandInVelocityPlayer implements Player {
    private final StandInVelocity proxy;
    private final String name;
    private final UUID uniqueId;
    private final InetSocketAddress address;
    volatile boolean op;
    volatile ServerConnection server;

    StandInVelocityPlayer(StandInVelocity proxy, String name, UUID uniqueId, InetSocketAddress address) {
        this.proxy = proxy;
        this.name = name;
        this.uniqueId = uniqueId;
        this.address = address;
    }

    @Override
    public String getUsername() {
        return name;
    }

    @Override
    public UUID getUniqueId() {
        return uniqueId;
    }

    @Override
    public InetSocketAddress getRemoteAddress() {
        return address;
    }

    @Override
    public boolean isActive() {
        return proxy.isOnline(this);
    }

    /** The server of the last connect that no listener denied; empty before. */
    @Override
    public Optional<ServerConnection> getCurrentServer() {
        return Optional.ofNullable(server);
    }

    @Override
    public void disconnect(Component reason) {
        proxy.print("[kicked " + name + "] " + StandInVelocity.legacy(reason));
        proxy.remove(this);
    }

    /** The API stand-in's channel identifier keeps no name, so the line gives the size alone. */
    @Override
    public boolean sendPluginMessage(ChannelIdentifier identifier, byte[] data) {
        proxy.print("[plugin message to " + name + "] " + data.length + " bytes");
        return true;
    }

    /** Every permission after "op NAME", none before. */
    @Override
    public boolean hasPermission(String permission) {
        return op;
    }

    @Override
    public void sendMessage(Component message) {
        proxy.print("[to " + name + "] " + StandInVelocity.legacy(message));
    }
}
