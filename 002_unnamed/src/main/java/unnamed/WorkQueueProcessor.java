package unnamed;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Processes queued work items one at a time: its dispatcher runs a QueueWorker for each item on its
 * executor, and when the queue is empty the processor reads as idle and tells its listener.
 */
public abstract class WorkQueueProcessor {
    private final AtomicBoolean idle = new AtomicBoolean(true);
    private final IdleListener idleListener;

    protected WorkQueueProcessor(IdleListener idleListener) {
        this.idleListener = idleListener;
    }

    /** Does the work of one item; QueueWorker calls it outside the dispatcher's lock. */
    protected abstract void process(Work work);

    static AtomicBoolean idleFlag(WorkQueueProcessor processor) {
        return processor.idle;
    }

    static IdleListener idleListener(WorkQueueProcessor processor) {
        return processor.idleListener;
    }

    /** An item of queued work. */
    public interface Work {
    }

    /** Told when the processor has no more queued work. */
    public interface IdleListener {
        void onIdle();
    }

    /** Holds the processor's queue and runs its worker on an executor, one run at a time. */
    public static final class Dispatcher {
        final WorkQueueProcessor owner;
        private final Executor executor;
        private final Queue<Work> pending = new ArrayDeque<>();
        private boolean running;

        public Dispatcher(WorkQueueProcessor owner, Executor executor) {
            this.owner = owner;
            this.executor = executor;
        }

        static Queue<Work> pending(Dispatcher dispatcher) {
            return dispatcher.pending;
        }

        static void finishRun(Dispatcher dispatcher) {
            dispatcher.running = false;
        }

        /** Runs the worker for the next queued item. */
        synchronized void scheduleNext() {
            running = true;
            executor.execute(new QueueWorker(this));
        }
    }
}
