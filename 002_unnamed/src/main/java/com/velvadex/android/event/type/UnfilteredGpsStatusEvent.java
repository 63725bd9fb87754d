package com.velvadex.android.event.type;

import androidx.core.location.GnssStatusCompat;

/**
 * GNSS status event carrying the raw status, its state and, for a first fix,
 * the time it took to get that fix.
 */
public class UnfilteredGpsStatusEvent
{
    /** The possible events that can be passed with GpsStatusState */
    public enum GnssStatusState
    {
        STARTED,
        STOPPED,
        /** Indicates that the first fix arrived. Carries timeToFirstFix */
        FIRST_FIX,
        /** Passes the current satellite statistics. Include GnssStatusCompat to get the info */
        SATELLITE_STATUS
    }

    /**
     * May be null for STARTED and STOPPED; only SATELLITE_STATUS needs it to read satellite
     * statistics.
     */
    private final GnssStatusCompat status;
    private final GnssStatusState state;
    private final int timeToFirstFix;

    public UnfilteredGpsStatusEvent(GnssStatusCompat status, GnssStatusState state)
    {
        this.status = status;
        this.state = state;
        // Without a first fix there is no time to report, so it is fixed at zero; only FIRST_FIX
        // events carry a meaningful value.
        this.timeToFirstFix = 0;
    }

    /**
     * Use this constructor for FIRST_FIX, passing the measured time to that fix.
     */
    public UnfilteredGpsStatusEvent(GnssStatusCompat status, GnssStatusState state, int timeToFirstFix)
    {
        this.status = status;
        this.state = state;
        this.timeToFirstFix = timeToFirstFix;
    }

    public GnssStatusState getGnssStatusState()
    {
        return state;
    }

    public GnssStatusCompat getStatus()
    {
        return status;
    }

    public int getTimeToFirstFix()
    {
        // Zero for every event built with the two-argument constructor.
        return timeToFirstFix;
    }
}
