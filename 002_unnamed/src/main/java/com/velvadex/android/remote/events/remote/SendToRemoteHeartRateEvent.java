package com.velvadex.android.remote.events.remote;

/**
 * The current heart rate and its zone.
 */
public class SendToRemoteHeartRateEvent {
    private final int heartRate;
    private final int heartRateZone;

    public SendToRemoteHeartRateEvent(int heartRate, int heartRateZone) {
        this.heartRate = heartRate;
        this.heartRateZone = heartRateZone;
    }

    public int getHeartRate() {
        return heartRate;
    }

    public int getHeartRateZone() {
        return heartRateZone;
    }
}
