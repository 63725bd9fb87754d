package com.velvadex.android.remote.events.remote;

/**
 * The current, average and highest power.
 */
public class SendToRemotePowerEvent {
    private final int power;
    private final int powerAverage;
    private final int powerMax;

    public SendToRemotePowerEvent(int power, int powerAverage, int powerMax) {
        this.power = power;
        this.powerAverage = powerAverage;
        this.powerMax = powerMax;
    }

    public int getPower() {
        return power;
    }

    public int getPowerAverage() {
        return powerAverage;
    }

    public int getPowerMax() {
        return powerMax;
    }
}
