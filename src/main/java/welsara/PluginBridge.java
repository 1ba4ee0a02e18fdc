/*
 * Defines what a host platform adapter must supply: lifecycle hooks, plugin lookup, configuration
 * and file access, and task scheduling that is sync, async, delayed or repeating. It also covers
 * messaging, command and listener registration, and turning platform handles into PlatformSender
 * sessions. The three default methods only delegate to abstract ones under other names, so
 * implementers need not write them.
 */
package welsara;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.logging.Logger;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

interface PluginBridge {

   /**
    * Interface fields are implicitly public static final, so every caller that needs an empty
    * plugin list can share this one zero-length array.
    */
   PluginModule[] NO_PLUGINS = new PluginModule[0];

   void onDisable2();

   @Nullable
   FileConfiguration2 getScheduler2();

   @NotNull
   PluginModule[] getLoadedPlugins();

   void onEnable2();

   boolean contains(PluginModule plugin);

   @Nullable
   ClassLocator getConfig();

   @Nullable
   CommandDispatcher getDatabase();

   void setDatabase(@Nullable CommandDispatcher database);

   @Nullable
   PlatformSender getCommandMap();

   @Nullable
   PlatformSender getServer2();

   @Nullable
   FileConfiguration2 getTaskScheduler();

   @Nullable
   File getDataFolder();

   @Nullable
   Logger getLogger();

   /**
    * Looks plugins up by class; findModule forwards here unchanged.
    */
   @Nullable
   PluginModule getPlugin(@NotNull Class type);

   @NotNull
   PluginModule[] getAllPlugins();

   @NotNull
   String getName();

   int getThreadCount();

   @NotNull
   PlatformSender[] getSessions();

   @NotNull
   Map getSettings();

   @NotNull
   ThreadPoolExecutor getExecutor();

   long getUptime();

   byte getStatus();

   @NotNull
   String getVersionString();

   void reload();

   boolean isEnabled();

   boolean isConnected();

   boolean isPaused();

   @Nullable
   FileConfiguration2 loadFile(@NotNull File file);

   void registerListeners(@NotNull EventListener[] listeners);

   boolean dispatchCommand(@NotNull String command, @NotNull EventListener[] listeners);

   void runTask2(@NotNull Runnable task);

   void runTaskLater2(@NotNull Runnable task, long delay);

   void runAsync(@NotNull Runnable task);

   void runAsyncLater(@NotNull Runnable task, long delay);

   void runSync(@NotNull Runnable task);

   /**
    * Takes both a start delay and a repeat period, unlike the Later variants, which take only a
    * delay.
    */
   void runTaskTimer2(@NotNull Runnable task, long delay, long period);

   void runAsyncTimer(@NotNull Runnable task, long delay, long period);

   void broadcast(@NotNull String message);

   void registerCommand(@NotNull RegisteredCommand command);

   void saveConfig();

   void unregisterListeners2(@NotNull EventListener[] listeners);

   /**
    * toSession and fromSession both map an arbitrary handle object to a non-null PlatformSender.
    */
   @NotNull
   PlatformSender toSession(@NotNull Object handle);

   @NotNull
   PlatformSender fromSession(@NotNull Object handle);

   /** {@link #getPlugin(Class)} under the name some callers use. */
   @Nullable
   default PluginModule findModule(@NotNull Class type) {
      return this.getPlugin(type);
   }

   /** {@link #getStatus()} under the name the login check uses: 0 Bukkit, 1 BungeeCord, 2 Velocity. */
   default byte platform() {
      return this.getStatus();
   }

   /** {@link #isPaused()} under the name the login check uses: whether the plugin is stopping. */
   default boolean isStopping() {
      return this.isPaused();
   }
}
