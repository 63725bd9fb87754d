package com.velvadex.android.dataprivacy

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Whether the optional location-based ads consent is still to be asked or was given, and when its
 * prompt was last seen (-1: never), kept across starts.
 */
@Singleton
class OptionalConsentStore @Inject constructor(@ApplicationContext context: Context) {
    private val preferences = context.getSharedPreferences("optional_consents", Context.MODE_PRIVATE)

    var locationBasedAdsConsentRequired: Boolean
        get() = preferences.getBoolean(KEY_REQUIRED, true)
        set(value) = preferences.edit().putBoolean(KEY_REQUIRED, value).apply()

    var locationBasedAdsConsented: Boolean
        get() = preferences.getBoolean(KEY_CONSENTED, false)
        set(value) = preferences.edit().putBoolean(KEY_CONSENTED, value).apply()

    var lastSeen: Long
        get() = preferences.getLong(KEY_LAST_SEEN, -1L)
        set(value) = preferences.edit().putLong(KEY_LAST_SEEN, value).apply()

    private companion object {
        const val KEY_REQUIRED = "location_based_ads_consent_required"
        const val KEY_CONSENTED = "location_based_ads_consented"
        const val KEY_LAST_SEEN = "location_based_ads_consent_last_seen"
    }
}
