package welsara;

final class SendMessageTask implements Runnable {
   protected final CommandSender2 sender;
   protected final MessageHolder message;

   @Override
   public final void run() {
      this.sender.sendMessage(((CharSequence)this.message.content).toString());
   }

   SendMessageTask(CommandSender2 sender, MessageHolder message) {
      super();
      this.sender = sender;
      this.message = message;
   }
}
