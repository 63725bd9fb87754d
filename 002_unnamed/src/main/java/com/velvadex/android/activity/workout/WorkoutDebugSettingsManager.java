package com.velvadex.android.activity.workout;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Inject;

import dagger.hilt.android.qualifiers.ApplicationContext;

/**
 * The workout switches of the debug settings, kept in their own preferences file. Only debug
 * builds read them (the record save screen checks appConfig.isRelease first).
 */
public class WorkoutDebugSettingsManager {

    private static final String PREFERENCES_NAME = "workoutDebugSettings";
    private static final String FORCE_FATAL_ERROR_KEY = "forceFatalError";

    private final SharedPreferences preferences;

    @Inject
    public WorkoutDebugSettingsManager(@ApplicationContext Context context) {
        preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /**
     * When on, the next pending workout the record save screen loads is marked with a fatal error.
     */
    public boolean isForceFatalErrorEnabled() {
        return preferences.getBoolean(FORCE_FATAL_ERROR_KEY, false);
    }
}
