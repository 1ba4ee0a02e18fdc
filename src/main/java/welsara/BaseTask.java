package welsara;

/** The base of the plugin's tasks; its companion answers the sender of the command that runs on the current thread. */
abstract class BaseTask implements Runnable {
   private static final ThreadLocal threadLocal = new ThreadLocal();
   static final ChatMessenger messenger = new ChatMessenger((ConstructorMarker) null);
   static final ChatMessenger MESSENGER = messenger;
   static final ChatMessenger MESSAGES = messenger;
   static final ChatMessenger Companion = messenger;
   protected final PluginBridge plugin;

   protected BaseTask(PluginBridge plugin) {
      this.plugin = plugin;
   }

   /** The sender of the command that runs on this thread. */
   static ThreadLocal getThreadLocal() {
      return threadLocal;
   }

   static void send(CommandSender2 sender, CharSequence message) {
      messenger.sendMessage(sender, message);
   }
}
