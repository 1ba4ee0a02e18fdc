package welsara;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/** Runs its action once, a delay in milliseconds after {@link #schedule}, unless cancelled first. */
class DelayedTask implements Runnable {
   static final DelayedTask NONE = new NoOpTask();
   private final TaskAction action;
   private ScheduledFuture<?> future;

   DelayedTask(TaskAction action) {
      super();
      this.action = action;
   }

   DelayedTask() {
      this(null);
   }

   void schedule(ScheduledExecutorService executor, long delay) {
      this.future = executor.schedule(this, delay, TimeUnit.MILLISECONDS);
   }

   @Override
   public void run() {
      this.action.run();
   }

   public void cancel() {
      ScheduledFuture<?> scheduled = this.future;
      if (scheduled != null) {
         scheduled.cancel(false);
      }
   }
}
