package welsara;

import java.io.File;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

/** The plugin's main class on Bukkit (platform 0): the bridge between the server and PluginCore. */
public final class BukkitPlugin extends JavaPlugin implements PluginBridge {
   private PluginCore core;
   private BaseTask2[] modules = NO_PLUGINS;
   private Database2 database;
   private FileConfiguration2 config;

   @Override
   public void onEnable() {
      this.core = new PluginCore(this);
      this.onEnable2();
      this.core.start();
   }

   @Override
   public void onDisable() {
      this.core.stop();
   }

   @Override
   public void onEnable2() {
      PluginState.setPlugin(this);
      PluginState.setEnabled(true);
   }

   @Override
   public void onDisable2() {
      PluginState.setEnabled(false);
      this.getServer().getScheduler().cancelTasks(this);
      HandlerList.unregisterAll(this);
   }

   /** Stops and starts the plugin; the config file is read first, so that the stop writes back what it holds now. */
   @Override
   public void reload() {
      this.getTaskScheduler();
      this.core.stop();
      this.onEnable2();
      this.core.start();
   }

   /** The config file as last read. */
   @Override
   public FileConfiguration2 getScheduler2() {
      return this.config;
   }

   /** Reads the config file of the data folder again. */
   @Override
   public FileConfiguration2 getTaskScheduler() {
      return this.config = this.loadFile(new File(this.getDataFolder(), "config.yml"));
   }

   @Override
   public FileConfiguration2 loadFile(File file) {
      return new YamlConfig(this).loadFile(file);
   }

   /** Writes the config file back with the keys it lacks; a file that did not load stays as it is. */
   @Override
   public void saveConfig() {
      if (this.config != null && this.config.getError() == null) {
         this.config.save();
      }
   }

   /** Builds the modules of this jar afresh; PluginCore then enables them. */
   @Override
   public BaseTask2[] getLoadedPlugins() {
      return this.modules = this.core.getModules();
   }

   @Override
   public BaseTask2[] getAllPlugins() {
      return this.modules;
   }

   @Override
   public BaseTask2 getPlugin(Class type) {
      return this.core.findModule(type);
   }

   @Override
   public boolean contains(BaseTask2 module) {
      Priority platform = module.getClass().getAnnotation(Priority.class);
      return platform == null || platform.value() == this.getStatus();
   }

   @Override
   public ClassLocator getConfig() {
      return this.core.registry;
   }

   @Override
   public Database2 getDatabase() {
      return this.database;
   }

   @Override
   public void setDatabase(Database2 database) {
      this.database = database;
   }

   @Override
   public CommandSender2 getCommandMap() {
      return this.fromSession(this.getServer().getConsoleSender());
   }

   @Override
   public CommandSender2 getServer2() {
      return this.getCommandMap();
   }

   @Override
   public int getThreadCount() {
      ThreadPoolExecutor executor = this.core.executor;
      return executor == null ? 0 : executor.getPoolSize();
   }

   @Override
   public CommandSender2[] getSessions() {
      return this.getServer().getOnlinePlayers().stream().map(this::fromSession).toArray(CommandSender2[]::new);
   }

   @Override
   public Map getSettings() {
      return this.core.cache;
   }

   @Override
   public ThreadPoolExecutor getExecutor() {
      if (this.core.executor == null) {
         this.core.executor = (ThreadPoolExecutor) Executors.newCachedThreadPool();
      }
      return this.core.executor;
   }

   @Override
   public long getUptime() {
      return this.core.getUptime();
   }

   @Override
   public byte getStatus() {
      return 0;
   }

   @Override
   public String getVersionString() {
      return this.getDescription().getVersion();
   }

   @Override
   public boolean isConnected() {
      return this.core.running.get();
   }

   @Override
   public boolean isPaused() {
      return this.core.stopping.get();
   }

   @Override
   public void registerListeners(EventListener[] listeners) {
      for (EventListener listener : listeners) {
         this.getServer().getPluginManager().registerEvents((Listener) listener, this);
      }
   }

   @Override
   public void unregisterListeners2(EventListener[] listeners) {
      for (EventListener listener : listeners) {
         HandlerList.unregisterAll((Listener) listener);
      }
   }

   /** Registers the listeners only when the server runs the plugin of that name. */
   @Override
   public boolean dispatchCommand(String pluginName, EventListener[] listeners) {
      if (this.getServer().getPluginManager().getPlugin(pluginName) == null) {
         return false;
      }
      this.registerListeners(listeners);
      return true;
   }

   @Override
   public void registerCommand(RegisteredCommand command) {
      this.core.dataProvider = command;
   }

   @Override
   public void runTask2(Runnable task) {
      this.getServer().getScheduler().runTask(this, task);
   }

   @Override
   public void runTaskLater2(Runnable task, long delay) {
      this.getServer().getScheduler().runTaskLater(this, task, delay);
   }

   @Override
   public void runAsync(Runnable task) {
      this.getServer().getScheduler().runTaskAsynchronously(this, task);
   }

   @Override
   public void runAsyncLater(Runnable task, long delay) {
      this.getServer().getScheduler().runTaskLaterAsynchronously(this, task, delay);
   }

   /** Runs the task now when on the server thread, else on its next tick. */
   @Override
   public void runSync(Runnable task) {
      if (this.getServer().isPrimaryThread()) {
         task.run();
      } else {
         this.runTask2(task);
      }
   }

   @Override
   public void runTaskTimer2(Runnable task, long delay, long period) {
      this.getServer().getScheduler().runTaskTimer(this, task, delay, period);
   }

   @Override
   public void runAsyncTimer(Runnable task, long delay, long period) {
      this.getServer().getScheduler().runTaskTimerAsynchronously(this, task, delay, period);
   }

   @Override
   public void broadcast(String message) {
      this.getServer().getConsoleSender().sendMessage(message);
      for (Player player : this.getServer().getOnlinePlayers()) {
         player.sendMessage(message);
      }
   }

   @Override
   public CommandSender2 toSession(Object handle) {
      return this.fromSession(handle);
   }

   @Override
   public CommandSender2 fromSession(Object handle) {
      return new BukkitSenderWrapper((CommandSender) handle);
   }
}
