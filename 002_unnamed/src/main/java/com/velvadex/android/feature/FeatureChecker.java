/*
 * Refreshes the logged-in user's feature flags at most every eight hours and stores whether
 * GOOGLE_FIT is available. checkFeatures pre-checks the in-memory timestamp and starts
 * MyFeatureCheckTask, whose onExecute runs checkFeaturesBlocking in the background. That method
 * reloads the timestamp from the "featureChecker" preferences, checks again, calls FeatureManager
 * and saves "lastCheck" together with "hasGoogleFit".
 */
package com.velvadex.android.feature;

import android.content.Context;
import android.content.SharedPreferences;

import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.dal.ExecutorTask;
import com.velvadex.android.storage.UserInfo;
import com.velvadex.android.time.NtpSystemTime;
import com.ua.zenvenix.UaException;
import com.ua.zenvenix.internal.feature.FeatureManager;
import com.ua.zenvenix.internal.feature.FeatureSet;
import com.ua.zenvenix.internal.feature.FeatureType;

import javax.inject.Inject;

public class FeatureChecker {
    /**
     * Zero means no fetch has been recorded yet; each background check overwrites this copy from
     * preferences, so the stored value wins.
     */
    private long lastChecked = 0;

    @Inject
    NtpSystemTime ntpSystemTime;

    @Inject
    FeatureManager featureManager;

    @Inject
    Context context;

    public void checkFeatures() {
        if (UserInfo.getIsLoggedIn()) {

            long now = ntpSystemTime.currentTimeMillis();

            // Eight hours is 28,800,000 ms, so with lastChecked at 1,000,000 the next fetch starts
            // once now reaches 29,800,000.
            if (lastChecked == 0 || lastChecked + (8 * (60 * 60 * 1000)) <= now) {
                MyFeatureCheckTask featureCheckTask = new MyFeatureCheckTask(now);
                featureCheckTask.execute();
            }
        }
    }


    private class MyFeatureCheckTask extends ExecutorTask<Void, Void, Void> {
        private long now;

        public MyFeatureCheckTask(long now) {
            this.now = now;
        }

        @Override
        protected Void onExecute(Void... params) {
            try {
                checkFeaturesBlocking(now);
            } catch (Exception e) {
                MmfLogger.error("Exception during FeatureChecker. abort.", e);
            }

            return null;
        }
    }

    private void checkFeaturesBlocking(long now) {
        if (UserInfo.getIsLoggedIn()) {
            SharedPreferences prefs = getPreferences();
            lastChecked = prefs.getLong("lastCheck", 0);

            // Checked again because the stored timestamp may be newer than the in-memory one that
            // checkFeatures used.
            if (lastChecked == 0 || lastChecked + (8 * (60 * 60 * 1000)) <= now) {

                FeatureSet set = null;
                try {
                    set = featureManager.getFeatures();
                    boolean hasGoogleFit = set.hasFeatureAvailable(FeatureType.GOOGLE_FIT);
                    MmfLogger.debug("Google Fit - Updating Fit to being enabled? " + hasGoogleFit);
                    SharedPreferences.Editor editor = prefs.edit();
                    // The timestamp is written only after getFeatures succeeds, so a UaException
                    // keeps the old value and the next call retries.
                    lastChecked = now;
                    editor.putLong("lastCheck", now);
                    editor.putBoolean("hasGoogleFit", hasGoogleFit);
                    editor.apply();
                } catch (UaException e) {
                    MmfLogger.error("FeatureChecker failed to check for available features", e);
                }
            }
        }
    }

    private SharedPreferences getPreferences() {
        return context.getSharedPreferences("featureChecker", Context.MODE_PRIVATE);
    }
}
