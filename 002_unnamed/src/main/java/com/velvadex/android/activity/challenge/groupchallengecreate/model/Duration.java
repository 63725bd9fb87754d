package com.velvadex.android.activity.challenge.groupchallengecreate.model;

import android.content.Context;

import com.velvadex.android.R;
import com.ua.zenvenix.internal.Period;

/**
 * Length of a challenge. CUSTOM has no fixed Period and relies on explicit dates.
 */
public enum Duration {
    DAY (R.string.dayChallenge, "Day"),
    WEEK (R.string.week, "Week"),
    MONTH(R.string.month, "Month"),
    CUSTOM (R.string.custom, "Custom");

    private int resourceId;
    private String eventLabel;

    Duration(int resourceId, String label) {
        this.resourceId = resourceId;
        eventLabel = label;
    }

    public String getString(Context context){
        return context.getString(resourceId);
    }

    public String getEventLabel() {
        return this.eventLabel;
    }

    /**
     * Returns the period or null if its a custom time frame
     */
    public Period getPeriod() {
        switch (this) {
            case DAY:
                return Period.ONE_DAY;
            case WEEK:
                return Period.ONE_WEEK;
            case MONTH:
                return Period.ONE_MONTH;
            case CUSTOM:
            default:
                // CUSTOM and any unmatched constant both map to null, which callers treat as a
                // custom time frame.
                return null;
        }
    }

    /**
     * @param message Used to retrieve the type of Duration from its display text.
     * @return {@code Duration} the duration desired.
     */
    public static Duration getType(Context context, String message){
        for(Duration freq : Duration.values()){
            if (freq.getString(context).equals(message))
                return freq;
        }
        return null;
    }

    public static Duration getType(int enumAsInt){
        // Uses the ordinal directly, so an out-of-range value throws.
        return values()[enumAsInt];
    }

    public static Duration getType (Period period) {
        if (period == null) {
            // A null period maps to CUSTOM, the reverse of getPeriod().
            return CUSTOM;
        }

        for (Duration duration : Duration.values()) {
            if (duration.getPeriod() != null) {
                // Periods are compared by their string form rather than by reference. An unmatched
                // period falls back to CUSTOM instead of returning null.
                if (duration.getPeriod().toString().equals(period.toString())) {
                    return duration;
                }
            }
        }
        return CUSTOM;
    }

    /**
     * Generates an array of the display strings of all enum values.
     * @return {@code String[]} of all enum values.
     */
    public static String[] getAllValues(Context context) {
        // Entries follow declaration order, so an index in this array is an ordinal for
        // getType(int).
        String[] list = new String[values().length];
        for(int i = 0; i < list.length; i++)
            list[i] = values()[i].getString(context);
        return list;
    }
}
