/*
 * Coroutine dispatcher base that runs queued dispatched tasks one at a time from a queue created
 * on first enqueue. Each acquireToken is paired with a releaseToken. A release that brings the
 * count to zero or below calls shutdown, but only after a non-unconfined user has acquired.
 */
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;

public abstract class EventLoopDispatcher extends CoroutineDispatcher {
    // Unconfined users are counted in the upper 32 bits, others in the lower bits.
    public long activeCount;
    public BackCallbackStack queue;
    public boolean shutdownRequested;
    public static final int STATIC_INIT;

    @Override
    public final CoroutineDispatcher W(int i) {
        // Checks a parallelism of 1 whatever i is, and returns this dispatcher itself.
        DispatcherUtils.checkParallelism(1);
        return this;
    }

    public final void releaseToken(boolean unconfined) {
        // Example: one unconfined holder and one other holder give 4294967297; releasing the other
        // leaves 4294967296, above zero, so there is no shutdown.
        long delta = unconfined ? 4294967296L : 1L;
        activeCount -= delta;
        if (activeCount <= 0 && shutdownRequested) {
            shutdown();
        }
    }

    public final void enqueue(DispatchedTask task) {
        BackCallbackStack queue = this.queue;
        if (queue == null) {
            queue = new BackCallbackStack();
            this.queue = queue;
        }
        queue.addLast(task);
    }

    public final void acquireToken(boolean unconfined) {
        long delta = unconfined ? 4294967296L : 1L;
        activeCount += delta;
        if (!unconfined) {
            shutdownRequested = true;
        }
    }

    public abstract void shutdown();

    public abstract long nextEventTime();

    public final boolean runNextTask() {
        if (queue == null) {
            return false;
        }
        BackCallbackStack queue = this.queue;
        Object task = queue.isEmpty() ? null : queue.removeFirst();
        DispatchedTask dispatched = (DispatchedTask) task;
        if (dispatched == null) {
            return false;
        }
        dispatched.run();
        return true;
    }

    static {
        STATIC_INIT = 0;
    }
}
