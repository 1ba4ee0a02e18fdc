package welsara;

import org.jetbrains.annotations.NotNull;

/**
 * At start, refreshes the cached mutes ({@link DatabaseSession#mutes()}) of the players who are online already (as after a
 * reload), as a join does ({@link HostInfo#notifyPunishment}); with no server given, {@link CacheUpdateAction} takes
 * the player's own.
 */
final class MenuOpenTask extends BaseTask {
   MenuOpenTask(@NotNull PluginBridge plugin) {
      super(plugin);
   }

   @Override
   public void run() {
      ChatModule chat = (ChatModule)this.plugin.getPlugin(ChatModule.class);
      for (PlatformSender player : this.plugin.getSessions()) {
         chat.updatePlayer(player.getName(), player.getUuid(), player.getAddress(), null);
      }
   }
}
