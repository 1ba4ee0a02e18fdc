package welsara;

import java.util.Collection;
import java.util.concurrent.CopyOnWriteArrayList;

import welsara.api.Events;

/** The plugin's public events: keeps the listeners that {@link EventDispatcher} hands them to. */
public final class EventsImpl extends Events {
   private final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();

   /** Made once, by {@link Events}. */
   public EventsImpl() {
   }

   @Override
   public final void register(Events.Listener listener) {
      this.listeners.addIfAbsent(listener);
   }

   @Override
   public final void unregister(Events.Listener listener) {
      this.listeners.remove(listener);
   }

   /** The listeners that hear the events. */
   public final Collection getListeners() {
      return this.listeners;
   }
}
