// The stand-in Bukkit server (stubs/): not a Minecraft server, only enough of one to load the plugin jar, run its
// scheduler tasks, commands and listeners, and let console lines stand for players joining, chatting and leaving.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandMap;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.AsyncPlayerPreLoginEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.RegisteredListener;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPluginLoader;
import org.bukkit.plugin.messaging.Messenger;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;

public final class StandInServer implements Server, PluginManager, BukkitScheduler, CommandMap, ServicesManager {
    private static final long TICK_MS = 50L;
    private final PrintStream out;
    private final File pluginsFolder;
    private final Logger logger = Logger.getLogger("Server");
    private final JavaPluginLoader loader = new JavaPluginLoader(this);
    private final List<Plugin> plugins = new ArrayList<>();
    private final Map<String, Command> commands = new ConcurrentHashMap<>();
    private final Map<String, StandInPlayer> players = new ConcurrentHashMap<>();
    private final Map<UUID, String> seen = new ConcurrentHashMap<>();
    private final Set<String> channels = ConcurrentHashMap.newKeySet();
    private final Map<Integer, Task> tasks = new ConcurrentHashMap<>();
    private final AtomicInteger taskIds = new AtomicInteger();
    private final ScheduledExecutorService async = new ScheduledThreadPoolExecutor(4);
    private final ScheduledExecutorService main;
    private volatile Thread mainThread;
    private final ConsoleCommandSender console = new ConsoleCommandSender() {
        @Override
        public void sendMessage(String message) {
            print(message);
        }

        @Override
        public String getName() {
            return "CONSOLE";
        }

        @Override
        public boolean hasPermission(String name) {
            return true;
        }
    };

    /** The one world every player is in. */
    final World world = new World() {
        @Override
        public String getName() {
            return "world";
        }
    };

    public StandInServer(File pluginsFolder, PrintStream out) {
        this.pluginsFolder = pluginsFolder;
        this.out = out;
        this.main = new ScheduledThreadPoolExecutor(1, runnable -> mainThread = new Thread(runnable, "Server thread"));
        Logger root = Logger.getLogger("");
        for (Handler handler : root.getHandlers()) {
            root.removeHandler(handler);
        }
        root.addHandler(new Handler() {
            @Override
            public void publish(LogRecord record) {
                print("[" + record.getLevel() + "] [" + record.getLoggerName() + "] " + record.getMessage());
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
        Bukkit.setServer(this);
    }

    /** Starts the server with the plugin jars named, in order, then runs console lines from standard input until "stop". */
    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer(new File("plugins"), System.out);
        for (String jar : args) {
            server.load(new File(jar));
        }
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = input.readLine()) != null && server.handle(line)) {
            // one console line at a time
        }
        server.stop();
        System.exit(0);
    }

    /** Loads the plugin jar, then enables the plugin. */
    public Plugin load(File jar) throws Exception {
        Plugin plugin = loader.loadPlugin(jar, pluginsFolder);
        plugins.add(plugin);
        sync(() -> loader.enablePlugin(plugin));
        return plugin;
    }

    /** Disables every plugin and ends the scheduler. */
    public void stop() {
        for (Plugin plugin : plugins) {
            sync(() -> loader.disablePlugin(plugin));
            cancelTasks(plugin);
        }
        main.shutdown();
        async.shutdown();
    }

    /** Runs one console line; false for "stop". */
    public boolean handle(String line) {
        String[] words = line.trim().split(" +", 3);
        if (line.startsWith("/")) {
            sync(() -> dispatchOrWarn(console, line.substring(1)));
            return true;
        }
        StandInPlayer player = words.length > 1 ? players.get(words[1].toLowerCase(Locale.ROOT)) : null;
        switch (words[0]) {
            case "stop":
                return false;
            case "join":
                if (words.length > 1) {
                    join(words[1], words.length > 2 ? words[2] : "127.0.0.1");
                } else {
                    print("no player ");
                }
                break;
            case "tab":
                String rest = line.substring(line.indexOf("tab") + 3).replaceFirst("^ +", "");
                sync(() -> tab(rest));
                break;
            case "op":
            case "as":
            case "chat":
            case "quit":
                if (player == null) {
                    print("no player " + (words.length > 1 ? words[1] : ""));
                } else if (words[0].equals("op")) {
                    player.op = true;
                } else if (words[0].equals("as")) {
                    sync(() -> playerCommand(player, words.length > 2 ? words[2] : "/"));
                } else if (words[0].equals("chat")) {
                    chat(player, words.length > 2 ? words[2] : "");
                } else {
                    sync(() -> remove(player));
                }
                break;
            default:
                if (!words[0].isEmpty()) {
                    print("unknown line: " + line);
                }
        }
        return true;
    }

