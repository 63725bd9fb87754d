package com.velvadex.android.studio.config

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.velvadex.android.config.BaseApplication
import com.velvadex.android.dal.workouts.pending.PendingWorkoutManager
import java.io.File
import unnamed.LogHarnessCoordinator

/**
 * Where the workout file harness keeps its files and settings: the source log and data table of
 * each workout in the cache directory, whether logging is on, and the last workout logged.
 */
class AppLogHarnessCoordinator(private val context: BaseApplication) : LogHarnessCoordinator {

    private val sharedPreferences: SharedPreferences by lazy {
        context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE)
    }

    /**
     * The id of the workout being recorded, read once and kept until the harness is closed.
     */
    private var workoutId: String? = null

    override fun isEnabled(): Boolean = sharedPreferences.getBoolean(IS_ENABLED_KEY, false)

    override fun setEnabled(enabled: Boolean) = sharedPreferences.edit { putBoolean(IS_ENABLED_KEY, enabled) }

    override fun getLastWorkoutId(): String? = sharedPreferences.getString(LAST_WORKOUT_ID, null)

    override fun updateLastWorkoutId(workoutId: String) = sharedPreferences.edit { putString(LAST_WORKOUT_ID, workoutId) }

    override fun clearWorkoutId() {
        workoutId = null
    }

    override fun sourceLog(sourceName: String): File = File(context.cacheDir, sourceName + SOURCE_LOG_FILE_NAME)

    override fun dataTable(tableName: String): File = File(context.cacheDir, tableName + DATA_TABLE_FILE_NAME)

    override fun currentWorkoutId(): String? = workoutId ?: PendingWorkoutManager.getRecordLocalId()?.also {
        workoutId = it
        updateLastWorkoutId(it)
    }

    private companion object {
        const val SHARED_PREF_NAME = "eventLogHarness_prefs"
        const val IS_ENABLED_KEY = "isEnabled"
        const val SOURCE_LOG_FILE_NAME = "_source_log.csv"
        const val DATA_TABLE_FILE_NAME = "_data_table.csv"
        const val LAST_WORKOUT_ID = "last_workout_id"
    }
}
