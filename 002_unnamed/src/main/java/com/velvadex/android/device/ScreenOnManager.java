/*
 * Mirrors the stored screen-on record setting onto the host window's keep-screen-on flag;
 * setScreenOnFromSettings needs both injected fields to be set before it runs.
 */
package com.velvadex.android.device;

import android.content.Context;
import android.view.WindowManager;

import com.velvadex.android.activity.core.HostActivity;
import com.velvadex.android.record.prefs.RecordSettingsStorage;

import javax.inject.Inject;

public class ScreenOnManager {

    @Inject
    Context testContext;

    @Inject
    RecordSettingsStorage recordSettingsStorage;

    @Inject
    public ScreenOnManager() {
    }

    /**
     * The injected Context must be a HostActivity, or the cast throws; when the setting is off the
     * flag is actively cleared, so calling again after a settings change switches it back.
     */
    public void setScreenOnFromSettings() {
        if (recordSettingsStorage.isScreenOn()) {
            ((HostActivity) testContext).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            ((HostActivity) testContext).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

}
