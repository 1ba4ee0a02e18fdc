/*
 * Adapts platform-neutral calls to the Bukkit server API: turning the plugin bridge into a Bukkit
 * Plugin, running callables on the main thread, sending plugin messages, querying plugins and
 * players, and reading or rejecting login, chat and command events. Many methods reach the server
 * through the plugin held by PluginState.lock, passed through asPlugin. Event methods take a plain
 * Object and branch on its runtime type, and unsupported types end in throwUnsupported. The single
 * instance is built in the static initializer after the string table is filled.
 */
package welsara;

import com.google.common.io.ByteArrayDataOutput;
import com.google.common.io.ByteStreams;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.event.Cancellable;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.AsyncPlayerPreLoginEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Platform(
   value = 0
)
final class BukkitHelper {
   /**
    * The cast is unchecked, so the bridge must itself be the Bukkit Plugin object, or a
    * ClassCastException follows. A null bridge is rejected with a NullPointerException before the
    * cast.
    */
   public final Plugin asPlugin(@NotNull PluginBridge bridge) {
      if (bridge == null) {
         throw new NullPointerException(stringTable[0]);
      } else {
         return (Plugin)bridge;
      }
   }

   /**
    * If the checked channel is not yet registered for outgoing messages, a channel is registered
    * first. Then the payload is built and sent through the sender, and the sender's name is
    * logged.
    */
   public final void sendPluginMessage(@NotNull PlatformSender sender, @NotNull String message) {
      if (!this.isChannelRegistered(stringTable[1])) {
         this.registerOutgoingChannel(stringTable[2]);
      }

      // writeUTF stores each string with a two-byte length prefix, so a receiver must read the
      // three fields back in this same order: a fixed first field, the sender's name, then the
      // message.
      ByteArrayDataOutput output = ByteStreams.newDataOutput();
      output.writeUTF(stringTable[3]);
      output.writeUTF(sender.getName());
      output.writeUTF(message);
      sender.send(stringTable[4], output.toByteArray());
      PluginState.lock.getPlugin().getLogger().info(stringTable[5] + sender.getName() + stringTable[6]);
   }

   /**
    * In an async context the callable is only wrapped in a CallableFuture, without the Bukkit
    * scheduler. Otherwise callSyncMethod queues it on the main server thread and returns the
    * scheduler's future.
    */
   public final Future callSync(@NotNull Callable callable) {
      if (ThreadUtils.isAsync()) {
         return this.wrapCallable(callable);
      } else {
         Plugin plugin = this.asPlugin(PluginState.lock.getPlugin());
         return plugin.getServer().getScheduler().callSyncMethod(plugin, callable);
      }
   }

   private final CallableFuture wrapCallable(Callable callable) {
      return new CallableFuture(callable);
   }

   /**
    * Returns Object so callers stay free of Bukkit types; getPlayerName casts the value back to
    * OfflinePlayer.
    */
   public final Object getOfflinePlayer(@NotNull UUID uuid) {
      return this.asPlugin(PluginState.lock.getPlugin()).getServer().getOfflinePlayer(uuid);
   }

   public final boolean isOnlineMode() {
      return this.asPlugin(PluginState.lock.getPlugin()).getServer().getOnlineMode();
   }

   /**
    * The argument must be a Bukkit OfflinePlayer, such as the value from getOfflinePlayer. If
    * getName returns null, checkNotNull fails rather than passing the null on.
    */
   public final String getPlayerName(@NotNull Object player) {
      if (player == null) {
         throw new NullPointerException(stringTable[7]);
      } else {
         String name = ((OfflinePlayer)player).getName();
         Checks.checkNotNull(name);
         return name;
      }
   }

   /**
    * Goes through the static Bukkit server instead of the plugin bridge, and returns null when the
    * plugin manager knows no plugin by that name.
    */
   public final Object findPlugin(@NotNull String name) {
      return Bukkit.getServer().getPluginManager().getPlugin(name);
   }

   /**
    * Works in three passes: collect every loaded plugin's description, keep those whose dependency
    * lists contain the name, then map them to plugin names. Matching uses List.contains, so it is
    * exact and case-sensitive. For example, if A depends on "X" and B soft-depends on it, a query
    * for "X" gives [A, B] in the manager's order.
    */
   public final List getPluginsDependingOn(@NotNull String name) {
      Plugin[] plugins = Bukkit.getServer().getPluginManager().getPlugins();
      Collection descriptions = new ArrayList<>(plugins.length);

      for (Plugin plugin : plugins) {
         Checks.checkNotNull(plugin, stringTable[9]);
         descriptions.add(plugin.getDescription());
      }

      Collection dependents = new ArrayList<>();

      for (Object entry : descriptions) {
         PluginDescriptionFile description = (PluginDescriptionFile)entry;
         Checks.checkNotNull(description, stringTable[10]);
         // hard and soft dependencies both count
         if (description.getDepend().contains(name) || description.getSoftDepend().contains(name)) {
            dependents.add(entry);
         }
      }

      Collection names = new ArrayList<>(CollectionSizes.sizeOrDefault(dependents, 10));

      for (PluginDescriptionFile description : (Iterable<PluginDescriptionFile>)dependents) {
         Checks.checkNotNull(description, stringTable[11]);
         names.add(description.getName());
      }

      return (List)names;
   }

