// Part of the stand-in Velocity proxy (stubs/velocity): the scheduler, which runs tasks on a pool of four threads.
package standin;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

import com.velocitypowered.api.scheduler.ScheduledTask;
import com.velocitypowered.api.scheduler.Scheduler;

final class StandInVelocityScheduler implements Scheduler {
    private final StandInVelocity proxy;
    private final Logger logger;
    private final ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(4);
    private final Set<Task> tasks = ConcurrentHashMap.newKeySet();

    StandInVelocityScheduler(StandInVelocity proxy, Logger logger) {
        this.proxy = proxy;
        this.logger = logger;
    }

    @Override
    public TaskBuilder buildTask(Object plugin, Runnable runnable) {
        return new TaskBuilder() {
            private long delay;
            private long repeat;

            @Override
            public TaskBuilder delay(long time, TimeUnit unit) {
                delay = unit.toMillis(time);
                return this;
            }

            @Override
            public TaskBuilder repeat(long time, TimeUnit unit) {
                repeat = unit.toMillis(time);
                return this;
            }

            @Override
            public ScheduledTask schedule() {
                return new Task(plugin, runnable, delay, repeat);
            }
        };
    }

    /** The plugin's tasks that are not done: not cancelled, and repeating or not run yet. */
    @Override
    public Collection<ScheduledTask> tasksByPlugin(Object plugin) {
        List<ScheduledTask> found = new ArrayList<>();
        for (Task task : tasks) {
            if (task.plugin == plugin) {
                found.add(task);
            }
        }
        return found;
    }

    /** Cancels every task and ends the pool. */
    void shutdown() {
        for (Task task : tasks) {
            task.cancel();
        }
        executor.shutdown();
    }

    private final class Task implements ScheduledTask {
        private final Object plugin;
        private final Future<?> future;
        private volatile boolean cancelled;

        Task(Object plugin, Runnable runnable, long delay, long repeat) {
            this.plugin = plugin;
            tasks.add(this);
            Runnable body = () -> {
                try {
                    runnable.run();
                } catch (Throwable e) {
                    logger.log(Level.WARNING, "A task of " + proxy.describe(plugin) + " generated an exception", e);
                } finally {
                    if (repeat <= 0) {
                        tasks.remove(this);
                    }
                }
            };
            future = repeat > 0
                    ? executor.scheduleAtFixedRate(body, delay, repeat, TimeUnit.MILLISECONDS)
                    : executor.schedule(body, delay, TimeUnit.MILLISECONDS);
            if (cancelled) {
                // The task cancelled itself before it was scheduled in full.
                future.cancel(false);
            }
        }

        @Override
        public void cancel() {
            cancelled = true;
            tasks.remove(this);
            if (future != null) {
                future.cancel(false);
            }
        }
    }
}
