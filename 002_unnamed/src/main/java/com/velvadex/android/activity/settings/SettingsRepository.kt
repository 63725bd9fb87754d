/*
 * Exposes settings-screen data work as suspend functions that run the collaborator calls on
 * dispatcherProvider.io through withContext. The only exception is the current-user read in
 * updateUserMeasurementSystem, which runs on the caller's dispatcher. It loads and saves voice and
 * feedback settings, counts and saves ready pending workouts, and handles logout and
 * measurement-system changes. The class holds no state beyond its injected collaborators.
 */
package com.velvadex.android.activity.settings

import com.velvadex.android.dal.settings.voice.FeedbackSettings
import com.velvadex.android.dal.settings.voice.FeedbackSettingsDataSource
import com.velvadex.android.dal.settings.voice.VoiceSettings
import com.velvadex.android.dal.settings.voice.VoiceSettingsDataSource
import com.velvadex.android.dal.workouts.WorkoutDataSource
import com.velvadex.android.dal.workouts.pending.PendingWorkoutManager
import com.velvadex.android.device.DeviceManagerWrapper
import com.velvadex.android.user.UserSettingsHelper
import unnamed.DispatcherProvider
import com.ua.zenvenix.MeasurementSystem
import com.ua.zenvenix.premium.user.UserManager
import com.ua.zenvenix.user.User
import javax.inject.Inject
import kotlinx.coroutines.withContext

class SettingsRepository @Inject constructor(
    internal val dispatcherProvider: DispatcherProvider,
    internal val feedbackSettingsDataSource: FeedbackSettingsDataSource,
    internal val voiceSettingsDataSource: VoiceSettingsDataSource,
    internal val workoutDataSource: WorkoutDataSource,
    internal val pendingWorkoutManager: PendingWorkoutManager,
    internal val userSettingsHelper: UserSettingsHelper,
    internal val deviceManagerWrapper: DeviceManagerWrapper,
    internal val userManager: UserManager
) {

    /**
     * Returns whatever refresh yields; a null result is passed through unchanged.
     */
    suspend fun fetchVoiceSettings(): VoiceSettings? {
        return withContext(dispatcherProvider.io) {
            voiceSettingsDataSource.refresh()
        }
    }

    suspend fun fetchFeedbackSettings(): FeedbackSettings? {
        return withContext(dispatcherProvider.io) {
            feedbackSettingsDataSource.refresh()
        }
    }

    suspend fun getReadyPendingWorkoutCount(): Long {
        return withContext(dispatcherProvider.io) {
            workoutDataSource.readyPendingWorkoutCount
        }
    }

    /**
     * Both ready and fatal pending workouts are included in the save; the result may be null.
     */
    suspend fun savePendingWorkouts(): PendingWorkoutManager.Result? {
        return withContext(dispatcherProvider.io) {
            pendingWorkoutManager.saveAllReadyPendingWorkoutsIncludingFatals()
        }
    }

    /**
     * Steps run in sequence, so if one throws, the steps after it are skipped.
     */
    suspend fun logout() {
        return withContext(dispatcherProvider.io) {
            deviceManagerWrapper.cancelAutoDetectAndAutoConnect()
            pendingWorkoutManager.deleteAllPendingWorkouts()
            userSettingsHelper.onLogout()
        }
    }

    /**
     * A null argument is skipped, so calling with no arguments saves nothing; voice settings are
     * saved before feedback settings.
     */
    suspend fun saveUserSettings(
        voiceSettings: VoiceSettings? = null,
        feedbackSettings: FeedbackSettings? = null
    ) {
        return withContext(dispatcherProvider.io) {
            voiceSettings?.let {
                voiceSettingsDataSource.save(it)
            }
            feedbackSettings?.let {
                feedbackSettingsDataSource.save(it)
            }
        }
    }

    suspend fun updateUserMeasurementSystem(measurementSystem: MeasurementSystem): User {
        // The user object is fetched here, then changed in place on io before it is passed to
        // updateUser. The device manager is notified only after updateUser returns, so an
        // exception from updateUser skips the notification.
        val currentUser = userManager.currentUser
        return withContext(dispatcherProvider.io) {
            currentUser.setDisplayMeasurementSystem(measurementSystem)
            val updatedUser = userManager.updateUser(currentUser)
            deviceManagerWrapper.onMeasurementSystemChanged()
            updatedUser
        }
    }
}
