package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * One pending timeout at a time on the main thread: scheduling again replaces the pending one.
 */
public final class PacketTimer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable pending;

    public synchronized void schedule(long delayMillis, Runnable task) {
        cancel();
        pending = task;
        handler.postDelayed(task, delayMillis);
    }

    public synchronized void cancel() {
        if (pending != null) {
            handler.removeCallbacks(pending);
            pending = null;
        }
    }
}
