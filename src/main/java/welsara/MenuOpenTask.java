package welsara;

import org.jetbrains.annotations.NotNull;

/**
 * At start, refreshes the cached mutes ({@link BanManager#mutes()}) of the players who are online already (as after a
 * reload), as a join does ({@link HostInfo#notifyPunishment}); with no server given, {@link CacheUpdateAction} takes
 * the player's own.
 */
final class MenuOpenTask extends BaseTask {
   MenuOpenTask(@NotNull PluginBridge plugin) {
      super(plugin);
   }

   @Override
   public void run() {
      BanManager2 chat = (BanManager2)this.plugin.getPlugin(BanManager2.class);
      for (PlatformSender player : this.plugin.getSessions()) {
         chat.updatePlayer(player.getName(), player.getUuid(), player.getAddress(), null);
      }
   }
}
