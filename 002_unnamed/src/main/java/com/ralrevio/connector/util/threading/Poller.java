/*
 * Runs onPoll repeatedly at a fixed period on an Android Handler, counting polls so callers can
 * read the elapsed polling time. A single Runnable re-posts itself after each poll while the
 * polling flag is set. Start, stop, restart and period changes all share that flag, the counter
 * and the Handler queue.
 */
package com.ralrevio.connector.util.threading;

import android.os.Handler;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public abstract class Poller {
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the Poller, so
     * onPoll runs on that thread.
     */
    private final Handler handler = new Handler();

    private final AtomicBoolean polling = new AtomicBoolean(false);
    private final AtomicLong pollCount = new AtomicLong(0);
    private final AtomicInteger pollPeriodMs;

    private final Runnable pollRunnable = new Runnable() {
        @Override
        public void run() {
            // The flag check prevents a callback that runs after stop from polling again or
            // re-posting itself.
            if (polling.get()) {
                pollCount.incrementAndGet();
                onPoll();

                // We have to remove any existing callbacks and re-post the delayed callback
                // otherwise messages can just build up on the queue
                schedulePoll();
            }
        }
    };

    public Poller(int pollPeriodMs) {
        this.pollPeriodMs = new AtomicInteger(pollPeriodMs);
    }

    public void start() {
        start(false);
    }

    public void start(boolean pollFirst) {
        polling.set(true);
        pollCount.set(0);

        if (pollFirst) {
            // Post callback immediately
            handler.post(pollRunnable);
        } else {
            // Delay first callback until after the poll period
            schedulePoll();
        }
    }

    private void schedulePoll() {
        handler.removeCallbacks(pollRunnable);
        handler.postDelayed(pollRunnable, pollPeriodMs.get());
    }

    public void stop() {
        polling.set(false);
        handler.removeCallbacks(pollRunnable);
    }

    public void resetPollCount() {
        pollCount.set(0);
    }

    public long getPollCount() {
        return pollCount.get();
    }

    public long getPollCountMs() {
        // Assumes the current period held for every poll; for example, 12 polls at 250 ms give
        // 3000 ms, and getPollCountSec truncates 2999 ms down to 2.
        return pollCount.get() * pollPeriodMs.get();
    }

    public long getPollCountSec() {
        return getPollCountMs() / 1000;
    }

    public void restart() {
        restart(false);
    }

    public void setPollTimeMs (int pollPeriodMs) {
        // restart resets the count and starts polling, even if the poller had been stopped.
        this.pollPeriodMs.set(pollPeriodMs);
        restart();
    }

    public void restart(boolean pollFirst) {
        stop();
        start(pollFirst);
    }

    public boolean isPolling() {
        return polling.get();
    }

    protected abstract void onPoll();
}
