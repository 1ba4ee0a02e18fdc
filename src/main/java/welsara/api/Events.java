package welsara.api;

/** The plugin's public events: a {@link Listener} hears of punishments and broadcasts. */
public abstract class Events {
   private static final Events INSTANCE = new welsara.EventsImpl();

   protected Events() {
   }

   /** The plugin's events. */
   public static Events get() {
      return INSTANCE;
   }

   /** Lets the listener hear the events from now on. */
   public abstract void register(Listener listener);

   /** The listener hears no more events. */
   public abstract void unregister(Listener listener);

   /** Hears the events; each method does nothing unless overridden. Called on the server thread. */
   public abstract static class Listener {
      /** A message was broadcast; {@code type} is the permission or kind of the broadcast, or null. */
      public void broadcastSent(String message, String type) {
      }

      public void entryAdded(Entry entry) {
      }

      public void entryRemoved(Entry entry) {
      }
   }
}