    private void join(String name, String ip) {
        try {
            UUID uniqueId = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
            InetAddress address = InetAddress.getByName(ip);
            AsyncPlayerPreLoginEvent preLogin = new AsyncPlayerPreLoginEvent(name, address, uniqueId);
            callEvent(preLogin);
            if (preLogin.getLoginResult() != AsyncPlayerPreLoginEvent.Result.ALLOWED) {
                print("[denied " + name + "] " + preLogin.getKickMessage());
                return;
            }
            players.put(name.toLowerCase(Locale.ROOT), new StandInPlayer(this, name, uniqueId, new InetSocketAddress(address, 25565)));
            seen.put(uniqueId, name);
        } catch (Exception e) {
            logger.log(Level.WARNING, "join failed", e);
        }
    }

    private void chat(StandInPlayer player, String message) {
        AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, message, new HashSet<Player>(players.values()));
        callEvent(event);
        if (!event.isCancelled()) {
            print("<" + player.getName() + "> " + event.getMessage());
        }
    }

    private void playerCommand(StandInPlayer player, String message) {
        PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(player, message);
        callEvent(event);
        if (!event.isCancelled()) {
            dispatchOrWarn(player, event.getMessage().substring(1));
        }
    }

    private void dispatchOrWarn(CommandSender sender, String commandLine) {
        if (!dispatch(sender, commandLine)) {
            sender.sendMessage("Unknown command: " + commandLine.split(" ")[0]);
        }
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
        String[] words = (rest.startsWith("/") ? rest.substring(1) : rest).split(" ", -1);
        Command command = getCommand(words[0]);
        if (command == null) {
            sender.sendMessage("Unknown command: " + words[0]);
            return;
        }
        print("[tab] " + String.join(", ", command.tabComplete(sender, words[0], Arrays.copyOfRange(words, 1, words.length))));
    }

    void remove(StandInPlayer player) {
        players.remove(player.getName().toLowerCase(Locale.ROOT));
    }

    void print(String text) {
        synchronized (out) {
            out.println(text);
            out.flush();
        }
    }

    /** Runs the task on the server thread and waits for it. */
    private void sync(Runnable task) {
        try {
            if (isPrimaryThread()) {
                task.run();
            } else {
                main.submit(task).get();
            }
        } catch (Exception e) {
            logger.log(Level.SEVERE, "task failed", e.getCause() != null ? e.getCause() : e);
        }
    }

    @Override
    public PluginManager getPluginManager() {
        return this;
    }

    @Override
    public BukkitScheduler getScheduler() {
        return this;
    }

    @Override
    public CommandMap getCommandMap() {
        return this;
    }

    @Override
    public ConsoleCommandSender getConsoleSender() {
        return console;
    }

    @Override
    public Collection<? extends Player> getOnlinePlayers() {
        return new ArrayList<>(players.values());
    }

    @Override
    public boolean isPrimaryThread() {
        return Thread.currentThread() == mainThread;
    }

    /** A player who joined since the start, or one of that id with no name. */
    @Override
    public OfflinePlayer getOfflinePlayer(UUID id) {
        return new OfflinePlayer() {
            @Override
            public String getName() {
                return seen.get(id);
            }

            @Override
            public UUID getUniqueId() {
                return id;
            }
        };
    }

    /** Player ids come from their names, as on a server in offline mode. */
    @Override
    public boolean getOnlineMode() {
        return false;
    }

    @Override
    public Messenger getMessenger() {
        return new Messenger() {
            @Override
            public boolean isOutgoingChannelRegistered(Plugin plugin, String channel) {
                return channels.contains(channel);
            }

            @Override
            public void registerOutgoingPluginChannel(Plugin plugin, String channel) {
                channels.add(channel);
            }
        };
    }

    @Override
    public ServicesManager getServicesManager() {
        return this;
    }

    // PluginManager

    @Override
    public Plugin getPlugin(String name) {
        for (Plugin plugin : plugins) {
            if (plugin.getName().equalsIgnoreCase(name)) {
                return plugin;
            }
        }
        return null;
    }

    @Override
    public Plugin[] getPlugins() {
        return plugins.toArray(new Plugin[0]);
    }

    @Override
    public void registerEvents(Listener listener, Plugin plugin) {
        Set<Method> methods = new HashSet<>(Arrays.asList(listener.getClass().getMethods()));
        methods.addAll(Arrays.asList(listener.getClass().getDeclaredMethods()));
        for (Method method : methods) {
            if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1
                    && Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
                HandlerList.register(new RegisteredListener(listener, plugin, method));
            }
        }
    }

    private void callEvent(Event event) {
        for (RegisteredListener handler : HandlerList.getRegisteredListeners()) {
            try {
                handler.callEvent(event);
            } catch (Throwable e) {
                logger.log(Level.SEVERE, "Could not pass event " + event.getClass().getSimpleName() + " to " + handler.getPlugin().getName(), e);
            }
        }
    }

    // CommandMap

    @Override
    public boolean register(String fallbackPrefix, Command command) {
        commands.putIfAbsent(fallbackPrefix.toLowerCase(Locale.ROOT) + ":" + command.getName().toLowerCase(Locale.ROOT), command);
        for (String alias : command.getAliases()) {
            commands.putIfAbsent(alias.toLowerCase(Locale.ROOT), command);
        }
        return commands.putIfAbsent(command.getName().toLowerCase(Locale.ROOT), command) == null;
    }

    private Command getCommand(String name) {
        return commands.get(name.toLowerCase(Locale.ROOT));
    }

    /** Runs "label args..." (without the slash); false when no command has that label. */
    private boolean dispatch(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" ", -1);
        Command command = getCommand(words[0]);
        if (command == null) {
            return false;
        }
        command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        return true;
    }

    // ServicesManager

    /** No plugin on the stand-in server provides a service. */
    @Override
    public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) {
        return null;
    }

    // BukkitScheduler

    private BukkitTask schedule(Plugin plugin, Runnable task, long delay, long period, boolean isAsync) {
        Task scheduled = new Task(taskIds.incrementAndGet(), plugin);
        tasks.put(scheduled.id, scheduled);
        Runnable body = () -> {
            try {
                task.run();
            } catch (Throwable e) {
                logger.log(Level.WARNING, "Task #" + scheduled.id + " for " + plugin.getName() + " generated an exception", e);
            } finally {
                if (period <= 0) {
                    tasks.remove(scheduled.id);
                }
            }
        };
        ScheduledExecutorService executor = isAsync ? async : main;
        scheduled.future = period > 0
                ? executor.scheduleAtFixedRate(body, delay * TICK_MS, period * TICK_MS, TimeUnit.MILLISECONDS)
                : executor.schedule(body, delay * TICK_MS, TimeUnit.MILLISECONDS);
        return scheduled;
    }

    @Override
    public BukkitTask runTask(Plugin plugin, Runnable task) {
        return schedule(plugin, task, 0, 0, false);
    }

    @Override
    public BukkitTask runTaskLater(Plugin plugin, Runnable task, long delay) {
        return schedule(plugin, task, delay, 0, false);
    }

    @Override
    public BukkitTask runTaskTimer(Plugin plugin, Runnable task, long delay, long period) {
        return schedule(plugin, task, delay, Math.max(1, period), false);
    }

    @Override
    public BukkitTask runTaskAsynchronously(Plugin plugin, Runnable task) {
        return schedule(plugin, task, 0, 0, true);
    }

    @Override
    public BukkitTask runTaskLaterAsynchronously(Plugin plugin, Runnable task, long delay) {
        return schedule(plugin, task, delay, 0, true);
    }

    @Override
    public BukkitTask runTaskTimerAsynchronously(Plugin plugin, Runnable task, long delay, long period) {
        return schedule(plugin, task, delay, Math.max(1, period), true);
    }

    @Override
    public <T> Future<T> callSyncMethod(Plugin plugin, Callable<T> task) {
        return main.submit(task);
    }

    @Override
    public void cancelTasks(Plugin plugin) {
        for (Task task : tasks.values()) {
            if (task.plugin == plugin) {
                task.cancel();
            }
        }
    }

    private final class Task implements BukkitTask {
        private final int id;
        private final Plugin plugin;
        private volatile Future<?> future;

        Task(int id, Plugin plugin) {
            this.id = id;
            this.plugin = plugin;
        }

        void cancel() {
            tasks.remove(id);
            Future<?> running = future;
            if (running != null) {
                running.cancel(false);
            }
        }
    }
}
