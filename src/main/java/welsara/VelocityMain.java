package welsara;

import com.velocitypowered.api.command.CommandSource;
import com.velocitypowered.api.event.Subscribe;
import com.velocitypowered.api.event.proxy.ProxyInitializeEvent;
import com.velocitypowered.api.event.proxy.ProxyShutdownEvent;
import com.velocitypowered.api.plugin.Plugin;
import com.velocitypowered.api.plugin.PluginDescription;
import com.velocitypowered.api.plugin.annotation.DataDirectory;
import com.velocitypowered.api.proxy.ProxyServer;
import com.velocitypowered.api.scheduler.ScheduledTask;
import com.velocitypowered.api.scheduler.Scheduler;

import java.io.File;
import java.nio.file.Path;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

import javax.inject.Inject;

/**
 * The plugin's main class on Velocity (platform 2): the bridge between the proxy and PluginCore, which it starts when
 * the proxy has initialised and stops when the proxy shuts down.
 */
@Plugin(id = "welsara")
public final class VelocityMain implements VelocityPlugin, ProxyBridge {
   private final ProxyServer proxy;
   private final Logger logger;
   private final File dataFolder;
   private PluginCore core;

   @Inject
   public VelocityMain(ProxyServer proxy, Logger logger, @DataDirectory Path dataFolder) {
      this.proxy = proxy;
      this.logger = logger;
      this.dataFolder = dataFolder.toFile();
   }

   @Subscribe
   public void onProxyInitialize(ProxyInitializeEvent event) {
      this.core = new PluginCore(this);
      this.startCore();
   }

   @Subscribe
   public void onProxyShutdown(ProxyShutdownEvent event) {
      this.core.stop();
   }

   @Override
   public PluginCore core() {
      return this.core;
   }

   @Override
   public ProxyServer getProxy() {
      return this.proxy;
   }

   private PluginDescription description() {
      return this.proxy.getPluginManager().fromInstance(this).get().getDescription();
   }

   @Override
   public void onDisable2() {
      PluginState.setEnabled(false);
      for (ScheduledTask task : this.proxy.getScheduler().tasksByPlugin(this)) {
         task.cancel();
      }
   }

   @Override
   public File getDataFolder() {
      return this.dataFolder;
   }

   @Override
   public Logger getLogger() {
      return this.logger;
   }

   @Override
   public String getName() {
      return this.description().getName().orElse(this.description().getId());
   }

   @Override
   public byte getStatus() {
      return 2;
   }

   @Override
   public String getVersionString() {
      return this.description().getVersion().get();
   }

   @Override
   public PlatformSender getCommandMap() {
      return this.fromSession(this.proxy.getConsoleCommandSource());
   }

   @Override
   public PlatformSender[] getSessions() {
      return this.proxy.getAllPlayers().stream().map(this::fromSession).toArray(PlatformSender[]::new);
   }

   @Override
   public void registerListeners(EventListener[] listeners) {
      for (EventListener listener : listeners) {
         this.proxy.getEventManager().register(this, listener);
      }
   }

   @Override
   public void unregisterListeners2(EventListener[] listeners) {
      for (EventListener listener : listeners) {
         this.proxy.getEventManager().unregisterListener(this, listener);
      }
   }

   /** Registers the listeners only when the proxy runs the plugin of that id. */
   @Override
   public boolean dispatchCommand(String pluginName, EventListener[] listeners) {
      if (!this.proxy.getPluginManager().getPlugin(pluginName).isPresent()) {
         return false;
      }
      this.registerListeners(listeners);
      return true;
   }

   @Override
   public void runTask2(Runnable task) {
      this.proxy.getScheduler().buildTask(this, task).schedule();
   }

   @Override
   public void runTaskLater2(Runnable task, long delay) {
      this.proxy.getScheduler().buildTask(this, task).delay(delay * TICK_MS, TimeUnit.MILLISECONDS).schedule();
   }

   @Override
   public void runTaskTimer2(Runnable task, long delay, long period) {
      Scheduler.TaskBuilder builder = this.proxy.getScheduler().buildTask(this, task);
      builder.delay(delay * TICK_MS, TimeUnit.MILLISECONDS).repeat(period * TICK_MS, TimeUnit.MILLISECONDS).schedule();
   }

   /** Sends the message to the console and every player. */
   @Override
   public void broadcast(String message) {
      this.getCommandMap().sendMessage(message);
      for (PlatformSender player : this.getSessions()) {
         player.sendMessage(message);
      }
   }

   @Override
   public PlatformSender fromSession(Object handle) {
      return new CommandSourceWrapper(this, (CommandSource) handle);
   }
}
