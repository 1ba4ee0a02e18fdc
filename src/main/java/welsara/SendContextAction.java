package welsara;

import org.jetbrains.annotations.NotNull;

/** The part of {@link SendContext} that gives the punishment's notice to a player online who may read it. */
final class SendContextAction extends Action implements Consumer {
   protected final SendContext context;

   @Override
   public Object apply(Object value) {
      this.sendNotice((PlatformSender) value);
      return EmptyMarker.instance;
   }

   /**
    * Sends the notice, with the placeholders of the punishment and of the player filled. A silent or hidden
    * notice goes only to players with the notify permission and to the sender of the command.
    */
   public final void sendNotice(@NotNull PlatformSender player) {
      SendContext context = this.context;
      if (context.isSilent() || context.isHidden()) {
         String permission = EventType.BROADCAST.getPermission();
         boolean ownCommand = player == context.getFallback()
               || context.getFallback() != null && Checks.areEqual(player.getUuid(), context.getFallback().getUuid());
         if (!ownCommand && permission != null && !context.notifier().hasPermissionFor(player, permission)) {
            return;
         }
      }

      BaseTask.send(player, context.notifier().formatForPlayer(context.getHandler(), player, context.getText(), System.currentTimeMillis(), null));
   }

   SendContextAction(SendContext context) {
      super(1);
      this.context = context;
   }
}
