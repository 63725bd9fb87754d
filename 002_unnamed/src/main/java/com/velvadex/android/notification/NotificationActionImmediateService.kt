/*
 * Handles the workout notification's action intents: starting or cancelling a delayed start, and
 * toggling pause and resume. handleIntent maps each action to its work. Start and pause/resume
 * wait in afterStartup until the startup barrier reports success, while cancel is posted straight
 * to the main looper. If pause/resume arrives while the recording still needs recovery, a flag is
 * set and a collector on workoutRecoveredFlow applies the toggle once recovery reports true. All
 * coroutines run on a main-dispatcher scope with a SupervisorJob, so one failed action does not
 * cancel the others.
 */
package com.velvadex.android.notification

import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.velvadex.android.common.MmfLogger
import com.velvadex.android.config.AppStartupBarrier
import com.velvadex.android.record.RecordManager
import com.velvadex.android.record.RecordTimer
import io.uacf.studio.StudioManager
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import unnamed.DispatcherProvider

@Singleton
class NotificationActionImmediateService @Inject constructor(
    private val recordTimer: RecordTimer,
    private val recordManager: RecordManager,
    private val studioManager: StudioManager,
    private val appStartupBarrier: AppStartupBarrier,
    dispatcherProvider: DispatcherProvider
) {

    /**
     * Lets the cancel action run on the main thread without waiting for startup.
     */
    private var handler = Handler(Looper.getMainLooper())
    private val notificationScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * Set when pause/resume is requested before recovery. The recovery collector reads it and
     * clears it, so the deferred toggle is applied only once.
     */
    private var pauseResumePostRecovery = false
    /**
     * Kept so that a new registration can cancel the earlier collector, which leaves at most one
     * active.
     */
    private var recoveryCollectorJob: Job? = null

    // Runs the block once app startup has completed; otherwise the action is dropped and reported.
    private fun afterStartup(block: () -> Unit) {
        notificationScope.launch {
            val startupSucceeded = appStartupBarrier.awaitStartup()
            if (!startupSucceeded) {
                MmfLogger.reportError(
                    NotificationActionImmediateService::class.java,
                    "Ignoring notification action: app startup did not complete.",
                    Exception("NotificationActionImmediateService: app not started")
                )
                return@launch
            }
            block()
        }
    }

    private fun registerForRecoveryNotification() {
        recoveryCollectorJob?.cancel()
        recoveryCollectorJob = notificationScope.launch {
            // collectLatest drops any handling still in progress when a newer value arrives. A
            // false value, or a flag that is not set, changes nothing.
            recordManager.workoutRecoveredFlow.collectLatest { recovered ->
                if (recovered && pauseResumePostRecovery) {
                    pauseResumePostRecovery = false
                    updatePauseResume()
                }
            }
        }
    }

    private fun startWorkoutFromDelay() {
        recordManager.cancelCountdown()
        recordManager.startRecording(true, true)
    }

    /**
     * Works as a toggle: a user pause is resumed by the user, an auto-pause is resumed by the
     * system, and a running workout is paused by the user. The user-pause check comes first, so it
     * wins if both flags are set.
     */
    private fun updatePauseResume() {
        if (recordTimer.isPausedByUser) {
            studioManager.resumeByUser()
        } else if (recordTimer.isPausedByAutoPaused) {
            studioManager.resumeBySystem(true)
        } else {
            studioManager.pauseByUser()
        }
    }

    fun handleIntent(intent: Intent) {
        val action = intent.action
        MmfLogger.debug(NotificationActionImmediateService::class.java, "Handle Intent: $action")
        when (action) {
            "start_workout_from_delay" -> afterStartup { startWorkoutFromDelay() }
            "cancel_workout_from_delay" -> handler.post { recordManager.cancelCountdown() }
            "pause_resume_workout" -> afterStartup {
                // When recovery is needed, the toggle is deferred: the flag is set, the collector
                // is registered and recovery is checked. updatePauseResume then runs later from
                // the collector.
                if (recordManager.needRecovery()) {
                    pauseResumePostRecovery = true
                    registerForRecoveryNotification()
                    recordManager.checkRecovery()
                } else {
                    updatePauseResume()
                }
            }
            else -> MmfLogger.debug(
                NotificationActionImmediateService::class.java,
                "Unable to handle Intent: $action}"
            )
        }
    }

    companion object {
        /**
         * Must list the same actions as handleIntent. Any other action returns false.
         */
        fun canHandleIntent(intent: Intent): Boolean {
            return when (intent.action) {
                "start_workout_from_delay",
                "cancel_workout_from_delay",
                "pause_resume_workout" -> true

                else -> false
            }
        }
    }
}
