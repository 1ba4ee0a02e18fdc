/*
 * Reacts to BungeeCord server events for a player. A connect attempt that is not cancelled is
 * passed to the history loader. Once the player reaches a server whose lowercased name is not in
 * the ignored list, an add-if-absent task runs with the player's name, UUID and address. Unless
 * the player also holds either of two permission nodes, the player is recorded in the data store.
 * All collaborators are fetched from the PluginBridge once, in the constructor, and kept in final
 * fields.
 */
package welsara;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import net.md_5.bungee.api.connection.Server;
import net.md_5.bungee.api.event.ServerConnectEvent;
import net.md_5.bungee.api.event.ServerConnectedEvent;
import net.md_5.bungee.event.EventHandler;

import org.jetbrains.annotations.NotNull;

public final class ServerConnectListener implements BungeeListener {

    public final DataStore getStore() {
        return store;
    }

    public final Config getConfig() {
        return config;
    }

    public final HostInfo getDatabase() {
        return database;
    }

    public final BatchWriter getMessenger() {
        return messenger;
    }

    @EventHandler
    public final void onServerConnect(@NotNull ServerConnectEvent event) {

        // Cancelled attempts are skipped so history is not loaded for a connection that will not
        // happen.
        if (event.isCancelled()) return;

        database.historyLoader.onConnect(event);
    }

    @EventHandler
    public final void onServerConnected(@NotNull ServerConnectedEvent event) {

        // The player is resolved once through the bridge and reused for the task, the permission
        // checks and the store.
        PlatformSender player = services.fromSession(event.getPlayer());

        List ignoredServers = config.settings().getIgnoredServers();
        Server server = event.getServer();
        Checks.checkNotNullExpressionValue(server, strings[0]);
        String serverName = server.getInfo().getName();
        Locale ENGLISH = Locale.ENGLISH;
        if (serverName == null)
            throw new NullPointerException(strings[1]);
        // Locale.ENGLISH keeps the lowercasing independent of the server's default locale; a match
        // needs the ignored list itself to hold lowercase names.
        String lowerServerName = serverName.toLowerCase(ENGLISH);
        if (ignoredServers.contains(lowerServerName)) return;

        // The task is invoked directly with run on the event thread rather than being handed to a
        // scheduler.
        new AddIfAbsentTask(services, player.getName(), player.getUniqueId(), player.getAddress()).run();

        String[] permissions = new String[]{strings[2], strings[3]};
        String[] permissionsCopy = Arrays.copyOf(permissions, permissions.length);

        int length = permissionsCopy.length;

        boolean any = false;

        // The scan stops at the first node the player holds. For example, holding only the second
        // node still sets any and skips the store.
        for (int index = 0; index < length; ++index) {
            String permission = permissionsCopy[index];
            boolean result = player.hasPermission(permission);
            if (result) {
                any = true;
                break;
            }
        }
        // Only players who hold neither node are recorded.
        if (!(any)) {
            store.record(player.getName(), player.getUniqueId(), player.getAddress());
        }


    }

    public final PluginBridge getServices() {
        return services;
    }


    public ServerConnectListener(@NotNull PluginBridge services) {
        super();
        this.services = services;
        // Each dependency is looked up by class; a cast fails at construction if the bridge
        // returns another type.
        store = (DataStore) this.services.getPlugin(DataStore.class);
        config = (Config) this.services.getPlugin(Config.class);
        database = (HostInfo) this.services.getPlugin(HostInfo.class);
        messenger = (BatchWriter) this.services.getPlugin(BatchWriter.class);
    }

    private final DataStore store;
    private final Config config;
    private final HostInfo database;
    private final BatchWriter messenger;
    private final PluginBridge services;

    private static String[] strings;

    private final static void initStrings() {
        strings = new String[]{
                StringDecoder.decode("", 2041875849),
                StringDecoder.decode("", 1925237404),
                StringDecoder.decode("", -1868049197),
                StringDecoder.decode("", 130383314),
                StringDecoder.decode("", 1085989686)
        };
    }

    static {
        initStrings();
    }
}
