/*
 * Drives the record screen's action buttons from the recording state. The fragment passes its
 * views through the chained setters, which also attach the click and touch listeners, and then
 * calls register. After that, each recording event and each studio playback state reruns
 * updateRecordingUiStates on the main dispatcher, which sets every button's text and visibility
 * from RecordTimer and isStudioPlaying alone. Clicks go through onRecordActionClicked to
 * RecordManager or RecordTimer, and the finish button's hold is timed with a main-looper Handler.
 * unregister stops only the event collection; the listeners on the views stay attached.
 */
package com.velvadex.android.record

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import com.velvadex.android.R
import com.velvadex.android.common.BaseController
import com.velvadex.android.common.PermissionsManager
import com.velvadex.android.common.UserLogoutPreferencesManager
import com.velvadex.android.dataconsumer.consumers.RecordEmitter
import com.velvadex.android.device.DeviceManagerWrapper
import com.velvadex.android.map.MapController
import com.velvadex.android.rollout.RolloutManager
import io.uacf.studio.StudioManager
import io.uacf.studio.playback.StudioPlayback
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import unnamed.BottomNavScreen
import unnamed.DispatcherProvider
import unnamed.PlaybackDataEmitter
import unnamed.PlaybackState
import unnamed.UserManager2
import unnamed.collectIn

/**
 * The record screen's buttons: start, pause and resume, the hold-to-finish button shown while
 * paused, and the studio playback buttons shown while a studio file plays back.
 */
class RecordButtonsController @Inject constructor() : BaseController() {

    @Inject
    lateinit var context: Context
    @Inject
    lateinit var studioManager: StudioManager
    @Inject
    lateinit var recordTimer: RecordTimer
    @Inject
    lateinit var recordManager: RecordManager
    @Inject
    lateinit var userManager: UserManager2
    @Inject
    lateinit var mapController: MapController
    @Inject
    lateinit var userLogoutPreferencesManager: UserLogoutPreferencesManager
    @Inject
    lateinit var studioPlayback: StudioPlayback
    @Inject
    lateinit var deviceManagerWrapper: DeviceManagerWrapper
    @Inject
    lateinit var dispatcherProvider: DispatcherProvider
    @Inject
    lateinit var permissionsManager: PermissionsManager
    @Inject
    lateinit var playbackDataEmitter: PlaybackDataEmitter
    @Inject
    lateinit var recordEmitter: RecordEmitter
    @Inject
    lateinit var rolloutManager: RolloutManager

    /** Set once the user has held the finish button to its end, until [reset]. */
    var userFinishedWorkout: Boolean = false

    /** Told to track a screen view when a recording starts from the screen. */
    var screenViewedAnalyticsTrigger: BottomNavScreen? = null

    /**
     * Any of these views may stay null; every use goes through a safe call, so a layout without
     * that button just skips it.
     */
    private var recordActionLayout: View? = null
    private var recordActionButton: Button? = null
    private var holdToFinishButton: View? = null
    private var holdToFinishLayout: View? = null
    private var studioPlaybackButtonLayout: View? = null
    private var studioPlaybackPauseResumeButton: View? = null
    private var studioPlaybackFinishButton: View? = null
    private var studioPlaybackChangeSpeedButton: View? = null
    /**
     * Set only by the playback state collector in register; while true, the normal action layout
     * is hidden and the studio buttons show.
     */
    private var isStudioPlaying = false
    /**
     * True from a press on the finish button until the hold completes or is cancelled; it keeps
     * the cancel path from reporting a hold that already finished.
     */
    private var holdPending = false
    /**
     * Exists only between register and unregister.
     */
    private var scope: CoroutineScope? = null

    /**
     * Posts on the main looper so finishWorkout runs on the UI thread, the same thread as the
     * touch events that can cancel it.
     */
    private val holdHandler = Handler(Looper.getMainLooper())
    private val holdToFinishRunnable = Runnable { finishWorkout() }

    fun setRecordActionLayout(recordActionLayout: View?): RecordButtonsController {
        this.recordActionLayout = recordActionLayout
        return this
    }

    fun setRecordActionButton(recordActionButton: Button?): RecordButtonsController {
        this.recordActionButton = recordActionButton
        recordActionButton?.setOnClickListener { onRecordActionClicked() }
        return this
    }

