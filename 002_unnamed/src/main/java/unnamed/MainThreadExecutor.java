/*
 * Runs each submitted task on the main thread by posting it to a Handler on the main looper.
 * execute returns without waiting for the task.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class MainThreadExecutor implements Executor {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public MainThreadExecutor() {
    }

    @Override
    public final void execute(Runnable command) {
        this.handler.post(command);
    }
}
