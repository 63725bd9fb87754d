package com.velvadex.android.thread;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * One background thread on which the sensors run their delayed retries (start again, connect again).
 */
public final class NotificationThread {

    private static NotificationThread instance;

    private final Handler handler;

    private NotificationThread() {
        HandlerThread thread = new HandlerThread("NotificationThread");
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    public static synchronized NotificationThread getInstance() {
        if (instance == null) {
            instance = new NotificationThread();
        }
        return instance;
    }

    /**
     * Runs the task on the thread after the delay, in milliseconds.
     */
    public void executeTaskDelay(Runnable task, long delayMillis) {
        handler.postDelayed(task, delayMillis);
    }

    /**
     * Drops the task's runs that have not started yet.
     */
    public void cancelPendingTask(Runnable task) {
        handler.removeCallbacks(task);
    }
}
