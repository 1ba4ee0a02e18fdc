package welsara;

import java.util.Collection;

import welsara.api.Entry;
import welsara.api.Events;

/** Tells the public event listeners, on the server thread, that a punishment was lifted. */
final class EntryRemovedTask implements Runnable {
   protected final Collection listeners;
   protected final Punishment punishment;

   EntryRemovedTask(Collection listeners, PluginBridge plugin, Punishment punishment) {
      this.listeners = listeners;
      this.punishment = punishment;
   }

   @Override
   public final void run() {
      Entry entry = EventDispatcher.INSTANCE.toEntry(this.punishment);
      for (Object listener : this.listeners) {
         EventDispatcher.INSTANCE.dispatchEntryRemoved((Events.Listener) listener, entry);
      }
   }
}
