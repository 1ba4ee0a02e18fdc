package welsara;

import java.util.concurrent.CopyOnWriteArrayList;

import org.jetbrains.annotations.NotNull;

/** The module that keeps the listeners waiting for messages of the network's other servers. */
final class EventBus extends Feature {
   private final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();

   public EventBus(@NotNull PluginBridge plugin) {
      super(plugin);
   }

   /** Adds the listener to those waiting. */
   public final void register(@NotNull NetworkMessageListener listener) {
      this.listeners.addIfAbsent(listener);
   }

   /** Ends the listener's wait. */
   public final void dispatch(@NotNull NetworkMessageListener listener) {
      this.listeners.remove(listener);
   }

   @Override
   public void reset() {
      this.listeners.clear();
   }
}
