package com.ua.dalnelia.ui;

import android.os.Handler;
import android.os.Looper;

/**
 * Repeating timer on the main thread: after startTimer, the callback runs once per interval until
 * the timer is paused or stopped. A paused timer starts a full interval again when resumed; a
 * stopped one forgets its callback.
 */
public class TimedEventController {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private long interval;
    private TimedEventCallback callback;
    private boolean running;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            TimedEventCallback current = callback;
            if (running && current != null) {
                // Posted before the callback runs, so a callback that stops the timer cancels it.
                handler.postDelayed(this, interval);
                current.timerEventTriggered();
            }
        }
    };

    public void startTimer(long interval, TimedEventCallback callback) {
        handler.removeCallbacks(tick);
        this.interval = interval;
        this.callback = callback;
        running = true;
        handler.postDelayed(tick, interval);
    }

    public void pauseTimer() {
        running = false;
        handler.removeCallbacks(tick);
    }

    public void resumeTimer() {
        if (callback != null && !running) {
            running = true;
            handler.postDelayed(tick, interval);
        }
    }

    public void stopTimer() {
        pauseTimer();
        callback = null;
    }
}
