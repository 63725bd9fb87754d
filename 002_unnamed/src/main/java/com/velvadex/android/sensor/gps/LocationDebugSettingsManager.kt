/*
 * Persists a debug override flag and a chosen accuracy level in a private preferences file, shared
 * app-wide as a singleton. The level is stored by enum name; turning the override off also clears
 * the level.
 */
package com.velvadex.android.sensor.gps

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import unnamed.AccuracyLevel

@Singleton
class LocationDebugSettingsManager @Inject constructor(
        @ApplicationContext private val context: Context
) {

    private val sharedPrefs: SharedPreferences by lazy {
        context.getSharedPreferences("LOCATION_DEBUG_SETTINGS", Context.MODE_PRIVATE)
    }

    fun getGpsQuality(): AccuracyLevel? {
        // An unknown stored name, or the empty default, matches no enum constant and yields null.
        return AccuracyLevel.values().firstOrNull { it.name == sharedPrefs.getString("GPS_QUALITY", "") }
    }

    fun getOverrideGpsQuality(): Boolean {
        return sharedPrefs.getBoolean("OVERRIDE_GPS_QUALITY", false)
    }

    fun setGpsQuality(value: AccuracyLevel?) {
        // Null is written as an empty string rather than removing the key.
        sharedPrefs.edit().putString("GPS_QUALITY", value?.name ?: "").apply()
    }

    fun setOverrideGpsQuality(value: Boolean) {
        sharedPrefs.edit(commit = false) {
            putBoolean("OVERRIDE_GPS_QUALITY", value)
        }
        // Turning the override off also clears the stored quality
        if (!value) {
            setGpsQuality(null)
        }
    }

}
