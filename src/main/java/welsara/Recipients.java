package welsara;

import org.jetbrains.annotations.NotNull;

/** The senders that a task hands its message to, one by one: the players online when the task runs. */
final class Recipients {
   @NotNull
   private final PlatformSender[] senders;

   Recipients(@NotNull PlatformSender[] senders) {
      this.senders = senders;
   }

   public final boolean isNotEmpty() {
      return this.senders.length != 0;
   }

   /** Calls the action with each sender. */
   public final void forEach(@NotNull Consumer action) {
      for (PlatformSender sender : this.senders) {
         action.apply(sender);
      }
   }
}
