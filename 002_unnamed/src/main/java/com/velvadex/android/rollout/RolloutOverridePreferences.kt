/*
 * Stores rollout overrides in a private SharedPreferences file, one string entry per rollout name,
 * which RolloutManager reads before asking the variant SDK.
 */
package com.velvadex.android.rollout

import android.content.Context
import android.content.SharedPreferences
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Wrapper around [SharedPreferences] for rollout variant overrides; one entry per rollout key.
 */
@Singleton
class RolloutOverridePreferences @Inject constructor(
    @ApplicationContext context: Context
) {
    private val prefs: SharedPreferences =
        context.getSharedPreferences("io.uacf.rollouts.overrides", Context.MODE_PRIVATE)

    fun getOverride(rolloutName: String): String? =
        prefs.getString(rolloutName, null)

    fun setOverride(rolloutName: String, variantName: String) {
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // following getOverride already sees the change.
        prefs.edit().putString(rolloutName, variantName).apply()
    }

    fun clearOverride(rolloutName: String) {
        prefs.edit().remove(rolloutName).apply()
    }

    fun clearAll() {
        prefs.edit().clear().apply()
    }

    fun getAllOverrides(): Map<String, String> {
        val all = prefs.all
        val out = mutableMapOf<String, String>()
        // Entries whose value is not a String are skipped, so the result holds only string
        // overrides.
        for ((key, value) in all) {
            if (value is String) {
                out[key] = value
            }
        }
        return out
    }

    companion object
}
