/*
 * Wraps a ScheduledFuture as a DisposableHandle; dispose cancels it with false, so a run already
 * in progress is not interrupted.
 */
package unnamed;

import java.util.concurrent.ScheduledFuture;

public final class ScheduledFutureHandle implements DisposableHandle {
    public final ScheduledFuture future;

    public ScheduledFutureHandle(ScheduledFuture future) {
        this.future = future;
    }

    @Override 
    public final void dispose() {
        future.cancel(false);
    }

    @Override 
    public final String toString() {
        return "DisposableFutureHandle[" + future + "]";
    }
}
