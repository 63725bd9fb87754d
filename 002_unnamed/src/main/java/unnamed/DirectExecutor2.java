/*
 * Executor that runs each command immediately and synchronously on the calling thread.
 */
package unnamed;

import java.util.concurrent.Executor;

class DirectExecutor2 implements Executor {
    public DirectExecutor2() {
    }

    @Override
    public final void execute(Runnable command) {
        command.run();
    }
}
