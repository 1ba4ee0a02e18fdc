/*
 * Builds DelayedTasks scheduled on one executor after the current delay; a delay of zero returns
 * the shared DelayedTask.NONE and schedules nothing.
 */
package welsara;

import java.util.concurrent.ScheduledExecutorService;

class DelayedTaskFactory {
   private ScheduledExecutorService executor;
   private long delay;

   DelayedTaskFactory(long delay, ScheduledExecutorService executor) {
      this.executor = executor;
      this.delay = delay;
   }

   DelayedTask createTask(TaskAction runnable) {
      return this.delay == 0L ? DelayedTask.NONE : this.newTask(runnable);
   }

   /**
    * Only tasks created after this call use the new delay.
    */
   void setDelay(long millis) {
      this.delay = millis;
   }

   private final DelayedTask newTask(TaskAction runnable) {
      DelayedTask task = new DelayedTask(runnable);
      task.schedule(this.executor, this.delay);
      return task;
   }
}
