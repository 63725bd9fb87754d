/*
 * Forwards a runnable to the TaskExecutor held by the implementing LifecycleDispatcher.
 */
package unnamed;

public interface RunnableExecutor {
    default void execute2(Runnable runnable) {
        ((TaskExecutor) ((LifecycleDispatcher) this).executor).execute(runnable);
    }

}
