/*
 * A singleton dispatcher that reports itself as Dispatchers.Default and runs its tasks on one
 * TaskScheduler. The static block builds that scheduler from SchedulerConfig's pool sizes,
 * keep-alive time and name. Q and T both hand the Runnable to TaskScheduler.dispatchTask and
 * differ only in the flag value they pass. Y exposes the scheduler as an Executor. close always
 * throws, so the shared scheduler can't be shut down through this object.
 */
package unnamed;

import java.util.concurrent.Executor;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CoroutineDispatcher4 extends kotlinx.coroutines.c {
    public static final CoroutineDispatcher4 INSTANCE;
    public TaskScheduler executor;

    static {
        int corePoolSize = SchedulerConfig.corePoolSize;
        int maxPoolSize = SchedulerConfig.maxPoolSize;
        long idleWorkerKeepAliveNs = SchedulerConfig.idleWorkerKeepAliveNs;
        String schedulerName = SchedulerConfig.schedulerName;
        CoroutineDispatcher4 dispatcher = new CoroutineDispatcher4();
        // The scheduler is attached before INSTANCE is assigned, so code reading INSTANCE finds it
        // already set.
        dispatcher.executor = new TaskScheduler(corePoolSize, maxPoolSize, schedulerName, idleWorkerKeepAliveNs);
        INSTANCE = dispatcher;
    }

    @Override
    public final void Q(CoroutineContext coroutineContext, Runnable runnable) {
        TaskScheduler.dispatchTask(this.executor, runnable, 6);
    }

    @Override
    public final void T(CoroutineContext coroutineContext, Runnable runnable) {
        TaskScheduler.dispatchTask(this.executor, runnable, 2);
    }

    @Override
    public final CoroutineDispatcher W(int i) {
        // Parallelism is i. When the core pool is at most i, this
        // dispatcher is returned as is.
        DispatcherUtils.checkParallelism(i);
        if (i >= SchedulerConfig.corePoolSize) {
            return this;
        }
        return super.W(i);
    }

    @Override
    public final Executor Y() {
        return this.executor;
    }

    @Override
    public final void close() {
        throw new UnsupportedOperationException("Dispatchers.Default cannot be closed");
    }

    @Override
    public final String toString() {
        return "Dispatchers.Default";
    }
}
