package welsara;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * What the plugin's executor does with a task it has no thread for: the task runs on the thread that handed it
 * in, so no database work is lost; after shutdown it is dropped.
 */
final class RejectHandler implements RejectedExecutionHandler {
   protected final BatchWriter writer;

   RejectHandler(BatchWriter writer) {
      this.writer = writer;
   }

   @Override
   public void rejectedExecution(Runnable task, ThreadPoolExecutor executor) {
      if (executor.isShutdown()) {
         return;
      }
      this.writer.plugin.getLogger().warning(String.valueOf(executor));
      task.run();
   }
}
