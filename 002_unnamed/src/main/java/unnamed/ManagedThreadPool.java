/*
 * ThreadPoolExecutor that wraps each submitted task in a PrioritizedFutureTask and can be closed
 * like an ExecutorService: close shuts down and then blocks until the pool terminates.
 */
package unnamed;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ManagedThreadPool extends ThreadPoolExecutor implements AutoCloseable {
    public ManagedThreadPool(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit, BlockingQueue workQueue, ThreadFactory threadFactory) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, threadFactory);
    }

    @Override 
    public final Future submit(Runnable task) {
        // Only PrioritizedRunnable tasks are accepted; any other Runnable fails this cast with
        // ClassCastException.
        PrioritizedRunnable prioritizedTask = (PrioritizedRunnable) task;
        PrioritizedFutureTask futureTask = new PrioritizedFutureTask(prioritizedTask);
        execute(futureTask);
        return futureTask;
    }

    public final void setPoolSize(int size) {
        // Equal core and maximum sizes keep the pool at a fixed thread count.
        setCorePoolSize(size);
        setMaximumPoolSize(size);
    }

    @Override // java.lang.AutoCloseable
    public final void close() {
        // the common pool is never shut down
        Object pool = this;
        if (pool != ForkJoinPool.commonPool()) {
            boolean terminated = isTerminated();
            if (!terminated) {
                boolean interrupted = false;
                shutdown();
                while (!terminated) {
                    try {
                        // Waits in one-day slices until termination is seen, so close blocks until
                        // all tasks end.
                        terminated = awaitTermination(1L, TimeUnit.DAYS);
                    } catch (InterruptedException e) {
                        // The first interrupt escalates to shutdownNow to interrupt running tasks;
                        // later ones just keep waiting.
                        if (!interrupted) {
                            shutdownNow();
                            interrupted = true;
                        }
                    }
                }
                if (interrupted) {
                    // The swallowed interrupt is restored so callers still see it.
                    Thread.currentThread().interrupt();
                }
            }
        }
    }
}
