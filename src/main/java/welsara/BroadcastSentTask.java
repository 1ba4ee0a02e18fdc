package welsara;

import java.util.Collection;

import welsara.api.Events;

/** Tells the public event listeners, on the server thread, that a message was broadcast. */
final class BroadcastSentTask implements Runnable {
   protected final Collection listeners;
   protected final String message;
   protected final String target;

   BroadcastSentTask(Collection listeners, PluginBridge plugin, String message, String target) {
      this.listeners = listeners;
      this.message = message;
      this.target = target;
   }

   @Override
   public final void run() {
      for (Object listener : this.listeners) {
         EventDispatcher.INSTANCE.dispatchBroadcast((Events.Listener) listener, this.message, this.target);
      }
   }
}
