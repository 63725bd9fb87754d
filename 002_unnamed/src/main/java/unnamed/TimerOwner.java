package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * A one-shot timer: its listener is told on the main thread once the delay has passed, unless the
 * timer was stopped first (MockBleScanner's scan delay).
 */
public class TimerOwner {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public TimerListener listener;
    private TimerRunnable pending;

    /**
     * A timer scheduled again drops the earlier event.
     */
    public synchronized void schedule(long delay, TimerListener listener) {
        stop();
        this.listener = listener;
        this.pending = new TimerRunnable(this, (byte) 1);
        handler.postDelayed(pending, delay);
    }

    public synchronized void stop() {
        if (pending != null) {
            handler.removeCallbacks(pending);
            pending = null;
        }
        listener = null;
    }
}
