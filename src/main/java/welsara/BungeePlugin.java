package welsara;

import java.util.concurrent.TimeUnit;

import net.md_5.bungee.api.CommandSender;
import net.md_5.bungee.api.chat.TextComponent;
import net.md_5.bungee.api.plugin.Listener;
import net.md_5.bungee.api.plugin.Plugin;

/** The plugin's main class on BungeeCord (platform 1): the bridge between the proxy and PluginCore. */
public final class BungeePlugin extends Plugin implements ProxyBridge {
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
      this.getProxy().getScheduler().cancel(this);
      this.getProxy().getPluginManager().unregisterListeners(this);
      this.getProxy().getPluginManager().unregisterCommands(this);
   }

   @Override
   public PlatformSender getCommandMap() {
      return this.fromSession(this.getProxy().getConsole());
   }

   @Override
   public PlatformSender[] getSessions() {
      return this.getProxy().getPlayers().stream().map(this::fromSession).toArray(PlatformSender[]::new);
   }

   @Override
   public String getName() {
      return this.getDescription().getName();
   }

   @Override
   public byte getStatus() {
      return 1;
   }

   @Override
   public String getVersionString() {
      return this.getDescription().getVersion();
   }

   @Override
   public void registerListeners(EventListener[] listeners) {
      for (EventListener listener : listeners) {
         this.getProxy().getPluginManager().registerListener(this, (Listener) listener);
      }
   }

   @Override
   public void unregisterListeners2(EventListener[] listeners) {
      for (EventListener listener : listeners) {
         this.getProxy().getPluginManager().unregisterListener((Listener) listener);
      }
   }

   /** Registers the listeners only when the proxy runs the plugin of that name. */
   @Override
   public boolean dispatchCommand(String pluginName, EventListener[] listeners) {
      if (this.getProxy().getPluginManager().getPlugin(pluginName) == null) {
         return false;
      }
      this.registerListeners(listeners);
      return true;
   }

   @Override
   public void runTask2(Runnable task) {
      this.getProxy().getScheduler().runAsync(this, task);
   }

   @Override
   public void runTaskLater2(Runnable task, long delay) {
      this.getProxy().getScheduler().schedule(this, task, delay * TICK_MS, TimeUnit.MILLISECONDS);
   }

   @Override
   public void runTaskTimer2(Runnable task, long delay, long period) {
      this.getProxy().getScheduler().schedule(this, task, delay * TICK_MS, period * TICK_MS, TimeUnit.MILLISECONDS);
   }

   @Override
   public void broadcast(String message) {
      this.getProxy().broadcast(TextComponent.fromLegacyText(message));
   }

   @Override
   public PlatformSender fromSession(Object handle) {
      return new BungeeSenderWrapper((CommandSender) handle);
   }
}
