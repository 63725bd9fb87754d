package com.velvadex.android.record.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.velvadex.android.common.KeysHolder;
import com.ua.zenvenix.activitytype.ActivityType;

import javax.inject.Inject;
import javax.inject.Singleton;

import dagger.hilt.android.qualifiers.ApplicationContext;

/**
 * The user's auto pause setting. Auto pause follows the speed from GPS (or a connected shoe's
 * cadence), so it is offered only for activity types that record a location.
 */
@Singleton
public class AutoPauseSettingStorage {
    private static final String PREFS = "autoPauseSettings";

    private final SharedPreferences prefs;

    @Inject
    public AutoPauseSettingStorage(@ApplicationContext Context context) {
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public boolean getAutoPauseUserSetting() {
        return prefs.getBoolean(KeysHolder.useAutoPause, false);
    }

    public void setAutoPauseUserSetting(boolean useAutoPause) {
        prefs.edit().putBoolean(KeysHolder.useAutoPause, useAutoPause).apply();
    }

    /** Whether the activity type can be auto paused: it records a location. */
    public boolean shouldAllowPause(ActivityType activityType) {
        return activityType != null && activityType.isLocationAware();
    }

    /** Whether the studio pauses the recording by itself. */
    public boolean shouldUseAutoPause() {
        return getAutoPauseUserSetting();
    }
}