    @SuppressLint("ClickableViewAccessibility")
    fun setHoldToFinishButton(holdToFinishButton: View?): RecordButtonsController {
        this.holdToFinishButton = holdToFinishButton
        // Returning true consumes every touch, so only the down and up timing decides a finish. A
        // release after 1500 ms finds holdPending already false and does nothing.
        holdToFinishButton?.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> startHoldToFinish()
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> cancelHoldToFinish()
            }
            true
        }
        return this
    }

    fun setHoldToFinishLayout(holdToFinishLayout: View?): RecordButtonsController {
        this.holdToFinishLayout = holdToFinishLayout
        return this
    }

    fun setStudioPlaybackButtonLayout(studioPlaybackButtonLayout: View?): RecordButtonsController {
        this.studioPlaybackButtonLayout = studioPlaybackButtonLayout
        return this
    }

    fun setStudioPlaybackPauseResumeButton(button: View?): RecordButtonsController {
        this.studioPlaybackPauseResumeButton = button
        // Shares the main button's handler, so this button goes through the same start, resume and
        // pause branches.
        button?.setOnClickListener { onRecordActionClicked() }
        return this
    }

    fun setStudioPlaybackFinishButton(button: View?): RecordButtonsController {
        this.studioPlaybackFinishButton = button
        // Finishes at once without a hold and still marks userFinishedWorkout.
        button?.setOnClickListener { finishWorkout() }
        return this
    }

    fun setStudioPlaybackChangeSpeedButton(button: View?): RecordButtonsController {
        this.studioPlaybackChangeSpeedButton = button
        return this
    }

    /**
     * Shows the buttons for the recording's state: start before a recording, pause while it
     * runs, resume and hold-to-finish while it is paused; the studio buttons replace them while a
     * studio file plays back.
     */
    fun updateRecordingUiStates(): RecordButtonsController {
        val recording = recordTimer.isRecordingWorkout
        // Paused requires recording, so the start text shows while no workout records, even if the
        // timer still reports paused. Example: recording and paused gives the resume text and,
        // unless a studio file plays, the hold-to-finish layout. Recording and not paused gives
        // the pause text with that layout gone.
        val paused = recording && recordTimer.isPaused
        recordActionButton?.setText(
            when {
                !recording -> R.string.record_button_start
                paused -> R.string.record_button_resume
                else -> R.string.record_button_pause
            }
        )
        recordActionLayout?.visibility = if (isStudioPlaying) View.GONE else View.VISIBLE
        holdToFinishLayout?.visibility = if (paused && !isStudioPlaying) View.VISIBLE else View.GONE
        studioPlaybackButtonLayout?.visibility = if (isStudioPlaying) View.VISIBLE else View.GONE
        (studioPlaybackPauseResumeButton as? Button)?.setText(
            if (paused) R.string.record_button_resume else R.string.record_button_pause
        )
        return this
    }

    /** Stops a hold on the finish button that has not reached its end. */
    fun cancelHoldToFinish() {
        // Also reached from reset and from any ACTION_CANCEL; without a pending hold nothing is
        // emitted.
        if (!holdPending) return
        holdPending = false
        holdHandler.removeCallbacks(holdToFinishRunnable)
        recordEmitter.updateHoldToFinishEnded(false)
    }

    override fun reset(): RecordButtonsController {
        // Cancels first so a pending runnable cannot finish the workout after the reset.
        cancelHoldToFinish()
        userFinishedWorkout = false
        return this
    }

    override fun register(): RecordButtonsController {
        // SupervisorJob keeps one failing collector from cancelling the others.
        val scope = CoroutineScope(SupervisorJob() + dispatcherProvider.main)
        this.scope = scope
        // A recording starts asynchronously; its start is told through showSpeed.
        recordEmitter.showSpeed.collectIn(scope) { updateRecordingUiStates() }
        recordEmitter.pauseEvent.collectIn(scope) { updateRecordingUiStates() }
        recordEmitter.resumeEvent.collectIn(scope) { updateRecordingUiStates() }
        recordEmitter.stopResult.collectIn(scope) { updateRecordingUiStates() }
        // Any other playback state counts as not playing and brings the normal buttons back.
        playbackDataEmitter.stateFlow().collectIn(scope) { state ->
            isStudioPlaying = state == PlaybackState.START_COMMAND_RECEIVED || state == PlaybackState.PLAYBACK_STARTED
            updateRecordingUiStates()
        }
        return this
    }

    override fun unregister(): RecordButtonsController {
        scope?.cancel()
        scope = null
        return this
    }

    private fun onRecordActionClicked() {
        when {
            !recordTimer.isRecordingWorkout -> {
                recordManager.startRecording()
                screenViewedAnalyticsTrigger?.triggerScreenViewedAnalytics()
            }
            recordTimer.isPaused -> recordTimer.resumeByUser()
            else -> recordTimer.pauseByUser()
        }
        // Refreshes at once for pause and resume; a start shows its recording state again when
        // showSpeed emits.
        updateRecordingUiStates()
    }

    private fun startHoldToFinish() {
        holdPending = true
        recordEmitter.updateHoldToFinishStarted()
        // If no release or cancel arrives within 1500 ms, the runnable calls finishWorkout.
        holdHandler.postDelayed(holdToFinishRunnable, HOLD_TO_FINISH_MS)
    }

    private fun finishWorkout() {
        // Clearing the flag first makes the release that follows a completed hold a no-op in
        // cancelHoldToFinish, so no false result follows the true one.
        holdPending = false
        userFinishedWorkout = true
        recordEmitter.updateHoldToFinishEnded(true)
        recordManager.stopRecording()
    }

    companion object {
        private const val HOLD_TO_FINISH_MS = 1500L
    }
}
