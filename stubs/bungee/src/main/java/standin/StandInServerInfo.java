// Part of the stand-in BungeeCord proxy (stubs/): a server behind the proxy, made when a connect line first names it.
package standin;

import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.md_5.bungee.api.Callback;
import net.md_5.bungee.api.CommandSender;
import net.md_5.bungee.api.ServerPing;
import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.config.ServerInfo;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.connection.Server;

final class StandInServerInfo implements ServerInfo {
    private final StandInProxy proxy;
    private final String name;
    private final InetSocketAddress address;

    StandInServerInfo(StandInProxy proxy, String name, int port) {
        this.proxy = proxy;
        this.name = name;
        this.address = new InetSocketAddress("127.0.0.1", port);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public InetSocketAddress getAddress() {
        return address;
    }

    @Override
    public SocketAddress getSocketAddress() {
        return address;
    }

    /** The players whose connection is to this server. */
    @Override
    public Collection<ProxiedPlayer> getPlayers() {
        List<ProxiedPlayer> on = new ArrayList<>();
        for (ProxiedPlayer player : proxy.getPlayers()) {
            if (player.getServer() != null && player.getServer().getInfo() == this) {
                on.add(player);
            }
        }
        return on;
    }

    /** No server is restricted. */
    @Override
    public boolean canAccess(CommandSender sender) {
        return true;
    }

    @Override public String getMotd() { throw new UnsupportedOperationException(); }
    @Override public boolean isRestricted() { throw new UnsupportedOperationException(); }
    @Override public String getPermission() { throw new UnsupportedOperationException(); }
    @Override public void sendData(String channel, byte[] data) { throw new UnsupportedOperationException(); }
    @Override public boolean sendData(String channel, byte[] data, boolean queue) { throw new UnsupportedOperationException(); }
    @Override public void ping(Callback<ServerPing> callback) { throw new UnsupportedOperationException(); }

    /** A player's connection to a server, from a connect that no listener cancelled. */
    static final class Connection implements Server {
        private final ServerInfo info;

        Connection(ServerInfo info) {
            this.info = info;
        }

        @Override
        public ServerInfo getInfo() {
            return info;
        }

        @Override
        public InetSocketAddress getAddress() {
            return info.getAddress();
        }

        @Override
        public SocketAddress getSocketAddress() {
            return info.getSocketAddress();
        }

        @Override
        public boolean isConnected() {
            return true;
        }

        @Override public void sendData(String channel, byte[] data) { throw new UnsupportedOperationException(); }
        @Override public void disconnect(String reason) { throw new UnsupportedOperationException(); }
        @Override public void disconnect(BaseComponent... reason) { throw new UnsupportedOperationException(); }
        @Override public void disconnect(BaseComponent reason) { throw new UnsupportedOperationException(); }
        @Override public Server.Unsafe unsafe() { throw new UnsupportedOperationException(); }
    }
}
