/*
 * Runs a tick at a fixed rate on a single-thread scheduled executor, with only one schedule at a
 * time. start stores the period and task and schedules a TimerTickRunnable bound to this timer.
 * stop cancels the schedule and clears the period and task, so start can run again. The handler
 * defaults to the main looper; finalize stops the timer and shuts the executor down.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class RepeatingTimer {
    public Handler handler;
    public final ScheduledThreadPoolExecutor executor;
    public TimerCallback task;
    public ScheduledFuture future;
    public long periodMillis;

    public RepeatingTimer() {
        this(new Handler(Looper.getMainLooper()));
    }

    public RepeatingTimer(Handler handler) {
        super();
        // A single worker thread runs every tick.
        this.executor = new ScheduledThreadPoolExecutor(1);
        this.handler = handler;
    }

    public final void start(long pPeriodMillis, TimerCallback pTask) {
        // A second start while running, or a period of 0 or less, is ignored and keeps the earlier
        // task.
        synchronized(this) {
            // only one schedule at a time, and only for a positive period
            if(this.future == null && pPeriodMillis > 0L) {
                this.periodMillis = pPeriodMillis;
                this.task = pTask;
                ScheduledFuture scheduled;
                // Locks on this are re-entrant, so this nested block does not block the thread
                // that already holds the lock.
                synchronized(this) {
                    try {
                        ScheduledThreadPoolExecutor executor = this.executor;
                        TimerTickRunnable tick = new TimerTickRunnable(this, ((byte)0));
                        long period = this.periodMillis;
                        // The initial delay and the period are both the stored period: with 500 ms
                        // the first tick comes at 500 ms, then every 500 ms.
                        scheduled = executor.scheduleAtFixedRate(tick, period, period, TimeUnit.MILLISECONDS);
                    }
                    catch(RejectedExecutionException ignored) {
                        // If the executor refuses the task, future stays null, so a later start
                        // can try again.
                        scheduled = null;
                    }
                }
                this.future = scheduled;
            }
        }
    }

    public final void stop() {
        synchronized(this) {
            synchronized(this) {
                Future future = this.future;
                if(future != null) {
                    // true interrupts a tick that is running at that moment.
                    future.cancel(true);
                    this.future = null;
                }
            }

            this.periodMillis = 0L;
            this.task = null;
        }
    }

    @Override
    public final void finalize() throws Throwable {
        this.stop();
        // shutdown stops the executor from taking new work after the schedule has been cancelled.
        this.executor.shutdown();
        this.handler = null;
        super.finalize();
    }
}
