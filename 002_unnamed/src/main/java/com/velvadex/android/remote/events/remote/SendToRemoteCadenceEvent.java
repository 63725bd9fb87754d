/*
 * Holds three cadence values as final ints, set once by the constructor and only read afterwards.
 */
package com.velvadex.android.remote.events.remote;

/**
 * The current, average and highest cadence.
 */
public class SendToRemoteCadenceEvent {
    private final int cadence;
    private final int cadenceAverage;
    private final int cadenceMax;

    /**
     * The arguments are current, average and maximum, in that order; swapping two ints still
     * compiles.
     */
    public SendToRemoteCadenceEvent(int cadence, int cadenceAverage, int cadenceMax) {
        this.cadence = cadence;
        this.cadenceAverage = cadenceAverage;
        this.cadenceMax = cadenceMax;
    }

    public int getCadence() {
        return cadence;
    }

    public int getCadenceAverage() {
        return cadenceAverage;
    }

    public int getCadenceMax() {
        return cadenceMax;
    }
}
