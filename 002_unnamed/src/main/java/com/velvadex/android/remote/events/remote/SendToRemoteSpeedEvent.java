package com.velvadex.android.remote.events.remote;

/**
 * The current, average and fastest speed, in meters per second.
 */
public class SendToRemoteSpeedEvent {
    private final float speed;
    private final float speedAverage;
    private final float speedMax;

    public SendToRemoteSpeedEvent(float speed, float speedAverage, float speedMax) {
        this.speed = speed;
        this.speedAverage = speedAverage;
        this.speedMax = speedMax;
    }

    public float getSpeed() {
        return speed;
    }

    public float getSpeedAverage() {
        return speedAverage;
    }

    public float getSpeedMax() {
        return speedMax;
    }
}
