package welsara;

import java.util.Collections;
import java.util.List;
import java.util.NoSuchElementException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A command of the plugin. The command root finds it by its name and runs it through {@link CommandTask}, which calls
 * {@link #execute(PlatformSender, String[], String)}: off the server thread, with the sender as the current sender
 * of the thread (the one that {@link ChatMessenger#send(CharSequence)} and
 * {@link CommandUtils#sendMessage} write to). A command that fails through {@link ChatMessenger#fail} has its
 * message sent to the sender; any other error goes to the Config module's error report. The statics
 * {@code errorSender} and {@code defaultCategory} are the plugin's messenger, {@code completer} and
 * {@code tabCompleter} its tab completer.
 */
abstract class AbstractCommand extends BaseTask implements CommandDelegate, PluginAware {
   static final ChatMessenger errorSender = BaseTask.messenger;
   static final ChatMessenger defaultCategory = BaseTask.messenger;
   static final TabCompleter completer = new TabCompleter((ConstructorMarker) null);
   static final TabCompleter tabCompleter = completer;
   private final String name;

   protected AbstractCommand(@NotNull String name, @NotNull PluginBridge plugin) {
      super(plugin);
      this.name = name;
   }

   public abstract void execute(@NotNull PlatformSender sender, @NotNull String[] args);

   /**
    * Runs the command for the sender, who called it by {@code label}, off the server thread: the commands open
    * database sessions, which are refused on Bukkit's server thread.
    */
   public final void execute(@NotNull PlatformSender sender, @NotNull String[] args, @NotNull String label) {
      this.plugin.runAsync(() -> this.perform(sender, args));
   }

   private void perform(PlatformSender sender, String[] args) {
      ThreadLocal current = BaseTask.messenger.getThreadLocal();
      Object previous = current.get();
      current.set(sender);
      try {
         this.execute(sender, args);
      } catch (Throwable e) {
         if (!answer(sender, e)) {
            this.getConfig().logError(e);
         }
      } finally {
         if (previous == null) {
            current.remove();
         } else {
            current.set(previous);
         }
      }
   }

   /**
    * Sends the sender the answer that ends a command: a {@link CommandException}'s text,
    * {@link Message#PLAYER_NOT_FOUND}, or {@link Message#USAGE} where an argument is missing or malformed (the
    * commands read their arguments with Kotlin's {@code first()}, indexes and ranges, and parse them); an abort has
    * sent its message already. False for any other error, which the caller reports.
    */
   static boolean answer(@NotNull PlatformSender sender, @NotNull Throwable error) {
      if (error instanceof CommandException) {
         String message = error.getMessage();
         if (message != null) {
            BaseTask.messenger.sendMessage(sender, message);
         }
      } else if (error instanceof PlayerNotFoundException) {
         BaseTask.messenger.sendMessage(sender, Message.PLAYER_NOT_FOUND);
      } else if (error instanceof NoSuchElementException || error instanceof IndexOutOfBoundsException
            || error instanceof IllegalArgumentException) {
         BaseTask.messenger.sendMessage(sender, Message.USAGE);
      } else {
         return error instanceof CommandAbortException || error instanceof UnreachableException;
      }
      return true;
   }

   /**
    * A flag that the commands without a player argument override with false, under this name or under
    * {@link #isPlayerOnly()} or {@link #allowsConsole()}, which follow it. The runner does not read it.
    */
   public boolean requiresPlayer() {
      return true;
   }

   public boolean isPlayerOnly() {
      return this.requiresPlayer();
   }

   public boolean allowsConsole() {
      return this.isPlayerOnly();
   }

   @NotNull
   @Override
   public String getName() {
      return this.name;
   }

   /** The permission for this command: the command root's permission prefix and the command's name. */
   @Nullable
   @Override
   public String getPermission() {
      return WelsaRaCommand.permissionPrefix() + this.name;
   }

   @NotNull
   @Override
   public String[] getAliases() {
      return new String[0];
   }

   /** Runs the command through the command root, which checks the permission; without a root, nothing runs. */
   @Override
   public void executeCommand(@NotNull PlatformSender sender, @NotNull String[] args) {
      CommandDispatcher root = this.plugin.getDatabase();
      if (root != null) {
         root.dispatch(this, sender, args);
      }
   }

   @NotNull
   @Override
   public List<String> suggest(@NotNull PlatformSender sender, @NotNull String[] args) {
      CommandDispatcher root = this.plugin.getDatabase();
      return root != null ? root.complete(this, this.name, sender, args) : Collections.emptyList();
   }

   @NotNull
   public final PluginBridge getBridge() {
      return this.plugin;
   }

   /** The module that formats and delivers the plugin's messages and keeps who toggled them off. */
   public final HostInfo getMessenger() {
      return (HostInfo) this.plugin.getPlugin(HostInfo.class);
   }

   public final HostInfo getData() {
      return this.getMessenger();
   }

   public final BatchWriter getBatchWriter() {
      return (BatchWriter) this.plugin.getPlugin(BatchWriter.class);
   }

   public final BatchWriter getDatabase() {
      return this.getBatchWriter();
   }

   /** The chat module, with the server-wide chat switch. */
   public final ChatModule getChatModule() {
      return (ChatModule) this.plugin.getPlugin(ChatModule.class);
   }

   @Override
   public final void run() {
      PlatformSender sender = this.getSender();
      this.execute(sender != null ? sender : this.plugin.getServer2(), new String[0], this.name);
   }

   /** Sends a message to the sender as the plugin's messages go (formatted, cut to length, on the right thread). */
   static final void sendMessage(@NotNull PlatformSender sender, @NotNull CharSequence message) {
      BaseTask.messenger.sendMessage(sender, message);
   }
}
