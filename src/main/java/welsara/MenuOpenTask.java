package welsara;

import org.jetbrains.annotations.NotNull;

/** At start, fills the chat module's entries of the players who are online already (as after a reload). */
final class MenuOpenTask extends BaseTask {
   MenuOpenTask(@NotNull PluginBridge plugin) {
      super(plugin);
   }

   @Override
   public void run() {
      BanManager2 chat = (BanManager2)this.plugin.getPlugin(BanManager2.class);
      if (chat != null) {
         for (CommandSender2 player : this.plugin.getSessions()) {
            chat.updatePlayer(player.getName(), player.getUuid(), player.getAddress(), null);
         }
      }
   }
}
