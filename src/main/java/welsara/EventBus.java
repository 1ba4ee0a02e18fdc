package welsara;

import java.util.concurrent.CopyOnWriteArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** The module that hands the messages of the network's other servers to the listeners waiting for them. */
final class EventBus extends Feature {
   private final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();

   public EventBus(@NotNull PluginBridge plugin) {
      super(plugin);
   }

   /** Starts handing messages to the listener. */
   public final void register(@NotNull Listener2 listener) {
      this.listeners.addIfAbsent(listener);
   }

   /** Ends the listener's wait: it gets no more messages. */
   public final void dispatch(@NotNull Listener2 listener) {
      this.listeners.remove(listener);
   }

   /** Hands a message that arrived to every waiting listener; one that answers false leaves. */
   public final void receive(@Nullable HostPortPair source, @NotNull EventType type, @NotNull String message) {
      for (Object element : this.listeners) {
         Listener2 listener = (Listener2) element;
         try {
            if (!listener.accept(source, type, message)) {
               this.listeners.remove(listener);
            }
         } catch (RuntimeException e) {
            this.listeners.remove(listener);
            ((Config) this.plugin.getPlugin(Config.class)).logError(e);
         }
      }
   }

   @Override
   public void reset() {
      this.listeners.clear();
   }
}
