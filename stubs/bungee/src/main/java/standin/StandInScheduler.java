// Part of the stand-in BungeeCord proxy (stubs/): the scheduler, whose tasks all run on a thread pool, as on BungeeCord.
package standin;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.logging.Level;
import java.util.logging.Logger;

import net.md_5.bungee.api.plugin.Plugin;
import net.md_5.bungee.api.scheduler.ScheduledTask;
import net.md_5.bungee.api.scheduler.TaskScheduler;

final class StandInScheduler implements TaskScheduler {
    private final Logger logger;
    private final Map<Integer, Task> tasks = new ConcurrentHashMap<>();
    private final AtomicInteger taskIds = new AtomicInteger();
    private final ScheduledExecutorService executor = new ScheduledThreadPoolExecutor(4);

    StandInScheduler(Logger logger) {
        this.logger = logger;
    }

    void shutdown() {
        executor.shutdown();
    }

    @Override
    public ScheduledTask runAsync(Plugin owner, Runnable task) {
        return schedule(owner, task, 0, TimeUnit.MILLISECONDS);
    }

    @Override
    public ScheduledTask schedule(Plugin owner, Runnable task, long delay, TimeUnit unit) {
        return schedule(owner, task, delay, 0, unit);
    }

    /** A period of 0 runs the task once. */
    @Override
    public ScheduledTask schedule(Plugin owner, Runnable task, long delay, long period, TimeUnit unit) {
        Task scheduled = new Task(taskIds.incrementAndGet(), owner, task);
        tasks.put(scheduled.id, scheduled);
        Runnable body = () -> {
            try {
                task.run();
            } catch (Throwable e) {
                logger.log(Level.WARNING, "Task #" + scheduled.id + " for " + owner.getDescription().getName() + " generated an exception", e);
            } finally {
                if (period <= 0) {
                    tasks.remove(scheduled.id);
                }
            }
        };
        scheduled.future = period > 0
                ? executor.scheduleAtFixedRate(body, delay, period, unit)
                : executor.schedule(body, delay, unit);
        return scheduled;
    }

    @Override
    public void cancel(int id) {
        Task task = tasks.get(id);
        if (task != null) {
            task.cancel();
        }
    }

    @Override
    public void cancel(ScheduledTask task) {
        task.cancel();
    }

    @Override
    public int cancel(Plugin owner) {
        int count = 0;
        for (Task task : tasks.values()) {
            if (task.owner == owner) {
                task.cancel();
                count++;
            }
        }
        return count;
    }

    @Override
    public TaskScheduler.Unsafe unsafe() {
        throw new UnsupportedOperationException();
    }

    private final class Task implements ScheduledTask {
        private final int id;
        private final Plugin owner;
        private final Runnable task;
        private volatile Future<?> future;

        Task(int id, Plugin owner, Runnable task) {
            this.id = id;
            this.owner = owner;
            this.task = task;
        }

        @Override
        public int getId() {
            return id;
        }

        @Override
        public Plugin getOwner() {
            return owner;
        }

        @Override
        public Runnable getTask() {
            return task;
        }

        @Override
        public void cancel() {
            tasks.remove(id);
            Future<?> running = future;
            if (running != null) {
                running.cancel(false);
            }
        }
    }
}
