package welsara;

import java.io.File;

/**
 * What the proxies' main classes share: a proxy has no server thread, so what runs "on the server thread" elsewhere
 * runs at once or on the proxy's scheduler, which takes the delays that the code gives in server ticks as 50 ms each.
 */
interface ProxyBridge extends CoreBridge {
   long TICK_MS = 50L;

   @Override
   default void runAsync(Runnable task) {
      this.runTask2(task);
   }

   @Override
   default void runAsyncLater(Runnable task, long delay) {
      this.runTaskLater2(task, delay);
   }

   /** Runs the task now: a proxy has no server thread to wait for. */
   @Override
   default void runSync(Runnable task) {
      task.run();
   }

   @Override
   default void runAsyncTimer(Runnable task, long delay, long period) {
      this.runTaskTimer2(task, delay, period);
   }

   /** A configuration file, read by the proxies' YAML back-end. */
   @Override
   default FileConfiguration2 loadFile(File file) {
      return new ProxyYamlConfiguration(this).loadFile(file);
   }

   @Override
   default boolean isEnabled() {
      return PluginState.isEnabled();
   }
}
