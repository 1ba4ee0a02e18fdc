package welsara;

import java.io.File;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * What the platforms' main classes share as {@link PluginBridge}: the state they hand out is their
 * {@link PluginCore}'s (the modules, the command root, the config file as read, the registry and the cache).
 */
interface CoreBridge extends PluginBridge {
   /** The core that this main class starts and stops. */
   PluginCore core();

   /** Starts the core; the platform calls it when it enables the plugin. */
   default void startCore() {
      this.onEnable2();
      this.core().start();
   }

   @Override
   default void onEnable2() {
      PluginState.setPlugin(this);
      PluginState.setEnabled(true);
   }

   /** Stops and starts the plugin; the config file is read first, so that the stop writes back what it holds now. */
   @Override
   default void reload() {
      this.getTaskScheduler();
      this.core().stop();
      this.startCore();
   }

   /** The config file as last read. */
   @Override
   default FileConfiguration2 getScheduler2() {
      return this.core().store;
   }

   /** Reads the config file of the data folder again. */
   @Override
   default FileConfiguration2 getTaskScheduler() {
      return this.core().store = this.loadFile(new File(this.getDataFolder(), "config.yml"));
   }

   /** Writes the config file back with the keys it lacks; a file that did not load stays as it is. */
   @Override
   default void saveConfig() {
      FileConfiguration2 config = this.core().store;
      if (config != null && config.getError() == null) {
         config.save();
      }
   }

   /** Builds the modules of this jar afresh; PluginCore then enables them. */
   @Override
   default PluginModule[] getLoadedPlugins() {
      return this.core().getModules();
   }

   @Override
   default PluginModule[] getAllPlugins() {
      return this.core().modules;
   }

   @Override
   default PluginModule getPlugin(Class type) {
      return this.core().findModule(type);
   }

   /** Whether the module runs on this platform: it names none, or this one. */
   @Override
   default boolean contains(PluginModule module) {
      Platform platform = module.getClass().getAnnotation(Platform.class);
      return platform == null || platform.value() == this.getStatus();
   }

   @Override
   default ClassLocator getConfig() {
      return this.core().registry;
   }

   @Override
   default CommandDispatcher getDatabase() {
      return this.core().loader;
   }

   @Override
   default void setDatabase(CommandDispatcher database) {
      this.core().loader = database;
   }

   @Override
   default PlatformSender getServer2() {
      return this.getCommandMap();
   }

   @Override
   default int getThreadCount() {
      ThreadPoolExecutor executor = this.core().executor;
      return executor == null ? 0 : executor.getPoolSize();
   }

   @Override
   default Map getSettings() {
      return this.core().cache;
   }

   @Override
   default ThreadPoolExecutor getExecutor() {
      if (this.core().executor == null) {
         this.core().executor = (ThreadPoolExecutor) Executors.newCachedThreadPool();
      }
      return this.core().executor;
   }

   @Override
   default long getUptime() {
      return this.core().getUptime();
   }

   @Override
   default boolean isConnected() {
      return this.core().running.get();
   }

   @Override
   default boolean isPaused() {
      return this.core().stopping.get();
   }

   @Override
   default void registerCommand(RegisteredCommand command) {
      this.core().dataProvider = command;
   }

   @Override
   default PlatformSender toSession(Object handle) {
      return this.fromSession(handle);
   }
}
