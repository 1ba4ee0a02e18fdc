// The stand-in BungeeCord proxy (stubs/): not a proxy, only enough of one to load a plugin jar through BungeeCord's
// PluginManager, run its scheduler tasks, commands and listeners, and let console lines stand for players connecting to servers.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Formatter;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;

import net.md_5.bungee.api.CommandSender;
import net.md_5.bungee.api.Favicon;
import net.md_5.bungee.api.ProxyConfig;
import net.md_5.bungee.api.ProxyServer;
import net.md_5.bungee.api.ReconnectHandler;
import net.md_5.bungee.api.Title;
import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.config.ConfigurationAdapter;
import net.md_5.bungee.api.config.ListenerInfo;
import net.md_5.bungee.api.config.ServerInfo;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.event.PlayerDisconnectEvent;
import net.md_5.bungee.api.event.ServerConnectEvent;
import net.md_5.bungee.api.event.ServerConnectedEvent;
import net.md_5.bungee.api.plugin.Plugin;
import net.md_5.bungee.api.plugin.PluginManager;
import net.md_5.bungee.api.scheduler.TaskScheduler;

/** The proxy is its own config (PluginManager asks it for the disabled commands and whether to log commands) and configuration adapter. */
public final class StandInProxy extends ProxyServer implements ProxyConfig, ConfigurationAdapter {
    private final PrintStream out;
    private final File pluginsFolder;
    private final Logger logger = Logger.getLogger("BungeeCord");
    private final Map<String, StandInProxiedPlayer> players = new ConcurrentHashMap<>();
    private final Map<String, ServerInfo> servers = new ConcurrentHashMap<>();
    private final StandInScheduler scheduler;
    private final PluginManager pluginManager;
    private final CommandSender console = new CommandSender() {
        @Override
        public String getName() {
            return "CONSOLE";
        }

        @Override
        public void sendMessage(String message) {
            print(message);
        }

        @Override
        public void sendMessages(String... messages) {
            for (String message : messages) {
                print(message);
            }
        }

        @Override
        public void sendMessage(BaseComponent... message) {
            print(BaseComponent.toLegacyText(message));
        }

        @Override
        public void sendMessage(BaseComponent message) {
            print(message.toLegacyText());
        }

        @Override
        public Collection<String> getGroups() {
            return Collections.emptyList();
        }

        @Override
        public void addGroups(String... groups) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void removeGroups(String... groups) {
            throw new UnsupportedOperationException();
        }

        @Override
        public boolean hasPermission(String permission) {
            return true;
        }

        @Override
        public void setPermission(String permission, boolean value) {
            throw new UnsupportedOperationException();
        }

        @Override
        public Collection<String> getPermissions() {
            return Collections.emptyList();
        }
    };

