package welsara;

import java.util.Collection;

import welsara.api.Entry;
import welsara.api.Events;

/** Tells the public event listeners, on the server thread, that a punishment was added. */
final class EntryAddedTask implements Runnable {
   protected final Collection listeners;
   protected final Entry entry;

   EntryAddedTask(Collection listeners, Entry entry) {
      this.listeners = listeners;
      this.entry = entry;
   }

   @Override
   public final void run() {
      for (Object listener : this.listeners) {
         EventDispatcher.INSTANCE.dispatchEntryAdded((Events.Listener) listener, this.entry);
      }
   }
}
