// The stand-in Velocity proxy (stubs/): not a proxy, only enough of one to build a plugin's main class, fire its initialise and shutdown events, run its scheduler tasks, commands and listeners, and let console lines stand for players connecting to servers.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.Reader;
import java.lang.reflect.Constructor;
import java.lang.reflect.Parameter;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.logging.Formatter;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velocitypowered.api.command.CommandManager;
import com.velocitypowered.api.command.CommandSource;
import com.velocitypowered.api.event.EventManager;
import com.velocitypowered.api.event.player.ServerPreConnectEvent;
import com.velocitypowered.api.event.proxy.ProxyInitializeEvent;
import com.velocitypowered.api.event.proxy.ProxyShutdownEvent;
import com.velocitypowered.api.plugin.PluginContainer;
import com.velocitypowered.api.plugin.PluginDescription;
import com.velocitypowered.api.plugin.PluginManager;
import com.velocitypowered.api.plugin.annotation.DataDirectory;
import com.velocitypowered.api.proxy.ConsoleCommandSource;
import com.velocitypowered.api.proxy.Player;
import com.velocitypowered.api.proxy.ProxyServer;
import com.velocitypowered.api.proxy.server.RegisteredServer;
import com.velocitypowered.api.proxy.server.ServerInfo;
import com.velocitypowered.api.scheduler.Scheduler;
import javax.inject.Inject;
import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.serializer.legacy.LegacyComponentSerializer;

/** The proxy is also its plugin manager. */
public final class StandInVelocity implements ProxyServer, PluginManager {
    private final PrintStream out;
    private final File pluginsFolder;
    private final Logger logger = Logger.getLogger("Velocity");
    private final List<Loaded> plugins = new CopyOnWriteArrayList<>();
    private final Map<String, StandInVelocityPlayer> players = new ConcurrentHashMap<>();
    private final Map<String, RegisteredServer> servers = new LinkedHashMap<>();
    private final StandInEventManager events;
    private final StandInVelocityScheduler scheduler;
    private final StandInCommandManager commands;
    private final ConsoleCommandSource console = new ConsoleCommandSource() {
        @Override
        public boolean hasPermission(String permission) {
            return true;
        }

        @Override
        public void sendMessage(Component message) {
            print(legacy(message));
        }
    };

    public StandInVelocity(File pluginsFolder, PrintStream out) {
        this.pluginsFolder = pluginsFolder;
        this.out = out;
        Logger root = Logger.getLogger("");
        for (Handler handler : root.getHandlers()) {
            root.removeHandler(handler);
        }
        // A message logged with {0} parameters has them filled in.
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
        this.events = new StandInEventManager(this, logger);
        this.scheduler = new StandInVelocityScheduler(this, logger);
        this.commands = new StandInCommandManager(logger);
    }

