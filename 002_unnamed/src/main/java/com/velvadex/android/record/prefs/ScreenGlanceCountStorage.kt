package com.velvadex.android.record.prefs

import android.content.Context
import android.content.SharedPreferences
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

private const val KEY_SCREEN_GLANCE_COUNT_PREFS = "screenGlanceCountStorage"
private const val KEY_WORKOUT_STAT_GLANCES = "workoutStatGlances"
private const val KEY_FORM_COACHING_GLANCES = "formCoachingGlances"
private const val KEY_MAP_GLANCES = "mapGlances"

/**
 * How often the user looked at each page of the record screen (workout stats, form coaching gauge, map) during the
 * current recording; the workout's analytics report the counts, and a new recording resets them.
 */
@Singleton
class ScreenGlanceCountStorage @Inject constructor(
    @ApplicationContext private val context: Context
) {

    private val prefs: SharedPreferences by lazy {
        context.getSharedPreferences(KEY_SCREEN_GLANCE_COUNT_PREFS, Context.MODE_PRIVATE)
    }

    val workoutStatGlances: Int
        get() = prefs.getInt(KEY_WORKOUT_STAT_GLANCES, 0)

    val formCoachingGlances: Int
        get() = prefs.getInt(KEY_FORM_COACHING_GLANCES, 0)

    val mapGlances: Int
        get() = prefs.getInt(KEY_MAP_GLANCES, 0)

    fun addWorkoutStatsGlance() = add(KEY_WORKOUT_STAT_GLANCES)

    fun addFormCoachingGlance() = add(KEY_FORM_COACHING_GLANCES)

    fun addMapGlance() = add(KEY_MAP_GLANCES)

    fun reset() {
        prefs.edit().clear().apply()
    }

    private fun add(key: String) {
        prefs.edit().putInt(key, prefs.getInt(key, 0) + 1).apply()
    }
}
