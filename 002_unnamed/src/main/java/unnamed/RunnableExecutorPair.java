/*
 * Immutable pairing of a Runnable task and an Executor, both held in final fields.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class RunnableExecutorPair {
    public final Executor executor;
    public final Runnable task;

    public RunnableExecutorPair(Runnable runnable, Executor executor) {
        this.executor = executor;
        this.task = runnable;
    }
}
