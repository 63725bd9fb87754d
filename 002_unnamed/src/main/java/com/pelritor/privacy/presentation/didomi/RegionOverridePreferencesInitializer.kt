package com.pelritor.privacy.presentation.didomi

import android.content.Context
import android.content.SharedPreferences

/**
 * Opens the private preferences file that keeps the Didomi region override.
 */
internal class RegionOverridePreferencesInitializer(
    private val context: Context
) : () -> SharedPreferences {
    override fun invoke(): SharedPreferences =
        context.getSharedPreferences("didomi_region_override", Context.MODE_PRIVATE)
}
