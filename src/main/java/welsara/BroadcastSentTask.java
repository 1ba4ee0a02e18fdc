package welsara;

import java.util.Collection;

import welsara.api.Events;

/** Tells the public event listeners, on the server thread, that a message was broadcast. */
final class BroadcastSentTask implements Runnable {
   protected final Collection listeners;
   protected final PluginBridge plugin;
   protected final String message;
   protected final String target;

   BroadcastSentTask(Collection listeners, PluginBridge plugin, String message, String target) {
      this.listeners = listeners;
      this.plugin = plugin;
      this.message = message;
      this.target = target;
   }

   @Override
   public final void run() {
      for (Object listener : this.listeners) {
         try {
            ((Events.Listener) listener).broadcastSent(this.message, this.target);
         } catch (Throwable e) {
            EventDispatcher.INSTANCE.logError(this.plugin, e);
         }
      }
   }
}
