/*
 * One-shot delayed task runner holding at most one pending future, with a single-thread executor
 * created on first use and reused afterwards.
 */
package unnamed;

import java.util.Arrays;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class ScheduledTimer implements TimerContract {
    public ScheduledFuture future;
    public Runnable task;
    public ScheduledThreadPoolExecutor executor;

    public final boolean schedule(Runnable runnable, long j) {
        // future is cleared only by cancel, so even after the task has run, schedule keeps
        // refusing until cancel is called.
        if (this.future != null) {
            Logger.e(Arrays.asList(new LogTag[]{LogTag.ATLAS, LogTag.FIRMWARE}), ScheduledTimer.class.getSimpleName(), "Timer already scheduled");
            return false;
        }
        this.task = runnable;
        try {
            ScheduledThreadPoolExecutor scheduledThreadPoolExecutor = this.executor;
            if (scheduledThreadPoolExecutor == null) {
                scheduledThreadPoolExecutor = new ScheduledThreadPoolExecutor(1);
                this.executor = scheduledThreadPoolExecutor;
            }
            // The delay is in milliseconds; 500 runs the task about half a second later.
            this.future = scheduledThreadPoolExecutor.schedule(runnable, j, TimeUnit.MILLISECONDS);
            return true;
        } catch (RejectedExecutionException e) {
            Logger.f(Arrays.asList(new LogTag[]{LogTag.ATLAS, LogTag.FIRMWARE}), ScheduledTimer.class.getSimpleName(), e, "Error in scheduling timer");
            return false;
        }
    }

    public final void cancel() {
        ScheduledFuture scheduledFuture = this.future;
        if (scheduledFuture != null) {
            // true interrupts the task if it is already running.
            scheduledFuture.cancel(true);
            this.future = null;
        }
    }
}
