package com.velvadex.android.record.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Inject;
import javax.inject.Singleton;

import dagger.hilt.android.qualifiers.ApplicationContext;

/**
 * The pre-workout coaching tip: the last run whose form coaching insight the record screen shows
 * (its workout id, date, pace in seconds per meter, percent in range and tip text), whether it is
 * being loaded, and the tip's analytics state ("Unknown", "viewed", "ineligible" or empty) that the
 * workout's analytics report.
 */
@Singleton
public class CoachingInsightStorage {
    private static final String PREFS = "coachingInsight";
    private static final String KEY_LOADING_INSIGHT = "loadingInsight";
    private static final String KEY_LAST_INSIGHT_WORKOUT_ID = "lastInsightWorkoutId";
    private static final String KEY_LAST_INSIGHT_DATE = "lastInsightDate";
    // Doubles are kept as their raw bits, as SharedPreferences has no double type.
    private static final String KEY_LAST_INSIGHT_PACE = "lastInsightPace";
    private static final String KEY_LAST_INSIGHT_PERCENT_IN_RANGE = "lastInsightPercentInRange";
    private static final String KEY_LAST_INSIGHT_TEXT = "lastInsightText";
    private static final String KEY_ANALYTICS_STATE = "analyticsState";

    private final SharedPreferences prefs;

    @Inject
    public CoachingInsightStorage(@ApplicationContext Context context) {
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** An insight is stored when its workout id is. */
    public boolean hasInsight() {
        return !getLastInsightWorkoutId().isEmpty();
    }

    public boolean getLoadingInsight() {
        return prefs.getBoolean(KEY_LOADING_INSIGHT, false);
    }

    public void setLoadingInsight(boolean loading) {
        prefs.edit().putBoolean(KEY_LOADING_INSIGHT, loading).apply();
    }

    /** Empty when no insight is stored. */
    public String getLastInsightWorkoutId() {
        return prefs.getString(KEY_LAST_INSIGHT_WORKOUT_ID, "");
    }

    public void setLastInsightWorkoutId(String workoutId) {
        prefs.edit().putString(KEY_LAST_INSIGHT_WORKOUT_ID, workoutId).apply();
    }

    /** The insight's run start, epoch milliseconds. */
    public long getLastInsightDate() {
        return prefs.getLong(KEY_LAST_INSIGHT_DATE, 0L);
    }

    public void setLastInsightDate(long date) {
        prefs.edit().putLong(KEY_LAST_INSIGHT_DATE, date).apply();
    }

    public double getLastInsightPace() {
        return Double.longBitsToDouble(prefs.getLong(KEY_LAST_INSIGHT_PACE, 0L));
    }

    public void setLastInsightPace(double pace) {
        prefs.edit().putLong(KEY_LAST_INSIGHT_PACE, Double.doubleToRawLongBits(pace)).apply();
    }

    public double getLastInsightPercentInRange() {
        return Double.longBitsToDouble(prefs.getLong(KEY_LAST_INSIGHT_PERCENT_IN_RANGE, 0L));
    }

    public void setLastInsightPercentInRange(double percentInRange) {
        prefs.edit().putLong(KEY_LAST_INSIGHT_PERCENT_IN_RANGE, Double.doubleToRawLongBits(percentInRange)).apply();
    }

    public String getLastInsightText() {
        return prefs.getString(KEY_LAST_INSIGHT_TEXT, "");
    }

    public void setLastInsightText(String text) {
        prefs.edit().putString(KEY_LAST_INSIGHT_TEXT, text).apply();
    }

    public String getAnalyticsState() {
        return prefs.getString(KEY_ANALYTICS_STATE, "");
    }

    public void setAnalyticsState(String state) {
        prefs.edit().putString(KEY_ANALYTICS_STATE, state).apply();
    }

    /** Forgets the stored insight and its state (the user signed out). */
    public void clear() {
        prefs.edit().clear().apply();
    }
}
