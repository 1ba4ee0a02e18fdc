package welsara;

import java.util.concurrent.ScheduledExecutorService;

final class NoOpTask extends DelayedTask {
   @Override
   void schedule(ScheduledExecutorService parent, long delay) {
   }

   @Override
   public void run() {
   }

   @Override
   public void cancel() {
   }

   NoOpTask() {
      super();
   }
}
