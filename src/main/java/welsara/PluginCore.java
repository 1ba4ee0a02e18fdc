/*
 * Drives the plugin's start and stop cycle and keeps the runtime state between them: modules,
 * registered listeners, the configuration store, a cache and an optional executor. start first
 * stops an instance that is already running, then loads modules, builds and registers the
 * platform's listener classes and sets the running flags. stop tears these down. The starting flag
 * blocks stop while start is in progress, and stopping marks the teardown window.
 */
package welsara;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

class PluginCore {
   private final PluginBridge plugin;
   protected PluginModule[] modules;
   protected CommandDispatcher loader;
   protected RegisteredCommand dataProvider;
   protected Map cache;
   protected long startTime;
   protected ClassLocator registry;
   protected PlatformSender sources;
   protected FileConfiguration2 store;
   protected ThreadPoolExecutor executor;
   protected AtomicBoolean running;
   protected AtomicBoolean starting;
   protected AtomicBoolean stopping;
   protected boolean debug;
   protected EventListener[] listeners = new EventListener[0];
   private static String[] messages;

   public PluginCore(PluginBridge plugin) {
      this.plugin = plugin;
      this.modules = PluginBridge.NO_PLUGINS;
      this.cache = new ConcurrentHashMap();
      this.running = new AtomicBoolean(false);
      this.starting = new AtomicBoolean(false);
      this.stopping = new AtomicBoolean(false);
      this.registry = new ClassLocator(plugin);
   }

   public PluginModule findModule(Class cls) {
      // Matches the exact runtime class, so subclasses of cls are not found; returns null when
      // nothing matches.
      for (PluginModule m : this.modules) {
         if (m.getClass() == cls) {
            return m;
         }
      }

      return null;
   }

   public void start() {
      try {
         // A second start first runs a full stop. starting is still false at this point, so stop
         // is not refused.
         if (this.running.get()) {
            this.plugin.getLogger().warning(messages[0]);
            this.stop();
         }

         this.startTime = System.currentTimeMillis();
         this.running.set(true);
         this.starting.set(true);
         this.sources = this.plugin.getServer2();

         try {
            // A failed broadcast is printed and start carries on.
            this.plugin.broadcast(messages[1]);
         } catch (Exception e) {
            e.printStackTrace();
         }

         this.store = this.plugin.getTaskScheduler();
         this.reloadModules();
         byte platform = this.plugin.getStatus();
         // Status 0 picks PluginListener, 1 picks BungeeListener, and any other value picks
         // VelocityListener.
         Class type = platform == 0 ? PluginListener.class : platform == 1 ? BungeeListener.class : VelocityListener.class;
         // Listener types are loaded with a PluginBridge constructor signature and the plugin as
         // the argument.
         this.listeners = (EventListener[]) this.registry.loadAll(type, new Class[]{PluginBridge.class}, new Object[]{this.plugin}).toArray(new EventListener[0]);
         this.plugin.registerListeners(this.listeners);
         this.plugin.getLogger().info(this.getVersionInfo());
         this.registry.refresh(false);
         this.debug = true;
      } finally {
         // Cleared even if start throws, so a later stop is not blocked; running stays true in
         // that case.
         this.starting.set(false);
      }

   }

   public void reloadModules() {
      // The modules field takes the loaded set, but onEnable runs on every module returned by
      // getAllPlugins.
      this.modules = this.plugin.getLoadedPlugins();
      PluginModule[] allModules = this.plugin.getAllPlugins();

      for (PluginModule module : allModules) {
         module.onEnable();
      }

   }

   public void stop() {
      // Refused, with only a log line, while start is still running.
      if (this.starting.get()) {
         this.plugin.getLogger().severe(messages[2]);
      } else {
         this.stopping.set(true);
         this.running.set(false);
         this.debug = false;

         this.plugin.unregisterListeners2(this.listeners);
         for (PluginModule module : this.modules) {
            module.reset();
         }

         this.plugin.saveConfig();
         this.plugin.onDisable2();
         this.store = null;
         this.cache.clear();
         // Waits at most two seconds for pending work; an interruption is printed and teardown
         // continues.
         ThreadPoolExecutor pool = this.executor;
         if (pool != null) {
            try {
               pool.shutdown();
               pool.awaitTermination(2L, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
               e.printStackTrace();
            }
         }

         this.plugin.getLogger().info(this.getVersion());
         this.sources = null;
         this.executor = null;
         this.stopping.set(false);
      }
   }

   public PlatformSender[] getSources() {
      RegisteredCommand provider = this.dataProvider;
      return provider != null ? provider.getSenders() : PlatformSender.EMPTY;
   }

   public int getSourceCount() {
      RegisteredCommand provider = this.dataProvider;
      return provider != null ? provider.getSenderCount() : 0;
   }

   public PluginModule[] getModules() {
      // Filtered from the plugin, not read from the modules field.
      return ItemFilter.filterItems(this.plugin);
   }

   public boolean registerIfPresent(String pluginName, EventListener[] listeners) {
      try {
         // Loading succeeds only if the named class is on the classpath, and the listeners are
         // registered only then.
         Class.forName(pluginName);
         this.plugin.registerListeners(listeners);
         return true;
      } catch (ClassNotFoundException e) {
         return false;
      }
   }

   public long getUptime() {
      // Before the first start, startTime is 0, so this returns the current epoch milliseconds.
      return System.currentTimeMillis() - this.startTime;
   }

   public String getVersion() {
      return 'v' + this.plugin.getVersionString() + messages[3];
   }

   public String getVersionInfo() {
      // Uptime here comes from the plugin, not from this class's getUptime.
      return 'v' + this.plugin.getVersionString() + messages[4] + this.plugin.getUptime() + messages[5];
   }

   private static final void initMessages() {
      messages = new String[]{StringDecoder.decode("", 1159532308), StringDecoder.decode("", -2130424352), StringDecoder.decode("", 965153861), StringDecoder.decode("", 1056737169), StringDecoder.decode("", -398342748), StringDecoder.decode("", -506470000)};
   }

   static {
      initMessages();
   }
}
