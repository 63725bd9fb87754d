/*
 * Worker that runs tasks on a scheduled executor while tracking each one in a shared composite, so
 * disposing the worker disposes every pending task. Scheduling after disposal returns a no-op
 * handle.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class ScheduledWorker extends Worker {
    public volatile boolean disposed;
    public final ScheduledExecutorService executor;
    public final CompositeDisposable tasks;

    public ScheduledWorker(ScheduledExecutorService scheduledExecutorService) {
        this.executor = scheduledExecutorService;
        this.tasks = new CompositeDisposable((byte) 0);
    }

    @Override
    public final Disposable2 schedule(Runnable runnable, TimeUnit timeUnit) {
        NoOpDisposable noOpDisposable = NoOpDisposable.INSTANCE;
        if (this.disposed) {
            return noOpDisposable;
        }
        // The task is registered in the composite before submission so a concurrent dispose can
        // reach it.
        ScheduledFutureTask scheduledFutureTask = new ScheduledFutureTask(runnable, this.tasks);
        this.tasks.add(scheduledFutureTask);
        ExecutorService executorService = this.executor;
        try {
            Future future = executorService.submit((Callable) scheduledFutureTask);
            Object obj;
            // Attach the future unless the task already finished or was disposed meanwhile.
            do {
                obj = scheduledFutureTask.get(1);
                if (obj == ScheduledFutureTask.DONE) {
                    return scheduledFutureTask;
                }
                if (obj == ScheduledFutureTask.DISPOSED) {
                    future.cancel(true);
                    return scheduledFutureTask;
                }
            } while (!scheduledFutureTask.compareAndSet(1, obj, future));
            return scheduledFutureTask;
        } catch (RejectedExecutionException e) {
            // A rejected submission disposes the whole worker and reports the error, so later
            // schedule calls also return the no-op handle.
            dispose();
            ContentRenderer2.onError(e);
            return noOpDisposable;
        }
    }

    @Override
    public final void dispose() {
        if (this.disposed) {
            return;
        }
        // Later calls return at the check above; the composite then disposes the tasks it holds.
        this.disposed = true;
        this.tasks.dispose();
    }
}
