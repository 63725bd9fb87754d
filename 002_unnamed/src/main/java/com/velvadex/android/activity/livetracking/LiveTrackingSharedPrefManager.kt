/*
 * Exposes the live tracking key kept in a private SharedPreferences file. The file is opened
 * through the injected application context, so appContext must be set before the key is first
 * read.
 */
package com.velvadex.android.activity.livetracking

import android.content.Context
import android.content.SharedPreferences
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LiveTrackingSharedPrefManager @Inject constructor() {

    @ApplicationContext
    @Inject
    internal lateinit var appContext : Context

    /**
     * Opened on first access and reused afterwards.
     */
    private val liveTrackingPreferences: SharedPreferences by lazy {
        appContext.getSharedPreferences(LiveTrackingPreference.LIVE_TRACKING_PREFS, Context.MODE_PRIVATE)
    }

    /**
     * Read on every access with an empty-string fallback, so a missing entry never yields null
     * here.
     */
    val liveTrackingKey: String?
        get() = liveTrackingPreferences.getString(LiveTrackingPreference.LIVE_TRACKING_KEY, "")


    object LiveTrackingPreference {
        const val LIVE_TRACKING_PREFS = "LIVE_TRACKING_PREFS"
        const val LIVE_TRACKING_KEY = "LIVE_TRACKING_KEY"
    }
}
