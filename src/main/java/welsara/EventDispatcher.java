/*
 * Relays plugin events to registered listeners through one shared instance. The notify methods
 * fetch the listener collection from the Events registry and, when it is non-empty, hand a task to
 * the plugin's runSync. The dispatch methods call a single listener and turn any Throwable it
 * throws into a logged error, so it never reaches the caller. toEntry converts a Punishment into
 * the public Entry form.
 */
package welsara;

import java.util.Collection;

import welsara.api.Entry;
import welsara.api.Events;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

final class EventDispatcher {
   protected static final EventDispatcher INSTANCE;
   private static String[] messages;

   private EventDispatcher() {
   }

   public final void dispatchBroadcast(@NotNull Events.Listener listener, @NotNull String msg, @Nullable String target) {
      try {
         listener.broadcastSent(msg, target);
      } catch (Throwable e) {
         this.logError(PluginState.lock.getPlugin(), e);
      }

   }

   public final void dispatchEntryAdded(@NotNull Events.Listener listener, @NotNull Entry entry) {
      try {
         listener.entryAdded(entry);
      } catch (Throwable e) {
         this.logError(PluginState.lock.getPlugin(), e);
      }

   }

   public final void dispatchEntryRemoved(@NotNull Events.Listener listener, @NotNull Entry entry) {
      try {
         listener.entryRemoved(entry);
      } catch (Throwable e) {
         this.logError(PluginState.lock.getPlugin(), e);
      }

   }

   public final void notifyBroadcast(@NotNull PluginBridge plugin, @NotNull String msg, @Nullable String target) {
      Collection listeners = this.getListeners();
      // XOR with true negates isEmpty, so nothing is scheduled when no listener is registered.
      if (true ^ listeners.isEmpty()) {
         plugin.runSync(new BroadcastSentTask(listeners, plugin, msg, target));
      }

   }

   public final Entry toEntry(@NotNull Punishment punishment) {
      // The reason is flattened with toString; every other field is passed on as its getter
      // returns it.
      return new EntryImpl(punishment.getCachedAt(), punishment.getType().getName(), punishment.getPlayerName(), punishment.getPlayerUuid(), punishment.getReason().toString(), punishment.getServer(), punishment.getIssuer(), punishment.getRemovedReason(), punishment.getRemovedBy(), punishment.getNote(), punishment.getStartTime(), punishment.getEndTime(), punishment.getScope(), punishment.getComment(), punishment.isSilent(), punishment.isGlobal(), punishment.isEnforced());
   }

   public final void notifyEntryRemoved(@NotNull PluginBridge plugin, @NotNull Punishment entry) {
      Collection listeners = this.getListeners();
      if (true ^ listeners.isEmpty()) {
         plugin.runSync(new EntryRemovedTask(listeners, plugin, entry));
      }

   }

   public final void notifyEntryAdded(@NotNull PluginBridge plugin, @NotNull Punishment entry) {
      Collection listeners = this.getListeners();
      if (true ^ listeners.isEmpty()) {
         // Converted here, on the calling thread, before scheduling; notifyEntryRemoved instead
         // passes the Punishment itself to its task.
         Entry e = INSTANCE.toEntry(entry);
         plugin.runSync(new EntryAddedTask(listeners, e));
      }

   }

   public final void logError(@NotNull PluginBridge plugin, @NotNull Throwable throwable) {
      plugin.getLogger().severe(messages[0]);
      // A second line is logged only for Exception subclasses, not for Errors; the stack trace is
      // always printed to standard error.
      if (throwable instanceof Exception) {
         plugin.getLogger().severe(messages[1]);
      }

      throwable.printStackTrace();
   }

   private final Collection getListeners() {
      Events events = Events.get();
      // A missing Events registry raises a NullPointerException. Otherwise the registry is cast to
      // EventsImpl, and any other type fails the cast.
      if (events == null) {
         throw new NullPointerException(messages[2]);
      } else {
         return ((EventsImpl)events).getListeners();
      }
   }

   private static final void initMessages() {
      messages = new String[]{StringDecoder.decode("", -791714976), StringDecoder.decode("", -1638931310), StringDecoder.decode("", 1117464252)};
   }

   static {
      initMessages();
      INSTANCE = new EventDispatcher();
   }
}