    /** Starts the proxy with the plugin jars named, in order, then runs console lines from standard input until "stop". */
    public static void main(String[] args) throws Exception {
        StandInVelocity proxy = new StandInVelocity(new File("plugins"), System.out);
        for (String jar : args) {
            try {
                proxy.load(new File(jar));
            } catch (Exception e) {
                proxy.logger.log(Level.SEVERE, "Could not load plugin " + jar, e);
            }
        }
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = input.readLine()) != null && proxy.handle(line)) {
            // one console line at a time
        }
        proxy.stop();
        System.exit(0);
    }

    /**
     * Builds the main class that the jar's velocity-plugin.json names through its @Inject constructor, registers it as
     * a listener and fires ProxyInitializeEvent to that plugin's listeners; gives the main class instance.
     */
    public Object load(File jar) throws Exception {
        JsonObject json;
        try (JarFile file = new JarFile(jar)) {
            JarEntry entry = file.getJarEntry("velocity-plugin.json");
            if (entry == null) {
                throw new IllegalArgumentException(jar + " has no velocity-plugin.json");
            }
            try (Reader reader = new InputStreamReader(file.getInputStream(entry), StandardCharsets.UTF_8)) {
                json = JsonParser.parseReader(reader).getAsJsonObject();
            }
        }
        String id = json.get("id").getAsString();
        String name = json.has("name") ? json.get("name").getAsString() : id;
        String version = json.has("version") ? json.get("version").getAsString() : null;
        ClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, StandInVelocity.class.getClassLoader());
        Class<?> mainClass = Class.forName(json.get("main").getAsString(), true, loader);
        Constructor<?> constructor = null;
        for (Constructor<?> candidate : mainClass.getDeclaredConstructors()) {
            if (candidate.isAnnotationPresent(Inject.class)) {
                constructor = candidate;
            }
        }
        if (constructor == null) {
            constructor = mainClass.getDeclaredConstructor();
        }
        Parameter[] parameters = constructor.getParameters();
        Object[] values = new Object[parameters.length];
        for (int i = 0; i < parameters.length; i++) {
            Class<?> type = parameters[i].getType();
            if (type == ProxyServer.class) {
                values[i] = this;
            } else if (type == Logger.class) {
                values[i] = Logger.getLogger(name);
            } else if (type == Path.class && parameters[i].isAnnotationPresent(DataDirectory.class)) {
                Path dataDirectory = new File(pluginsFolder, name).toPath();
                Files.createDirectories(dataDirectory);
                values[i] = dataDirectory;
            } else {
                throw new IllegalArgumentException("Nothing to inject into " + parameters[i] + " of " + constructor);
            }
        }
        constructor.setAccessible(true);
        Object instance = constructor.newInstance(values);
        plugins.add(new Loaded(id, name, version, instance));
        events.register(instance, instance);
        events.fire(new ProxyInitializeEvent(), instance);
        return instance;
    }

    /** Fires ProxyShutdownEvent, then cancels every task and ends the scheduler. */
    public void stop() {
        events.fire(new ProxyShutdownEvent());
        scheduler.shutdown();
    }

    /** Runs one console line; false for "stop". */
    public boolean handle(String line) {
        String[] words = line.trim().split(" +", 3);
        if (line.startsWith("/")) {
            executeOrWarn(console, line.substring(1));
            return true;
        }
        StandInVelocityPlayer player = words.length > 1 ? players.get(words[1].toLowerCase(Locale.ROOT)) : null;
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
                    executeOrWarn(player, withoutSlash(words.length > 2 ? words[2] : ""));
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

    /**
     * The player (made on first use) connects to the server (made on first use) unless a listener denies it; a denied
     * player on no server yet is left without a word from the proxy (the plugin tells the player itself).
     */
    private void connect(String name, String ip, String serverName) {
        StandInVelocityPlayer player = players.get(name.toLowerCase(Locale.ROOT));
        if (player == null) {
            try {
                UUID uniqueId = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
                InetSocketAddress address = new InetSocketAddress(InetAddress.getByName(ip), 25565);
                player = new StandInVelocityPlayer(this, name, uniqueId, address);
            } catch (Exception e) {
                logger.log(Level.WARNING, "connect failed", e);
                return;
            }
            players.put(name.toLowerCase(Locale.ROOT), player);
        }
        RegisteredServer server = server(serverName);
        ServerPreConnectEvent event = events.fire(new ServerPreConnectEvent(player, server)).join();
        if (!player.isActive()) {
            return;
        }
        if (event.getResult().isAllowed()) {
            player.server = server::getServerInfo;
        } else if (player.server == null) {
            remove(player);
        }
    }

    /** Prints the completions of "[as NAME] /label args" for the console or that player. */
    private void tab(String rest) {
        CommandSource source = console;
        if (rest.startsWith("as ")) {
            String[] parts = rest.substring(3).split(" ", 2);
            source = players.get(parts[0].toLowerCase(Locale.ROOT));
            if (source == null) {
                print("no player " + parts[0]);
                return;
            }
            rest = parts.length > 1 ? parts[1] : "";
        }
        String commandLine = withoutSlash(rest);
        if (commands.usable(source, commandLine) == null) {
            source.sendMessage(Component.text("Unknown command: " + commandLine.split(" ")[0]));
            return;
        }
        print("[tab] " + String.join(", ", commands.offerSuggestions(source, commandLine).join()));
    }

    private void executeOrWarn(CommandSource source, String commandLine) {
        if (!commands.executeAsync(source, commandLine).join()) {
            source.sendMessage(Component.text("Unknown command: " + commandLine.split(" ")[0]));
        }
    }

    private static String withoutSlash(String text) {
        return text.startsWith("/") ? text.substring(1) : text;
    }

    void remove(StandInVelocityPlayer player) {
        players.remove(player.getUsername().toLowerCase(Locale.ROOT), player);
    }

    boolean isOnline(StandInVelocityPlayer player) {
        return players.get(player.getUsername().toLowerCase(Locale.ROOT)) == player;
    }

    private RegisteredServer server(String name) {
        synchronized (servers) {
            return servers.computeIfAbsent(name, key -> {
                ServerInfo info = new ServerInfo(key);
                return () -> info;
            });
        }
    }

    /** The plugin's id, for log lines. */
    String describe(Object plugin) {
        return fromInstance(plugin).map(container -> container.getDescription().getId()).orElse(String.valueOf(plugin));
    }

    static String legacy(Component component) {
        return LegacyComponentSerializer.legacySection().serialize(component);
    }

    void print(String text) {
        synchronized (out) {
            out.println(text);
            out.flush();
        }
    }

    @Override
    public CommandManager getCommandManager() {
        return commands;
    }

    @Override
    public PluginManager getPluginManager() {
        return this;
    }

    @Override
    public EventManager getEventManager() {
        return events;
    }

    @Override
    public Scheduler getScheduler() {
        return scheduler;
    }

    /** The servers named on connect lines so far. */
    @Override
    public Collection<RegisteredServer> getAllServers() {
        synchronized (servers) {
            return new ArrayList<>(servers.values());
        }
    }

    @Override
    public Collection<Player> getAllPlayers() {
        return new ArrayList<>(players.values());
    }

    @Override
    public ConsoleCommandSource getConsoleCommandSource() {
        return console;
    }

    // PluginManager

    @Override
    public Optional<PluginContainer> getPlugin(String id) {
        return plugins.stream().filter(plugin -> plugin.id.equals(id)).findFirst().map(PluginContainer.class::cast);
    }

    @Override
    public Optional<PluginContainer> fromInstance(Object instance) {
        return plugins.stream().filter(plugin -> plugin.instance == instance).findFirst().map(PluginContainer.class::cast);
    }

    /** A loaded plugin: its container, described by its velocity-plugin.json. */
    private static final class Loaded implements PluginContainer, PluginDescription {
        private final String id;
        private final String name;
        private final String version;
        private final Object instance;

        Loaded(String id, String name, String version, Object instance) {
            this.id = id;
            this.name = name;
            this.version = version;
            this.instance = instance;
        }

        @Override
        public PluginDescription getDescription() {
            return this;
        }

        @Override
        public String getId() {
            return id;
        }

        @Override
        public Optional<String> getName() {
            return Optional.of(name);
        }

        @Override
        public Optional<String> getVersion() {
            return Optional.ofNullable(version);
        }
    }
}
