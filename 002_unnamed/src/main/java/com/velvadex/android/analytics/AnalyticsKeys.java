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

    private AnalyticsKeys() {
    }
}
