/*
 * Backs the app settings screen by loading voice settings and the ready pending-workout count,
 * running logout, saving pending workouts and changing the user's measurement system, all inside
 * viewModelScope coroutines. Each result goes into a private MutableObservableValue and is read
 * through a public ObservableValue view. The loggingOut and syncingPendingWorkouts flags make
 * repeat calls return at once while a logout or sync coroutine is running. Logout first checks for
 * an active recording and then, unless told to skip it, for ready pending workouts, so callers may
 * see a warning state instead of LOGGED_OUT.
 */
package com.velvadex.android.activity.settings.appsettings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velvadex.android.common.MmfLogger
import com.velvadex.android.dal.settings.voice.VoiceSettings
import com.velvadex.android.dal.workouts.pending.PendingWorkoutManager
import com.velvadex.android.record.RecordTimer
import com.ua.zenvenix.MeasurementSystem
import com.ua.zenvenix.user.User
import com.ua.zenvenix.user.UserImpl
import com.ua.zenvenix.user.UserManagerImpl
import kotlinx.coroutines.launch
import unnamed.MutableObservableValue
import unnamed.ObservableValue
import com.ua.zenvenix.premium.user.UserManager
import javax.inject.Inject

class SettingsViewModel @Inject constructor(
        private val settingsRepo: SettingsRepository,
        private val recordTimer: RecordTimer,
        private val userManager: UserManager
) : ViewModel() {

    private val mutableVoiceSettings = MutableObservableValue<VoiceSettings>()
    val voiceSettings: ObservableValue<VoiceSettings> = mutableVoiceSettings

    private val mutablePendingWorkoutCount = MutableObservableValue<Int>()
    val pendingWorkoutCount: ObservableValue<Int> = mutablePendingWorkoutCount

    private val mutableLogoutState = MutableObservableValue<LogoutState>()
    val logoutState: ObservableValue<LogoutState> = mutableLogoutState

    private val mutablePendingWorkoutSaveSuccess = MutableObservableValue<Boolean>();
    val pendingWorkoutSaveSuccess: ObservableValue<Boolean> = mutablePendingWorkoutSaveSuccess

    private val mutableUpdateUserMeasurements = MutableObservableValue<Boolean>();
    val updateUserMeasurements: ObservableValue<Boolean> = mutableUpdateUserMeasurements

    /**
     * Re-entry guards; each is set when its coroutine starts and cleared on every path that ends
     * it normally.
     */
    var loggingOut = false
    var syncingPendingWorkouts = false

    // Measurement system of the current user, or null when no user is loaded
    val measurementDisplaySystem: MeasurementSystem?
        get() = ((userManager as UserManagerImpl).getCurrentUser() as UserImpl?)?.getDisplayMeasurementSystem()

    /**
     * Sets the logout result back to null.
     */
    fun clearLogoutState() {
        mutableLogoutState.update(null);
    }

    fun clearPendingWorkoutState() {
        mutablePendingWorkoutSaveSuccess.update(null);
    }

    /**
     * Both values are fetched before either is published, and no exception is caught here.
     */
    fun init() {
        viewModelScope.launch {
            val fetchVoice = settingsRepo.fetchVoiceSettings()
            val pendingWorkouts = settingsRepo.getReadyPendingWorkoutCount().toInt()
            mutableVoiceSettings.update(fetchVoice)
            mutablePendingWorkoutCount.update(pendingWorkouts)
        }
    }

    /**
     * Outcomes: while recording, RECORDING_WORKOUT is published and no coroutine starts; with
     * skipPendingWorkouts true, logout runs straight away; with 3 ready workouts,
     * HAS_PENDING_WORKOUTS is published and loggingOut cleared; with 0 or null, logout runs.
     */
    fun logout(skipPendingWorkouts: Boolean = false) {
        if (loggingOut) return

        if (recordTimer.isRecordingWorkout) {
            mutableLogoutState.update(LogoutState.RECORDING_WORKOUT)
        } else {
            viewModelScope.launch {
                loggingOut = true
                // Shared by the skip path and the zero-workouts path; loggingOut is cleared only
                // after settingsRepo.logout() returns.
                suspend fun logOut() {
                    settingsRepo.logout()
                    loggingOut = false
                    mutableLogoutState.update(LogoutState.LOGGED_OUT)
                }

                if (skipPendingWorkouts) {
                    logOut()
                } else {
                    val numWorkouts = try {
                        settingsRepo.getReadyPendingWorkoutCount()
                    } catch (e: Exception) {
                        MmfLogger.error(SettingsViewModel::class.java, "Unable to fetch pending workouts", e)
                        // An unknown count is handled like pending workouts so the user is warned first.
                        loggingOut = false
                        mutableLogoutState.update(LogoutState.HAS_PENDING_WORKOUTS)
                        return@launch
                    }

                    // A null count is read as 0, so logout proceeds.
                    if ((numWorkouts ?: 0L) > 0) {
                        loggingOut = false
                        mutableLogoutState.update(LogoutState.HAS_PENDING_WORKOUTS)
                    } else {
                        logOut()
                    }
                }
            }
        }
    }

    /**
     * Publishes true only when the repository returns SUCCESS; any other result or a thrown
     * exception publishes false.
     */
    fun savePendingWorkouts() {
        if (syncingPendingWorkouts) return

        viewModelScope.launch {
            var syncResult: PendingWorkoutManager.Result? = null

            try {
                syncingPendingWorkouts = true
                syncResult = settingsRepo.savePendingWorkouts()
            } catch (e: Exception) {
                MmfLogger.error(SettingsViewModel::class.java, "Error saving pending workouts", e)
            }

            // Runs after the try/catch, so the guard is cleared even when saving threw.
            syncingPendingWorkouts = false
            mutablePendingWorkoutSaveSuccess.update(syncResult == PendingWorkoutManager.Result.SUCCESS)
        }
    }

    /**
     * Publishes true when the repository returns a non-null user, and false when it returns null
     * or throws. Unlike logout and savePendingWorkouts, this has no re-entry guard.
     */
    fun saveUserMeasurementSystem(measurementSystem: MeasurementSystem) {
        viewModelScope.launch {
            var savedUser: User? = null
            try {
                savedUser = settingsRepo.updateUserMeasurementSystem(measurementSystem)
            } catch (e: Exception) {
                MmfLogger.error(SettingsViewModel::class.java, "Error updating measurement system to ${measurementSystem.name}", e)
            }
            mutableUpdateUserMeasurements.update(savedUser != null)
        }
    }
}
