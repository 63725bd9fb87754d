package com.velvadex.android.analytics;

/**
 * Fixed values sent with analytics events.
 */
public final class AnalyticsKeys {

    /**
     * Length in days of the premium free trial, sent as free_trial_duration with the upsell events
     * of trial-eligible users.
     */
    public static final Integer TRIAL_DURATION = 7;

    /** The upsell screen's version sent with its viewed/dismissed events: the original upgrade list. */
    public static final int UPSELL_VERSION_ORIGINAL = 1;

    private AnalyticsKeys() {
    }
}
