package com.zendesk.sdk.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.zendesk.logger.Logger;
import com.zendesk.sdk.model.settings.MobileSettings;
import com.zendesk.sdk.network.impl.ZendeskGsonProvider;

import java.util.concurrent.TimeUnit;

/**
 * Keeps MobileSettings as JSON, together with the time it was saved, in a private
 * SharedPreferences file.
 */
public class SdkSettingsStorage {
    private static final String LOG_TAG = SdkSettingsStorage.class.getSimpleName();

    private static final String PREFERENCES_FILE = "ZendeskConfigStorage";
    private static final String MOBILE_SETTINGS_KEY = "mobileconfiguration";
    private static final String MOBILE_SETTINGS_TIMESTAMP_KEY = "mobileconfigurationtimestamp";

    private final SharedPreferences mSharedPreferences;

    SdkSettingsStorage(Context context) {
        mSharedPreferences = context.getSharedPreferences(PREFERENCES_FILE, Context.MODE_PRIVATE);
    }

    /**
     * Query whether or not there are any SDK settings stored
     * @return true if there are settings stored, false if not
     */
    public boolean hasStoredSdkSettings() {
        // Checks only that the key exists, not that its value still parses.
        return mSharedPreferences.contains(MOBILE_SETTINGS_KEY);
    }

    /**
     * Query whether or not the last stored settings are still relevant, based on the last time settings were stored.
     * @param howOldTimespan The length of time to compare the last time the settings were downloaded against
     * @param howOldUnit The unit of time to use
     * @return true if settings are still in date, false if not
     */
    public boolean areSettingsUpToDate(long howOldTimespan, TimeUnit howOldUnit) {

        // -1 marks settings that were never saved. That case counts as out of date.
        Long lastDownloaded = mSharedPreferences.getLong(MOBILE_SETTINGS_TIMESTAMP_KEY,-1);
        return !(lastDownloaded == -1) &&
                (System.currentTimeMillis() - lastDownloaded) < TimeUnit.MILLISECONDS.convert(howOldTimespan, howOldUnit);
    }

    /**
     * Return stored MobileSettings object if one is stored, or null if not found
     * @return Stored mobile settings object, or null if none stored
     */
    @Nullable
    public MobileSettings getStoredSettings() {
        String jsonString = mSharedPreferences.getString(MOBILE_SETTINGS_KEY, null);
        MobileSettings settings = null;

        if (jsonString != null) {
            Logger.d(LOG_TAG, "Found stored settings");

            Gson gson = ZendeskGsonProvider.INSTANCE.getZendeskGson();

            try {
                settings = gson.fromJson(jsonString, MobileSettings.class);
                Logger.d(LOG_TAG, "Successfully deserialised settings from storage");
            } catch (JsonSyntaxException e) {
                Logger.e(LOG_TAG, "Error deserialising MobileSettings from storage, going to remove stored settings");
                // Removes data that cannot be parsed so later calls find nothing instead of
                // failing again. Null is returned.
                deleteStoredSettings();
            }
        } else {
            Logger.w(LOG_TAG, "No stored configuration was found, returning null settings");
        }

        return settings;
    }

    /**
     * Save mobile settings configuration to storage, with the current time.
     * @param mobileSettings The object to store
     */
    public void setStoredSettings(MobileSettings mobileSettings) {
        // A null argument leaves any existing settings and timestamp unchanged.
        if (mobileSettings == null) {
            Logger.e(LOG_TAG, "Not going to save null MobileSettings, use deleteStoredSettings()");
        } else {
            Gson gson = ZendeskGsonProvider.INSTANCE.getZendeskGson();
            String jsonMobileSettings = gson.toJson(mobileSettings);

            // Both keys go in one edit so the JSON and its timestamp change together. apply()
            // updates memory at once and writes to disk in the background.
            mSharedPreferences.edit()
                    .putString(MOBILE_SETTINGS_KEY, jsonMobileSettings)
                    .putLong(MOBILE_SETTINGS_TIMESTAMP_KEY, System.currentTimeMillis()).apply();

            Logger.d(LOG_TAG, "Successfully saved settings to storage");
        }
    }

    /**
     * Delete stored settings.
     */
    public void deleteStoredSettings() {
        Logger.d(LOG_TAG, "Deleting stored settings");

        // clear() empties the whole preferences file, removing both the settings and their
        // timestamp.
        mSharedPreferences.edit().clear().apply();
    }
}
