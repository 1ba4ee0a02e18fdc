package welsara;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * The module that queues the player records (name, uuid, address) still to be written; {@link BatchWriter} writes
 * what is left when it disconnects.
 */
final class PendingQueries extends Feature {
   private final BlockingQueue<StringTriple> pending = new LinkedBlockingQueue<>();

   public PendingQueries(PluginBridge plugin) {
      super(plugin);
   }

   public final BlockingQueue<StringTriple> getPending() {
      return this.pending;
   }
}
