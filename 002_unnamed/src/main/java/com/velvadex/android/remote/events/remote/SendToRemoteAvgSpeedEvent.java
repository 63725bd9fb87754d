package com.velvadex.android.remote.events.remote;

/**
 * The average speed so far, in meters per second.
 */
public class SendToRemoteAvgSpeedEvent {
    private final float avgSpeed;

    public SendToRemoteAvgSpeedEvent(float avgSpeed) {
        this.avgSpeed = avgSpeed;
    }

    public float getAvgSpeed() {
        return avgSpeed;
    }
}
