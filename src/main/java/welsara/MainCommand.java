package welsara;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The base of the plugin's main command, the one whose sub-commands import other plugins' data
 * ({@link DatabaseConnector}) and ask the network's servers ({@link MatchingCollector}).
 */
abstract class MainCommand extends AbstractCommand {
   /** The command root while the commands are registered; null before and after. */
   @Nullable
   static volatile CommandDispatcher database;
   /** The imports running now; an import clears it when it ends. */
   final Set sessions = Collections.newSetFromMap(new ConcurrentHashMap());

   protected MainCommand(@NotNull String name, @NotNull PluginBridge plugin) {
      super(name, plugin);
   }

   /** Whether player names can be looked up as accounts (the server checks accounts), rather than as offline UUIDs. */
   public final boolean isBackendAvailable() {
      Config config = this.getConfig();
      return config != null && config.isOnline();
   }

   /** Logs a line of a running import. */
   public final void logInfo(@NotNull String text) {
      this.plugin.getLogger().info(text);
   }

   /**
    * Records the name, UUID and address of every player online now, so that data brought in without names (an
    * import) can be shown by name; with {@code notify} each record is logged at debug level 3.
    */
   static final void syncNames(@NotNull BatchWriter writer, @NotNull PlatformSender sender, boolean notify) {
      PlatformSender[] players = writer.plugin.getSessions();
      DatabaseSession session = writer.openSession(true);
      try {
         for (PlatformSender player : players) {
            session.record(player.getName(), player.getUuid(), player.getAddress(), false, !notify);
         }
      } finally {
         session.close();
      }
   }
}
