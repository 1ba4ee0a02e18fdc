package welsara;

import org.jetbrains.annotations.NotNull;

/** The part of {@link TargetedTextTask} that gives its text to a player online whom the punishment names. */
final class TargetedTextAction extends Action implements Consumer {
   protected final TargetedTextTask task;

   @Override
   public Object apply(Object value) {
      this.sendText((PlatformSender) value);
      return EmptyMarker.instance;
   }

   /** Sends the text when the player's id is the punishment's, or the player's address is that of an IP punishment. */
   public final void sendText(@NotNull PlatformSender player) {
      Punishment target = this.task.getTarget();
      String uuid = target.getUuid();
      String address = target.getIp();
      boolean named = uuid != null && uuid.equalsIgnoreCase(player.getUuid());
      boolean byAddress = target.getType() == BanType.IP_BAN && address != null && address.equals(player.getAddress());
      if (named || byAddress) {
         BaseTask.send(player, this.task.getText());
      }
   }

   TargetedTextAction(TargetedTextTask task) {
      super(1);
      this.task = task;
   }
}
