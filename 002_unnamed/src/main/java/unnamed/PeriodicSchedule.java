/*
 * Stores a task together with its timing. schedule() wraps the task and the given predicate in a
 * ScheduledRunnable and submits it to the holder's scheduled executor. Each call creates a new
 * periodic job, and the returned future is the handle for cancelling it.
 */
package unnamed;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class PeriodicSchedule implements Scheduler {
    public final byte mode;
    public final ScheduledExecutorHolder scheduler;
    public final Runnable task;
    public final long initialDelay;
    public final long period;
    public final TimeUnit unit;

    public PeriodicSchedule(ScheduledExecutorHolder scheduler, Runnable task, long initialDelay, long period, TimeUnit unit, byte mode) {
        this.mode = mode;
        this.scheduler = scheduler;
        this.task = task;
        this.initialDelay = initialDelay;
        this.period = period;
        this.unit = unit;
    }

    @Override
    public final ScheduledFuture schedule(FilterPredicate predicate) {
        byte mode = this.mode;
        Runnable task = this.task;
        ScheduledExecutorHolder scheduler = this.scheduler;
        // mode 0 runs at a fixed rate, any other mode with a fixed delay
        switch (mode) {
            case 0:
                // At a fixed rate, start times are spaced by the period: with delay 0 and period 5
                // seconds, runs start at 0, 5 and 10 seconds whatever each run's length. The
                // wrapper gets kind 0.
                return scheduler.executor.scheduleAtFixedRate(new ScheduledRunnable(scheduler, task, predicate, (byte) 0), initialDelay, period, unit);
            default:
                // With a fixed delay, the period counts from the end of each run: a 2-second run
                // with period 5 starts at 0, 7 and 14 seconds. The wrapper gets kind 2.
                return scheduler.executor.scheduleWithFixedDelay(new ScheduledRunnable(scheduler, task, predicate, (byte) 2), initialDelay, period, unit);
        }
    }
}
