/*
 * Executor that runs each task at once on the calling thread. A null task fails at getClass.
 */
package unnamed;

import java.util.concurrent.Executor;

public enum DirectExecutor implements Executor {
    INSTANCE;

    @Override
    public final void execute(Runnable runnable) {
        runnable.getClass();
        runnable.run();
    }

    @Override
    public final String toString() {
        return "DirectExecutor";
    }
}
