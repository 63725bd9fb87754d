/*
 * Gathers the app-settings data operations behind suspend functions, each moving its blocking work
 * onto the injected IO dispatcher with withContext. Voice settings, heart-rate zones, the user's
 * measurement system and pending workouts are read or written through the injected managers and
 * data sources. An ActivityTypeException from the heart-rate zone calls is passed to the exception
 * handler and becomes a null result or a no-op. Logout runs its cleanup steps in a fixed order
 * inside one IO block.
 */
package com.velvadex.android.activity.settings.appsettings

import com.velvadex.android.common.MmfLogger
import com.velvadex.android.common.UaExceptionHandler
import com.velvadex.android.dal.settings.voice.VoiceSettings
import com.velvadex.android.dal.settings.voice.VoiceSettingsDataSource
import com.velvadex.android.dal.workouts.WorkoutDataSource
import com.velvadex.android.dal.workouts.pending.DeleteAllCompletePendingWorkoutTask
import com.velvadex.android.dal.workouts.pending.PendingWorkoutManager
import com.velvadex.android.device.DeviceManagerWrapper
import com.velvadex.android.record.finish.ChallengeInterstitialManager
import com.velvadex.android.user.UserSettingsHelper
import com.ua.zenvenix.MeasurementSystem
import com.ua.zenvenix.heartrate.HeartRateZones
import com.ua.zenvenix.heartrate.HeartRateZonesListRef
import com.ua.zenvenix.user.User
import com.ua.zenvenix.user.UserImpl
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.withContext
import unnamed.ActivityTypeException
import unnamed.DispatcherProvider
import unnamed.HeartRateZonesManager
import unnamed.UserManager2

/**
 * The Provider for the delete task is asked for a task only when logout deletes pending workouts.
 */
class SettingsRepository @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    internal val voiceSettingsDataSource: VoiceSettingsDataSource,
    internal val workoutDataSource: WorkoutDataSource,
    internal val pendingWorkoutManager: PendingWorkoutManager,
    internal val userSettingsHelper: UserSettingsHelper,
    internal val deviceManagerWrapper: DeviceManagerWrapper,
    internal val userManager: UserManager2,
    internal val heartRateZonesManager: HeartRateZonesManager,
    internal val exceptionHandler: UaExceptionHandler,
    internal val challengeInterstitialManager: ChallengeInterstitialManager,
    private val deleteAllPendingWorkoutsTask: Provider<DeleteAllCompletePendingWorkoutTask>,
) {
    suspend fun fetchVoiceSettings(): VoiceSettings? {
        return withContext(dispatcherProvider.io) {
            voiceSettingsDataSource.refresh()
        }
    }

    suspend fun fetchHrZones(): HeartRateZones? {
        // The user id is read on the caller's context, before the switch to the IO dispatcher, and
        // is sent as the "user" parameter of the zones request.
        val userId = userManager.currentUserRef.id
        return withContext(dispatcherProvider.io) {
            try {
                val hrZones =
                    heartRateZonesManager.fetchHeartRateZonesList(
                        HeartRateZonesListRef.HeartRateZonesRefBuilder()
                            .apply { setParam("user", userId) }
                            .build(),
                    )
                // Only the first zones entry is used; a list of three yields the entry at index 0,
                // while a null or empty list yields null.
                if (hrZones != null && hrZones.size > 0) hrZones.get(0)
                else null
            } catch (e: ActivityTypeException) {
                // Null is returned after reporting, so callers see a failure the same way as a
                // user with no zones.
                exceptionHandler.handleException(SettingsRepository::class.java, "Error Fetching HeartRate Zones", e)
                null
            }
        }
    }

    suspend fun updateHrZones(heartRateZones: HeartRateZones) {
        withContext(dispatcherProvider.io) {
            try {
                heartRateZonesManager.createHeartRateZones(heartRateZones)
            } catch (e: ActivityTypeException) {
                // The exception is reported and not rethrown, so the caller gets no sign that the
                // create failed.
                exceptionHandler.handleException(SettingsRepository::class.java, "Error Creating HeartRate Zones", e)
            }
        }
    }

    suspend fun updateUserMeasurementSystem(measurementSystem: MeasurementSystem): User? {
        // A null current user skips the IO block entirely.
        var user = userManager.currentUser
        user?.let {
            withContext(dispatcherProvider.io) {
                (it as UserImpl).setDisplayMeasurementSystem(measurementSystem)
                // The user is reassigned to the value returned from updateUser(it). If there is no current user,
                // nothing is sent and null is returned.
                user = userManager.updateUser(it)
            }
        }
        return user
    }

    suspend fun getReadyPendingWorkoutCount(): Long {
        return withContext(dispatcherProvider.io) {
            workoutDataSource.readyPendingWorkoutCount
        }
    }

    suspend fun logout() {
        withContext(dispatcherProvider.io) {
            // Auto-detect and auto-connect are cancelled before the local pending workouts and
            // settings are cleared.
            deviceManagerWrapper.cancelAutoDetectAndAutoConnect()
            deleteAllPendingWorkouts()
            // A failed pending-workout delete is only logged, so this step and the view-count
            // reset still run.
            userSettingsHelper.onLogout()
            challengeInterstitialManager.clearAllViewCounts()
        }
    }

    suspend fun savePendingWorkouts(): PendingWorkoutManager.Result {
        return withContext(dispatcherProvider.io) {
            pendingWorkoutManager.saveAllReadyPendingWorkoutsIncludingFatals()
        }
    }

    private suspend fun deleteAllPendingWorkouts() {
        try {
            // Any exception from obtaining the task or running it is logged here and not passed on
            // to logout.
            val task = deleteAllPendingWorkoutsTask.get()
            task.doWork(null)
        } catch (e: Exception) {
            MmfLogger.error(SettingsRepository::class.java, "Could not delete pending workouts on logout", e)
        }
    }
}
