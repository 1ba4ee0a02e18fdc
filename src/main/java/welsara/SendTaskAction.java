package welsara;

import org.jetbrains.annotations.NotNull;

/** The part of {@link SendTask} that gives its notice to a player online who reads staff alerts. */
final class SendTaskAction extends Action implements Consumer {
   protected final SendTask task;

   @Override
   public Object apply(Object value) {
      this.sendNotice((PlatformSender) value);
      return EmptyMarker.instance;
   }

   public final void sendNotice(@NotNull PlatformSender player) {
      String permission = EventType.BROADCAST.getPermission();
      if (permission == null || this.task.notifier().hasPermissionFor(player, permission)) {
         BaseTask.send(player, this.task.getMessage());
      }
   }

   SendTaskAction(SendTask task) {
      super(1);
      this.task = task;
   }
}
