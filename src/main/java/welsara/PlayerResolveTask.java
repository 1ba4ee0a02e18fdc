package welsara;

import org.jetbrains.annotations.NotNull;

/** Database work that writes an online player's name and IP address to the players' history (a new record only when they changed). */
final class PlayerResolveTask extends Action implements BatchTask {
   @NotNull
   protected final PlatformSender player;

   PlayerResolveTask(@NotNull PlatformSender player) {
      super(1);
      this.player = player;
   }

   @Override
   public Object apply(Object session) {
      ((DatabaseSession) session).record(this.player.getName(), this.player.getUuid(), this.player.getExtra(), false, true);
      return EmptyMarker.instance;
   }
}
