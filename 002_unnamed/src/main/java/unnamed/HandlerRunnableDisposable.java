/*
 * A Runnable for an Android Handler that can also be cancelled. dispose drops this object's
 * pending posts, and run executes the wrapped task, escalating any failure.
 */
package unnamed;

import android.os.Handler;

public final class HandlerRunnableDisposable implements Runnable, Disposable2 {
    public final Handler handler;
    public final Runnable task;

    public HandlerRunnableDisposable(Handler handler, Runnable task) {
        this.handler = handler;
        this.task = task;
    }

    @Override
    public final void dispose() {
        Handler handler = this.handler;
        // This removes only posts of this wrapper, not of task, so post this object for dispose to
        // cancel it.
        handler.removeCallbacks(this);
    }

    @Override
    public final void run() {
        try {
            this.task.run();
        } catch (Throwable e) {
            // The wrapped Throwable goes to ContentRenderer2.onError and then to the thread's
            // uncaught handler, so it is never silently swallowed.
            IllegalStateException illegalStateException = new IllegalStateException("Fatal Exception thrown on Scheduler.", e);
            ContentRenderer2.onError(illegalStateException);
            Thread currentThread = Thread.currentThread();
            currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, illegalStateException);
        }
    }
}