   /**
    * Checks only this plugin's outgoing registration for the channel, not registrations made by
    * other plugins.
    */
   public final boolean isChannelRegistered(@NotNull String channel) {
      return this.asPlugin(PluginState.lock.getPlugin()).getServer().getMessenger().isOutgoingChannelRegistered(this.asPlugin(PluginState.lock.getPlugin()), channel);
   }

   /**
    * Answers false in an async context without asking the server.
    */
   public final boolean isPrimaryThread() {
      if (ThreadUtils.isAsync()) {
         return false;
      } else {
         return this.asPlugin(PluginState.lock.getPlugin()).getServer().isPrimaryThread();
      }
   }

   /**
    * True when the plugin manager returns a plugin for the name; it uses the bridge's server,
    * unlike findPlugin.
    */
   public final boolean isPluginLoaded(@NotNull String name) {
      return this.asPlugin(PluginState.lock.getPlugin()).getServer().getPluginManager().getPlugin(name) != null;
   }

   public final void registerOutgoingChannel(@NotNull String channel) {
      this.asPlugin(PluginState.lock.getPlugin()).getServer().getMessenger().registerOutgoingPluginChannel(this.asPlugin(PluginState.lock.getPlugin()), channel);
   }

   /**
    * Chat and command events are supported, and for a command event the text includes its leading
    * slash. Any other type throws.
    */
   public final String getMessage(@NotNull Object event) {
      String message;
      if (event instanceof AsyncPlayerChatEvent) {
         message = ((AsyncPlayerChatEvent)event).getMessage();
      } else {
         if (!(event instanceof PlayerCommandPreprocessEvent)) {
            this.throwUnsupported(event);
            // throwUnsupported never returns; this throw only ends the branch for the compiler's
            // flow analysis.
            throw new UnreachableException();
         }

         message = ((PlayerCommandPreprocessEvent)event).getMessage();
      }

      return message;
   }

   /**
    * Only the pre-login event is accepted. The UUID is stored in its string form and the IP as the
    * host address text. When quiet is false, a missing address is logged as a warning.
    */
   public final LoginInfo toPlayerData(@NotNull Object event, boolean quiet) {
      if (event instanceof AsyncPlayerPreLoginEvent) {
         AsyncPlayerPreLoginEvent loginEvent = (AsyncPlayerPreLoginEvent)event;
         String name = loginEvent.getName();
         UUID uuid = loginEvent.getUniqueId();
         // A null UUID cannot be stored, so it ends in the NullPointerException below, whose
         // message names the event class and the player.
         if (uuid != null) {
            InetAddress address = loginEvent.getAddress();
            String ip;
            if (address == null) {
               if (!quiet) {
                  PluginState.lock.getPlugin().getLogger().warning(loginEvent.getClass().getSimpleName() + stringTable[13] + name + ')');
               }

               ip = null;
            } else {
               ip = address.getHostAddress();
            }

            return new LoginInfo(loginEvent.getName(), uuid.toString(), ip);
         }

         throw new NullPointerException(loginEvent.getClass().getSimpleName() + stringTable[12] + name + ')');
      } else {
         this.throwUnsupported(event);
         throw new UnreachableException();
      }
   }

