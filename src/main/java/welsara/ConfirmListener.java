package welsara;

import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Waits for the answer to a punish request that {@link PunishmentCommand} left for the network's other servers (a
 * {@link EventType#PUNISH} event) when the target is not on this server. The server the target is on answers with a
 * {@link EventType#RECEIVE} event whose text is the target's name, a space, and the feedback for the sender of the
 * command; the feedback goes to the sender and the wait ends. A {@link DispatchTask} ends the wait when no server
 * answers in time.
 */
final class ConfirmListener implements PendingAction {
   @NotNull
   protected final String target;
   @NotNull
   protected final EventBus eventBus;
   @NotNull
   protected final NameHolder executorName;
   @NotNull
   protected final PunishmentCommand command;
   @NotNull
   protected final CommandSender2 sender;
   @NotNull
   protected final String[] args;

   ConfirmListener(@NotNull String target, @NotNull EventBus eventBus, @NotNull NameHolder executorName, @NotNull PunishmentCommand command,
                   @NotNull CommandSender2 sender, @NotNull String[] args) {
      this.target = target;
      this.eventBus = eventBus;
      this.executorName = executorName;
      this.command = command;
      this.sender = sender;
      this.args = args;
   }

   @Override
   public boolean accept(@Nullable HostPortPair source, @NotNull EventType type, @NotNull String message) {
      if (type != EventType.RECEIVE) {
         return true;
      }
      int space = message.indexOf(' ');
      String name = space < 0 ? message : message.substring(0, space);
      if (!name.toLowerCase(Locale.ENGLISH).equals(this.target.toLowerCase(Locale.ENGLISH))) {
         return true;
      }
      String feedback = space < 0 ? "" : message.substring(space + 1);
      if (!feedback.isEmpty()) {
         BaseTask.messenger.sendMessage(this.sender, (CharSequence) feedback);
      }
      return false;
   }
}
