package com.velvadex.android.config.environment

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.widget.Toast
import com.velvadex.android.activity.core.LaunchActivity
import com.velvadex.android.activity.settings.appsettings.SettingsRepository
import com.velvadex.android.common.MmfLogger
import com.velvadex.android.config.UacfSdkConfig
import com.velvadex.android.gymworkouts.sdk.GymWorkouts
import com.velvadex.android.record.RecordTimer
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton
import kotlin.system.exitProcess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.DispatcherProvider
import unnamed.FitnessSessionServiceSdk
import com.ua.zenvenix.premium.user.UserManager

/**
 * Switches between the backend API environments: signs the current user out if needed, saves the
 * chosen environment for the next launch and restarts the process.
 */
@Singleton
class ApiEnvironmentSwitcher @Inject constructor(
    @ApplicationContext private val context: Context,
    private val uacfSdkConfig: UacfSdkConfig,
    private val userManager: UserManager,
    private val recordTimer: RecordTimer,
    private val fitnessSessionServiceSdk: FitnessSessionServiceSdk,
    private val settingsRepository: Provider<SettingsRepository>,
    private val dispatcherProvider: DispatcherProvider,
) {

    /**
     * The api-environment keys that can be switched to.
     */
    val environmentKeys: List<String> = listOf("prod", "integ")

    /**
     * Set on the first accepted call and cleared only when sign-out fails, so repeat taps while a
     * switch is in flight are ignored silently, without calling onNotSwitched.
     */
    private var switching = false
    /**
     * Runs on the main thread so the toasts and the restart are issued from it; only signOut hops
     * to the io dispatcher for clearing unsynced data.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    val currentEnvironmentKey: String
        get() = uacfSdkConfig.savedApiEnvironmentKey

    val isSignedIn: Boolean
        get() = userManager.isUserLoggedIn()

    val canSwitch: Boolean
        get() = !recordTimer.isRecordingWorkout

    /**
     * Switches to the environment identified by [envKey] (one of [environmentKeys]) and restarts the
     * app so the next launch uses it. If the user is currently signed in, they are signed out first.
     *
     * [onNotSwitched] is called when [envKey] is already the current environment, a workout is being
     * recorded, or the sign-out fails.
     */
    fun switchTo(envKey: String, onNotSwitched: () -> Unit) {
        if (switching) return
        // Refused while a workout is recording, since the restart below would end the process
        // mid-recording.
        if (envKey == currentEnvironmentKey || !canSwitch) {
            onNotSwitched()
            return
        }
        switching = true
        scope.launch {
            if (isSignedIn) {
                Toast.makeText(context, "Signing out and switching to $envKey…", Toast.LENGTH_SHORT).show()
                try {
                    signOut()
                } catch (e: Exception) {
                    MmfLogger.error(
                        ApiEnvironmentSwitcher::class.java,
                        "Sign out failed, staying on $currentEnvironmentKey",
                        e
                    )
                    Toast.makeText(context, "Sign out failed, staying on $currentEnvironmentKey", Toast.LENGTH_LONG)
                        .show()
                    // Cleared only on this path; every other path ends in exitProcess, so the flag
                    // never needs resetting there.
                    switching = false
                    onNotSwitched()
                    return@launch
                }
            }

            // An unknown key makes the save throw IllegalArgumentException, which counts the same
            // as a failed save.
            val saved = try {
                uacfSdkConfig.saveApiEnvironmentKeyForNextLaunch(envKey)
            } catch (e: IllegalArgumentException) {
                MmfLogger.error(ApiEnvironmentSwitcher::class.java, "Unknown api environment " + envKey, e)
                false
            }
            if (saved) {
                MmfLogger.info(ApiEnvironmentSwitcher::class.java, "Restarting into api environment " + envKey)
            } else {
                MmfLogger.error(
                    ApiEnvironmentSwitcher::class.java,
                    "Could not save api environment " + envKey + ", restarting on the saved one",
                )
            }
            // Runs even when the save failed, so a signed-in user is still signed out and the app
            // restarts on the previously saved environment.
            restartProcess()
        }
    }

    @Suppress("ExitProcessUse")
    private fun restartProcess() {
        // makeRestartActivityTask clears the existing task so LaunchActivity starts fresh; it must
        // be started before exitProcess kills this process.
        val intent = Intent.makeRestartActivityTask(ComponentName(context, LaunchActivity::class.java))
        context.startActivity(intent)
        exitProcess(0)
    }

    /**
     * Order matters: the SDK and settings logouts run on the caller's main thread, and only the
     * unsynced-data clear is moved to io. Any exception propagates to switchTo, which aborts the
     * switch.
     */
    private suspend fun signOut() {
        GymWorkouts.getInstance().logout(context)
        settingsRepository.get().logout()
        withContext(dispatcherProvider.io) {
            fitnessSessionServiceSdk.clearUnsyncedData()
        }
        // Short pause after signing out.
        delay(POST_LOGOUT_DELAY_MS)
    }

    private companion object {
        /**
         * Milliseconds waited between sign-out and saving the environment.
         */
        const val POST_LOGOUT_DELAY_MS = 500L
    }
}
