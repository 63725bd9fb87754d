package com.velvadex.android.remote.events.remote;

/**
 * The recording's distance so far, in meters.
 */
public class SendToRemoteDistanceEvent {
    private final float distance;

    public SendToRemoteDistanceEvent(float distance) {
        this.distance = distance;
    }

    public float getDistance() {
        return distance;
    }
}
