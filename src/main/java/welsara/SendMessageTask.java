package welsara;

final class SendMessageTask implements Runnable {
   protected final PlatformSender sender;
   protected final MessageHolder message;

   @Override
   public final void run() {
      this.sender.sendMessage(((CharSequence)this.message.content).toString());
   }

   SendMessageTask(PlatformSender sender, MessageHolder message) {
      super();
      this.sender = sender;
      this.message = message;
   }
}
