/*
 * Gives app-wide access to shared preferences for a Didomi region override, opening them only on
 * the first getPreferences call.
 */
package com.pelritor.privacy.presentation.didomi

import android.content.Context
import android.content.SharedPreferences
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Lazily opens the shared preferences used for the Didomi region override.
 */
@Singleton
class DidomiRegionOverrideStore @Inject constructor(
    @ApplicationContext context: Context
) {
    /**
     * lazy without a mode is synchronized, so concurrent first calls run the initializer only
     * once.
     */
    private val preferencesLazy: Lazy<SharedPreferences> =
        lazy(RegionOverridePreferencesInitializer(context))

    fun getPreferences(): SharedPreferences = preferencesLazy.value
}
