/*
 * Removes the player named by the second command argument from the session's targets and confirms
 * this to the sender; an unavailable session or an unknown player ends in an error message.
 */
package welsara;

import org.jetbrains.annotations.NotNull;

final class RemoveTargetAction extends Action implements Consumer {
   protected final ArgumentTask holder;
   private static String[] strings;

   static {
      initStrings();
   }

   @Override
   public Object apply(Object viewer) {
      this.handleTarget((DatabaseSession)viewer);
      return EmptyMarker.instance;
   }

   public final void handleTarget(@NotNull DatabaseSession manager) {
      ChatMessenger messenger = BaseTask.MESSENGER;
      boolean unavailable = manager.isUnavailable();
      CharSequence unavailableMessage = (CharSequence)Message.UNAVAILABLE;
      if (unavailable) {
         messenger.error(unavailableMessage);
         // This throw ends the path whatever error does, so no lookup runs against an unavailable
         // session.
         throw new UnreachableException();
      }

      // Needs at least two arguments, since index 1 holds the player name; a null result leads to
      // the not-found error below.
      ResolvedPlayer resolved = manager.resolvePlayer(this.holder.getArguments()[1]);
      if (resolved != null) {
         manager.removeTarget(resolved);
         BaseTask.MESSENGER.send(this.holder.getSender(), (CharSequence)(ChatStyle.TEXT.toString() + strings[0] + ChatStyle.HIGHLIGHT + resolved.getName() + ChatStyle.TEXT + strings[1]));
         return;
      }

      BaseTask.MESSENGER.error(Message.PLAYER_NOT_FOUND);
      throw new UnreachableException();
   }

   RemoveTargetAction(ArgumentTask holder) {
      super(1);
      this.holder = holder;
   }

   private static final void initStrings() {
      strings = new String[]{StringDecoder.decode("", 1702863528), StringDecoder.decode("", -2135974675)};
   }
}
