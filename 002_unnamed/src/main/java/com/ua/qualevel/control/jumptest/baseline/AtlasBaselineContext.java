package com.ua.qualevel.control.jumptest.baseline;

/**
 * Where the user stands with their jump test baseline: its state (pending, expired or active) and
 * the days left in it.
 */
public class AtlasBaselineContext {

    public static final int STATE_PENDING = 1;
    public static final int STATE_EXPIRED = 2;
    public static final int STATE_ACTIVE = 3;

    private final int state;
    private final long daysRemainingInBaseline;

    public AtlasBaselineContext(int state, long daysRemainingInBaseline) {
        this.state = state;
        this.daysRemainingInBaseline = daysRemainingInBaseline;
    }

    public int getState() {
        return state;
    }

    public long getDaysRemainingInBaseline() {
        return daysRemainingInBaseline;
    }
}
