package welsara;

import java.io.File;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

/** The plugin's main class on Bukkit (platform 0): the bridge between the server and PluginCore. */
public final class BukkitPlugin extends JavaPlugin implements CoreBridge {
   private PluginCore core;

   @Override
   public PluginCore core() {
      return this.core;
   }

   @Override
   public void onEnable() {
      this.core = new PluginCore(this);
      this.startCore();
   }

   @Override
   public void onDisable() {
      this.core.stop();
   }

   @Override
   public void onDisable2() {
      PluginState.setEnabled(false);
      this.getServer().getScheduler().cancelTasks(this);
      HandlerList.unregisterAll(this);
   }

   @Override
   public FileConfiguration2 loadFile(File file) {
      return new YamlConfig(this).loadFile(file);
   }

   @Override
   public PlatformSender getCommandMap() {
      return this.fromSession(this.getServer().getConsoleSender());
   }

   @Override
   public PlatformSender[] getSessions() {
      return this.getServer().getOnlinePlayers().stream().map(this::fromSession).toArray(PlatformSender[]::new);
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
   public PlatformSender fromSession(Object handle) {
      return new BukkitSenderWrapper((CommandSender) handle);
   }
}