   /**
    * For the two login events, result is looked up by enum constant name, so it must exactly match
    * a constant of that event's Result enum (such as "KICK_BANNED") or valueOf throws
    * IllegalArgumentException. For those events, prefix and cancel are not used.
    */
   public final void disallowLogin(@NotNull Object event, @NotNull CharSequence reason, @NotNull String prefix, boolean cancel, @NotNull String result) {
      if (event instanceof AsyncPlayerPreLoginEvent) {
         ((AsyncPlayerPreLoginEvent)event).disallow(AsyncPlayerPreLoginEvent.Result.valueOf(result), reason.toString());
      } else {
         if (event instanceof PlayerLoginEvent) {
            ((PlayerLoginEvent)event).disallow(PlayerLoginEvent.Result.valueOf(result), reason.toString());
            // Returning here keeps PlayerLoginEvent out of the Cancellable check below. It does
            // not implement Cancellable, so without this return it would fall into
            // throwUnsupported.
            return;
         }

         // Events other than the two login events must be Cancellable. They are cancelled only
         // when cancel is true, and their text is still rewritten.
         if (!(event instanceof Cancellable)) {
            this.throwUnsupported(event);
            throw new UnreachableException();
         }

         if (cancel) {
            ((Cancellable)event).setCancelled(true);
         }

         // Clearing the recipients means a chat message reaches no one even if it is not
         // cancelled. A command already begins with '/', so with prefix "x" the command "/ban Bob"
         // becomes "/x/ban Bob".
         if (event instanceof AsyncPlayerChatEvent) {
            try {
               ((AsyncPlayerChatEvent)event).getRecipients().clear();
            } catch (UnsupportedOperationException ignored) {
               // some servers hand out an immutable recipient set
            }

            ((AsyncPlayerChatEvent)event).setMessage(prefix + ((AsyncPlayerChatEvent)event).getMessage());
         } else if (event instanceof PlayerCommandPreprocessEvent) {
            ((PlayerCommandPreprocessEvent)event).setMessage('/' + prefix + ((PlayerCommandPreprocessEvent)event).getMessage());
         }
      }

   }

   // Fills in the arguments whose bits are set in the mask with their defaults
   public static void disallowLogin(BukkitHelper helper, Object event, CharSequence reason, String prefix, boolean cancel, String result, int mask, Object unused) {
      // Each bit replaces one argument. For example, mask 6 sets bits 2 and 4, so it replaces
      // reason and prefix and keeps the caller's cancel and result. Bit 1 is never tested.
      if ((mask & 2) != 0) {
         reason = stringTable[14];
      }

      if ((mask & 4) != 0) {
         prefix = stringTable[15];
      }

      if ((mask & 8) != 0) {
         cancel = true;
      }

      if ((mask & 16) != 0) {
         result = stringTable[16];
      }

      helper.disallowLogin(event, reason, prefix, cancel, result);
   }

   /**
    * The text a player refused at login is shown: the player's placeholders
    * ({@link MessageFormatter#applyPlaceholders(CharSequence, CharSequence, CharSequence, String, String, String)}),
    * then the session's ({@link MessageFormatter#format(CharSequence, DatabaseSession)}). The date has no placeholder in
    * the code: the helper that held it is lost.
    */
   public static String formatTemplate(@Nullable String name, @Nullable String displayName, @Nullable String uuid, @Nullable String ip, @Nullable String server, @NotNull Date date, @NotNull CharSequence text, @NotNull DatabaseSession session) {
      return MessageFormatter.format(MessageFormatter.applyPlaceholders(text, name, displayName, uuid, ip, server), session);
   }

   /**
    * Declared to return Void, but it always throws. The exception message is the event's class
    * name.
    */
   private final Void throwUnsupported(Object event) {
      throw sneakyThrow(new UnsupportedTypeException(event.getClass().getName()));
   }

   protected static final String EMPTY = "";
   /**
    * The shared instance, set in the static initializer only after initStrings has run, so its
    * methods never see an empty table.
    */
   protected static final BukkitHelper INSTANCE;

   private BukkitHelper() {
   }

   /**
    * Fills the table of texts that the members read by index. For example, entries 5 and 6 wrap
    * the sender's name in the plugin-message log line. It must run before any method is called.
    */
   private static final void initStrings() {
      stringTable = new String[]{
         StringDecoder.decode("", -370081072),
         StringDecoder.decode("", 598150172),
         StringDecoder.decode("", -319146239),
         StringDecoder.decode("", -1504681763),
         StringDecoder.decode("", 416428306),
         StringDecoder.decode("", -250487350),
         StringDecoder.decode("", 679578353),
         StringDecoder.decode("", 1142527661),
         StringDecoder.decode("", 29445670),
         StringDecoder.decode("", 1608303291),
         StringDecoder.decode("", -2123226251),
         StringDecoder.decode("", 1313020068),
         StringDecoder.decode("", -992674040),
         StringDecoder.decode("", -1577467491),
         StringDecoder.decode("", 1878264163),
         StringDecoder.decode("", -441765692),
         StringDecoder.decode("", 678248694)
      };
   }

   /**
    * T is inferred as an unchecked type at each call site, so any Throwable, checked or not, is
    * thrown without being declared. The RuntimeException return type lets callers write "throw
    * sneakyThrow(e)".
    */
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   private static String[] stringTable;

   static {
      // Order matters: the table must exist before INSTANCE can be used.
      initStrings();
      INSTANCE = new BukkitHelper();
   }
}
