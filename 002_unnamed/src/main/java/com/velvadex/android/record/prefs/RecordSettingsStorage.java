package com.velvadex.android.record.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.velvadex.android.common.KeysHolder;

import javax.inject.Inject;
import javax.inject.Singleton;

import dagger.hilt.android.qualifiers.ApplicationContext;

/**
 * The user's record settings: the delay before a recording starts, the display lock, the speed
 * display, Google Fit and the GPS notice after a recording.
 */
@Singleton
public class RecordSettingsStorage {
    private static final String PREFS = "recordSettings";
    private static final String KEY_DELAY_START_MS = "delayStartMs";
    private static final String KEY_SCREEN_ON = "screenOn";
    private static final String KEY_GOOGLE_FIT_ENABLED = "googleFitEnabled";

    private final SharedPreferences prefs;

    @Inject
    public RecordSettingsStorage(@ApplicationContext Context context) {
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public long getDelayStartMs() {
        return prefs.getLong(KEY_DELAY_START_MS, 0L);
    }

    public void setDelayStartMs(long delayStartMs) {
        prefs.edit().putLong(KEY_DELAY_START_MS, delayStartMs).apply();
    }

    public boolean isScreenOn() {
        return prefs.getBoolean(KEY_SCREEN_ON, false);
    }

    public void setScreenOn(boolean screenOn) {
        prefs.edit().putBoolean(KEY_SCREEN_ON, screenOn).apply();
    }

    /** Speed is shown in place of pace for any activity type. */
    public boolean isSpeedOverride() {
        return prefs.getBoolean(KeysHolder.speedOverride, false);
    }

    public void setSpeedOverride(boolean speedOverride) {
        prefs.edit().putBoolean(KeysHolder.speedOverride, speedOverride).apply();
    }

    public boolean getGoogleFitEnabled() {
        return prefs.getBoolean(KEY_GOOGLE_FIT_ENABLED, false);
    }

    public void setGoogleFitEnabled(boolean enabled) {
        prefs.edit().putBoolean(KEY_GOOGLE_FIT_ENABLED, enabled).apply();
    }

    /** The last recording looked like bad GPS, so the finish screen offers the GPS notice. */
    public boolean isShowLearnMoreGps() {
        return prefs.getBoolean(KeysHolder.showLearnMoreGps, false);
    }

    public void setShowLearnMoreGps(boolean show) {
        prefs.edit().putBoolean(KeysHolder.showLearnMoreGps, show).apply();
    }

    /** The user asked never to see the GPS notice again. */
    public boolean isHideLearnMoreGps() {
        return prefs.getBoolean(KeysHolder.hideLearnMoreGps, false);
    }

    public void setHideLearnMoreGps(boolean hide) {
        prefs.edit().putBoolean(KeysHolder.hideLearnMoreGps, hide).apply();
    }

    public void setSkipProfilePrompt(boolean skip) {
        prefs.edit().putBoolean(KeysHolder.skipProfilePrompt, skip).apply();
    }

    /** When the user last overrode an auto pause. */
    public void setAutoPauseOverride(long time) {
        prefs.edit().putLong(KeysHolder.autoPauseOverride, time).apply();
    }

    @Override
    public String toString() {
        return "RecordSettingsStorage{delayStartMs=" + getDelayStartMs()
                + ", screenOn=" + isScreenOn()
                + ", speedOverride=" + isSpeedOverride()
                + ", googleFitEnabled=" + getGoogleFitEnabled() + "}";
    }
}
