/*
 * Adapts a ThreadPoolExecutor to the ExecutorService and AutoCloseable interfaces. Each interface
 * method forwards to the wrapped executor unchanged. The one exception is close(), which shuts the
 * pool down and blocks until it has terminated.
 */
package unnamed;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Owns the wrapped executor in the sense that close() shuts it down, so callers should not keep
 * using the executor after closing this wrapper.
 */
public final class DelegatingExecutorService implements ExecutorService, AutoCloseable {
    public static volatile int instanceCount = 0;
    public final ThreadPoolExecutor executor;

    @Override
    public final List invokeAll(Collection collection, long timeout, TimeUnit unit) throws InterruptedException {
        return executor.invokeAll(collection, timeout, unit);
    }

    @Override
    public final Object invokeAny(Collection collection, long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return executor.invokeAny(collection, timeout, unit);
    }

    @Override
    public final Future submit(Runnable runnable, Object o) {
        return executor.submit(runnable, o);
    }

    @Override
    public final Future submit(Callable callable) {
        return executor.submit(callable);
    }

    public DelegatingExecutorService(ThreadPoolExecutor executor) {
        this.executor = executor;
    }

    @Override
    public final boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
        return executor.awaitTermination(timeout, unit);
    }

    @Override
    public final void close() {
        if ((Object) this != ForkJoinPool.commonPool()) {
            ThreadPoolExecutor executor = this.executor;
            // An executor that has already terminated makes close() return at once, without a
            // shutdown call.
            boolean terminated = executor.isTerminated();
            if (!terminated) {
                // Orderly shutdown stops new submissions but lets queued and running tasks finish,
                // which the wait loop below then waits for.
                shutdown();
                int interrupted = 0;
                // wait until terminated; on the first interrupt force a shutdown and restore the flag afterwards
                while (!terminated) {
                    try {
                        // Waits in one-day slices and loops until termination is reported, so
                        // close() can block indefinitely if a task never ends.
                        terminated = executor.awaitTermination(1L, TimeUnit.DAYS);
                    } catch (InterruptedException e) {
                        // Only the first interrupt escalates to shutdownNow(), which interrupts
                        // running tasks and drops queued ones; later interrupts just resume
                        // waiting.
                        if (interrupted == 0) {
                            shutdownNow();
                            interrupted = 1;
                        }
                    }
                }
                // Catching InterruptedException clears the thread's interrupt flag, so it is set
                // again here and the caller can still see that it was interrupted.
                if (interrupted != 0) {
                    Thread.currentThread().interrupt();
                }
            }
        }
    }

    @Override
    public final void execute(Runnable runnable) {
        executor.execute(runnable);
    }

    @Override
    public final List invokeAll(Collection collection) throws InterruptedException {
        return executor.invokeAll(collection);
    }

    @Override
    public final Object invokeAny(Collection collection) throws InterruptedException, ExecutionException {
        return executor.invokeAny(collection);
    }

    @Override
    public final boolean isShutdown() {
        return executor.isShutdown();
    }

    @Override
    public final boolean isTerminated() {
        return executor.isTerminated();
    }

    @Override
    public final void shutdown() {
        executor.shutdown();
    }

    @Override
    public final List shutdownNow() {
        return executor.shutdownNow();
    }

    @Override
    public final Future submit(Runnable runnable) {
        return executor.submit(runnable);
    }

    @Override
    public final String toString() {
        return executor.toString();
    }
}
