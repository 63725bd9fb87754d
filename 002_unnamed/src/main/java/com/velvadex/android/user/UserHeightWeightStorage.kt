package com.velvadex.android.user

import android.content.Context
import android.content.SharedPreferences
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

private const val KEY_USER_HEIGHT_WEIGHT_PREFS = "userHeightWeightStorage"
private const val KEY_HEIGHT = "height"
private const val KEY_WEIGHT = "weight"

/**
 * The height (meters) and weight (kilograms) the user entered on this device (the height and weight
 * dialog), which form coaching uses while the profile has none; 0.0 until entered.
 */
@Singleton
class UserHeightWeightStorage @Inject constructor(
    @ApplicationContext private val context: Context
) {

    private val prefs: SharedPreferences by lazy {
        context.getSharedPreferences(KEY_USER_HEIGHT_WEIGHT_PREFS, Context.MODE_PRIVATE)
    }

    val height: Double
        get() = java.lang.Double.longBitsToDouble(prefs.getLong(KEY_HEIGHT, 0L))

    val weight: Double
        get() = java.lang.Double.longBitsToDouble(prefs.getLong(KEY_WEIGHT, 0L))

    /** Whether the user entered a height here (it then wins over the profile's). */
    val isHeightUpdated: Boolean
        get() = prefs.contains(KEY_HEIGHT)

    val isWeightUpdated: Boolean
        get() = prefs.contains(KEY_WEIGHT)

    fun storeHeight(heightMeters: Double) {
        prefs.edit().putLong(KEY_HEIGHT, java.lang.Double.doubleToRawLongBits(heightMeters)).apply()
    }

    fun storeWeight(weightKilos: Double) {
        prefs.edit().putLong(KEY_WEIGHT, java.lang.Double.doubleToRawLongBits(weightKilos)).apply()
    }
}
