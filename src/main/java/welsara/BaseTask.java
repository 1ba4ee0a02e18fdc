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

   static void send(PlatformSender sender, CharSequence message) {
      messenger.sendMessage(sender, message);
   }

   public Config getConfig() {
      return (Config) this.plugin.getPlugin(Config.class);
   }

   /** The platform's bridge, which knows the players online. */
   public PluginBridge getServer() {
      return this.plugin;
   }

   /** The database module: {@code getTask().getSession()} is the session of this thread. */
   public BatchWriter getTask() {
      return (BatchWriter) this.plugin.getPlugin(BatchWriter.class);
   }

   /** The messenger under the name the dispatch task reads the command sender through. */
   static final ChatMessenger context = messenger;

   /** The platform's bridge, under the name the login check uses. */
   public PluginBridge plugin() {
      return this.plugin;
   }

   /** The Config module, under the name the login check uses. */
   public Config config() {
      return this.getConfig();
   }

   /** The database module, under the name the login check uses. */
   public BatchWriter writer() {
      return this.getTask();
   }

   /** The messages and permissions module, which tells staff about refused logins. */
   public HostInfo notifier() {
      return (HostInfo) this.plugin.getPlugin(HostInfo.class);
   }

   /** The database module, under the name some sub-command tasks use. */
   public BatchWriter getScheduler() {
      return this.getTask();
   }

   /** The core module (settings and messages). */
   public Config getPlugin() {
      return this.getConfig();
   }

   /** The sender of the command that runs on this thread. */
   public PlatformSender getSender() {
      return (PlatformSender) threadLocal.get();
   }

   public PlatformSender sender() {
      return this.getSender();
   }

   /** The players online, to whom the task gives its message one by one. */
   public Recipients getRecipients() {
      return new Recipients(this.plugin.getSessions());
   }
}
