package welsara;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Waits for the answer to a punish request that {@link PunishmentCommand} left for the network's other servers (a
 * {@link EventType#PUNISH} event) when the target is not on this server: a {@link EventType#RECEIVE} event whose
 * text is the target ends the wait, as does a {@link DispatchTask} when no server answers in time.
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
   protected final PlatformSender sender;
   @NotNull
   protected final String[] args;

   ConfirmListener(@NotNull String target, @NotNull EventBus eventBus, @NotNull NameHolder executorName, @NotNull PunishmentCommand command,
                   @NotNull PlatformSender sender, @NotNull String[] args) {
      this.target = target;
      this.eventBus = eventBus;
      this.executorName = executorName;
      this.command = command;
      this.sender = sender;
      this.args = args;
   }

   @Override
   public boolean accept(@Nullable HostPortPair source, @NotNull EventType type, @NotNull String message) {
      return type != EventType.RECEIVE || !message.equalsIgnoreCase(this.target);
   }
}