    public StandInProxy(File pluginsFolder, PrintStream out) {
        this.pluginsFolder = pluginsFolder;
        this.out = out;
        Logger root = Logger.getLogger("");
        for (Handler handler : root.getHandlers()) {
            root.removeHandler(handler);
        }
        // BungeeCord logs with {0} parameters, which the formatter fills in.
        Formatter formatter = new SimpleFormatter();
        root.addHandler(new Handler() {
            @Override
            public void publish(LogRecord record) {
                print("[" + record.getLevel() + "] [" + record.getLoggerName() + "] " + formatter.formatMessage(record));
                if (record.getThrown() != null) {
                    synchronized (out) {
                        record.getThrown().printStackTrace(out);
                    }
                }
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        });
        ProxyServer.setInstance(this);
        this.scheduler = new StandInScheduler(logger);
        this.pluginManager = new PluginManager(this);
    }

    /** Starts the proxy with the plugin jars named, then runs console lines from standard input until "stop". */
    public static void main(String[] args) throws Exception {
        StandInProxy proxy = new StandInProxy(new File("plugins"), System.out);
        File[] jars = new File[args.length];
        for (int i = 0; i < args.length; i++) {
            jars[i] = new File(args[i]);
        }
        proxy.load(jars);
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = input.readLine()) != null && proxy.handle(line)) {
            // one console line at a time
        }
        proxy.stop();
        System.exit(0);
    }

    /**
     * Copies the plugin jars into the plugins folder, then loads and enables every plugin there; gives the plugins of
     * the jars named, in order. BungeeCord's PluginManager loads only once, so every jar is named in the one call.
     */
    public List<Plugin> load(File... jars) throws Exception {
        pluginsFolder.mkdirs();
        List<File> copies = new ArrayList<>();
        for (File jar : jars) {
            File copy = new File(pluginsFolder, jar.getName());
            Files.copy(jar.toPath(), copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
            copies.add(copy.getAbsoluteFile());
        }
        pluginManager.detectPlugins(pluginsFolder);
        pluginManager.loadPlugins();
        pluginManager.enablePlugins();
        List<Plugin> loaded = new ArrayList<>();
        for (File copy : copies) {
            for (Plugin plugin : pluginManager.getPlugins()) {
                if (plugin.getFile().getAbsoluteFile().equals(copy)) {
                    loaded.add(plugin);
                }
            }
        }
        return loaded;
    }

    /** Disables every plugin and ends the scheduler. */
    @Override
    public void stop() {
        for (Plugin plugin : pluginManager.getPlugins()) {
            try {
                plugin.onDisable();
            } catch (Throwable e) {
                logger.log(Level.SEVERE, "Exception disabling plugin " + plugin.getDescription().getName(), e);
            }
            scheduler.cancel(plugin);
        }
        scheduler.shutdown();
    }

    /** Runs one console line; false for "stop". */
    public boolean handle(String line) {
        String[] words = line.trim().split(" +", 3);
        if (line.startsWith("/")) {
            dispatchOrWarn(console, line.substring(1));
            return true;
        }
        StandInProxiedPlayer player = words.length > 1 ? players.get(words[1].toLowerCase(Locale.ROOT)) : null;
        switch (words[0]) {
            case "stop":
                return false;
            case "connect":
                String[] target = words.length > 2 ? words[2].split(" +") : new String[0];
                if (target.length == 2) {
                    connect(words[1], target[0], target[1]);
                } else {
                    print("unknown line: " + line);
                }
                break;
            case "tab":
                tab(line.substring(line.indexOf("tab") + 3).replaceFirst("^ +", ""));
                break;
            case "op":
            case "as":
            case "quit":
                if (player == null) {
                    print("no player " + (words.length > 1 ? words[1] : ""));
                } else if (words[0].equals("op")) {
                    player.op = true;
                } else if (words[0].equals("as")) {
                    dispatchOrWarn(player, withoutSlash(words.length > 2 ? words[2] : ""));
                } else {
                    remove(player);
                }
                break;
            default:
                if (!words[0].isEmpty()) {
                    print("unknown line: " + line);
                }
        }
        return true;
    }

    /** The player (made on the first connect) connects to the server (made on first use), unless a listener cancels it. */
    private void connect(String name, String ip, String serverName) {
        StandInProxiedPlayer player = players.get(name.toLowerCase(Locale.ROOT));
        if (player == null) {
            try {
                UUID uniqueId = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
                InetSocketAddress address = new InetSocketAddress(InetAddress.getByName(ip), 25565);
                player = new StandInProxiedPlayer(this, name, uniqueId, address);
            } catch (Exception e) {
                logger.log(Level.WARNING, "connect failed", e);
                return;
            }
            players.put(name.toLowerCase(Locale.ROOT), player);
        }
        ServerConnectEvent.Reason reason = player.getServer() == null ? ServerConnectEvent.Reason.JOIN_PROXY : ServerConnectEvent.Reason.COMMAND;
        ServerConnectEvent event = pluginManager.callEvent(new ServerConnectEvent(player, server(serverName), reason, null));
        if (!player.isConnected()) {
            return;
        }
        if (event.isCancelled()) {
            if (player.getServer() == null) {
                remove(player);
            }
            return;
        }
        player.server = new StandInServerInfo.Connection(event.getTarget());
        pluginManager.callEvent(new ServerConnectedEvent(player, player.server));
    }

    /** Prints the completions of "[as NAME] /label args" for the console or that player. */
    private void tab(String rest) {
        CommandSender sender = console;
        if (rest.startsWith("as ")) {
            String[] parts = rest.substring(3).split(" ", 2);
            sender = players.get(parts[0].toLowerCase(Locale.ROOT));
            if (sender == null) {
                print("no player " + parts[0]);
                return;
            }
            rest = parts.length > 1 ? parts[1] : "";
        }
        String commandLine = withoutSlash(rest);
        List<String> suggestions = new ArrayList<>();
        if (!pluginManager.dispatchCommand(sender, commandLine, suggestions)) {
            sender.sendMessage("Unknown command: " + commandLine.split(" ")[0]);
            return;
        }
        print("[tab] " + String.join(", ", suggestions));
    }

    private void dispatchOrWarn(CommandSender sender, String commandLine) {
        if (!pluginManager.dispatchCommand(sender, commandLine)) {
            sender.sendMessage("Unknown command: " + commandLine.split(" ")[0]);
        }
    }

    private static String withoutSlash(String text) {
        return text.startsWith("/") ? text.substring(1) : text;
    }

    /** The player leaves the proxy: PlayerDisconnectEvent, once. */
    void remove(StandInProxiedPlayer player) {
        if (players.remove(player.getName().toLowerCase(Locale.ROOT), player)) {
            pluginManager.callEvent(new PlayerDisconnectEvent(player));
        }
    }

    boolean isOnline(StandInProxiedPlayer player) {
        return players.get(player.getName().toLowerCase(Locale.ROOT)) == player;
    }

    private ServerInfo server(String name) {
        return servers.computeIfAbsent(name, key -> new StandInServerInfo(this, key, 25566 + servers.size()));
    }

    void print(String text) {
        synchronized (out) {
            out.println(text);
            out.flush();
        }
    }

    @Override
    public String getName() {
        return "BungeeCord";
    }

    @Override
    public String getVersion() {
        return "stand-in";
    }

    /** No translations: the key and its arguments as they are. */
    @Override
    public String getTranslation(String name, Object... args) {
        StringBuilder text = new StringBuilder(name);
        for (Object arg : args) {
            text.append(' ').append(arg);
        }
        return text.toString();
    }

    @Override
    public Logger getLogger() {
        return logger;
    }

    @Override
    public Collection<ProxiedPlayer> getPlayers() {
        return new ArrayList<>(players.values());
    }

    @Override
    public ProxiedPlayer getPlayer(String name) {
        return players.get(name.toLowerCase(Locale.ROOT));
    }

    @Override
    public ProxiedPlayer getPlayer(UUID uniqueId) {
        for (ProxiedPlayer player : players.values()) {
            if (player.getUniqueId().equals(uniqueId)) {
                return player;
            }
        }
        return null;
    }

    /** The servers named on connect lines so far. */
    @Override
    public Map<String, ServerInfo> getServers() {
        return Collections.unmodifiableMap(servers);
    }

    @Override
    public ServerInfo getServerInfo(String name) {
        return servers.get(name);
    }

    @Override
    public PluginManager getPluginManager() {
        return pluginManager;
    }

    @Override
    public ConfigurationAdapter getConfigurationAdapter() {
        return this;
    }

    @Override
    public CommandSender getConsole() {
        return console;
    }

    @Override
    public File getPluginsFolder() {
        return pluginsFolder;
    }

    @Override
    public TaskScheduler getScheduler() {
        return scheduler;
    }

    @Override
    public int getOnlineCount() {
        return players.size();
    }

    @Override
    public void broadcast(String message) {
        console.sendMessage(message);
        for (ProxiedPlayer player : players.values()) {
            player.sendMessage(message);
        }
    }

    @Override
    public void broadcast(BaseComponent... message) {
        console.sendMessage(message);
        for (ProxiedPlayer player : players.values()) {
            player.sendMessage(message);
        }
    }

    @Override
    public void broadcast(BaseComponent message) {
        broadcast(new BaseComponent[] {message});
    }

    @Override
    public Collection<String> getDisabledCommands() {
        return Collections.emptyList();
    }

    @Override
    public ProxyConfig getConfig() {
        return this;
    }

    // Not called by the plugin nor by BungeeCord's PluginManager.

    @Override public void setConfigurationAdapter(ConfigurationAdapter adapter) { throw new UnsupportedOperationException(); }
    @Override public ReconnectHandler getReconnectHandler() { throw new UnsupportedOperationException(); }
    @Override public void setReconnectHandler(ReconnectHandler handler) { throw new UnsupportedOperationException(); }
    @Override public void stop(String reason) { throw new UnsupportedOperationException(); }
    @Override public void registerChannel(String channel) { throw new UnsupportedOperationException(); }
    @Override public void unregisterChannel(String channel) { throw new UnsupportedOperationException(); }
    @Override public Collection<String> getChannels() { throw new UnsupportedOperationException(); }
    @Override public String getGameVersion() { throw new UnsupportedOperationException(); }
    @Override public int getProtocolVersion() { throw new UnsupportedOperationException(); }

    @Override
    public ServerInfo constructServerInfo(String name, InetSocketAddress address, String motd, boolean restricted) {
        throw new UnsupportedOperationException();
    }

    @Override
    public ServerInfo constructServerInfo(String name, SocketAddress address, String motd, boolean restricted) {
        throw new UnsupportedOperationException();
    }

    @Override public Collection<ProxiedPlayer> matchPlayer(String partialName) { throw new UnsupportedOperationException(); }
    @Override public Title createTitle() { throw new UnsupportedOperationException(); }
    @Override public ProxyServer.Unsafe unsafe() { throw new UnsupportedOperationException(); }

    // ProxyConfig

    /** Commands are not logged, as on the stand-in Bukkit server. */
    @Override
    public boolean isLogCommands() {
        return false;
    }

    @Override public int getTimeout() { throw new UnsupportedOperationException(); }
    @Override public String getUuid() { throw new UnsupportedOperationException(); }
    @Override public Collection<ListenerInfo> getListeners() { throw new UnsupportedOperationException(); }
    @Override public boolean isOnlineMode() { throw new UnsupportedOperationException(); }
    @Override public int getRemotePingCache() { throw new UnsupportedOperationException(); }
    @Override public int getPlayerLimit() { throw new UnsupportedOperationException(); }
    @Override public int getServerConnectTimeout() { throw new UnsupportedOperationException(); }
    @Override public int getRemotePingTimeout() { throw new UnsupportedOperationException(); }
    @Override public int getThrottle() { throw new UnsupportedOperationException(); }
    @Override public boolean isIpForward() { throw new UnsupportedOperationException(); }
    @Override public String getFavicon() { throw new UnsupportedOperationException(); }
    @Override public Favicon getFaviconObject() { throw new UnsupportedOperationException(); }

    // ConfigurationAdapter: nothing is configured, so no player is in a group and no group has a permission.

    @Override
    public Collection<String> getGroups(String player) {
        return Collections.emptyList();
    }

    @Override
    public Collection<String> getPermissions(String group) {
        return Collections.emptyList();
    }

    @Override public void load() { throw new UnsupportedOperationException(); }
    @Override public int getInt(String path, int def) { throw new UnsupportedOperationException(); }
    @Override public String getString(String path, String def) { throw new UnsupportedOperationException(); }
    @Override public boolean getBoolean(String path, boolean def) { throw new UnsupportedOperationException(); }
    @Override public Collection<?> getList(String path, Collection<?> def) { throw new UnsupportedOperationException(); }
}
