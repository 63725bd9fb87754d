/*
 * Bundles four settings as final flags set by the constructor, so the event cannot change once it
 * is built.
 */
package com.velvadex.android.remote.events.remote;

/**
 * The phone's settings for the remote: units, calories, heart rate, speed or pace.
 */
public class SendToRemoteConfigEvent {
    private final boolean metric;
    private final boolean calculateCalories;
    private final boolean hasHeartRate;
    private final boolean speed;

    /**
     * The four booleans are positional and of the same type, so callers must pass them in metric,
     * calories, heart rate, speed order; a swap compiles without any warning.
     */
    public SendToRemoteConfigEvent(boolean metric, boolean calculateCalories, boolean hasHeartRate, boolean speed) {
        this.metric = metric;
        this.calculateCalories = calculateCalories;
        this.hasHeartRate = hasHeartRate;
        this.speed = speed;
    }

    public boolean isMetric() {
        return metric;
    }

    public boolean isCalculateCalories() {
        return calculateCalories;
    }

    public boolean isHasHeartRate() {
        return hasHeartRate;
    }

    public boolean isSpeed() {
        return speed;
    }
}
