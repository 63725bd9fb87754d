/*
 * Keeps a debug overlay view in step with form-coaching and voice-feedback updates. register
 * starts collecting two flows in a lazily built scope on the main dispatcher, and every emission
 * from either flow calls updateOverlay. updateOverlay reads a user setting and then either shows
 * the overlay with cached feedback messages and form statistics from recordTimer, or hides it. The
 * view must be supplied through setDebugOverlayView first; until then updateOverlay does nothing.
 * unregister cancels the scope.
 */
package com.velvadex.android.voice

import com.velvadex.android.dataconsumer.consumers.RecordEmitter
import com.velvadex.android.debug.DebugOverlayView
import com.velvadex.android.record.RecordTimer
import com.velvadex.android.storage.UserInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import com.velvadex.android.common.BaseController
import unnamed.CoreStudioDataEmitter
import unnamed.DispatcherProvider
import unnamed.collectLatestIn
import javax.inject.Inject

/**
 * Owns the logic for updating the form coaching debug overlay.
 */
class FormCoachingOverlayController @Inject constructor() : BaseController() {

    @Inject
    internal lateinit var dispatcherProvider: DispatcherProvider

    @Inject
    internal lateinit var recordEmitter: RecordEmitter

    @Inject
    internal lateinit var recordTimer: RecordTimer

    @Inject
    internal lateinit var coreStudioDataEmitter: CoreStudioDataEmitter

    @Inject
    internal lateinit var voiceFeedbackDebugCache: VoiceFeedbackDebugCache

    // Debug overlay reference
    private var debugOverlayView: DebugOverlayView? = null

    /**
     * Lazy, so the injected dispatcherProvider is set before the scope is first built. The lazy
     * value is never rebuilt, so a register after unregister reuses the cancelled scope.
     */
    private val scope: CoroutineScope by lazy {
        CoroutineScope(Job() + dispatcherProvider.main)
    }

    companion object

    fun setDebugOverlayView(debugOverlayView: DebugOverlayView) {
        this.debugOverlayView = debugOverlayView
    }

    override fun register(): FormCoachingOverlayController {
        coreStudioDataEmitter.formCoachingUpdatedFlow.collectLatestIn(scope) {
            updateOverlay()
        }
        recordEmitter.voiceFeedbackUpdated.collectLatestIn(scope) {
            updateOverlay()
        }
        return this
    }

    override fun unregister(): FormCoachingOverlayController {
        scope.cancel()
        return this
    }

    /**
     * Can also be called directly. The setting is read on every call, so toggling it takes effect
     * at the next update from either flow.
     */
    fun updateOverlay() {
        debugOverlayView?.let { overlayView ->
            // Check if overlay should be shown
            val showOverlay = UserInfo.getUserInfoDataBoolean("key_voice_feedback_debug_overlay", false)

            if (showOverlay) {
                // Show the overlay with current data
                overlayView
                    .show()
                    .logs(voiceFeedbackDebugCache.messages)
                    .overlay()
                    .stats(
                        recordTimer.recordFormStatsManager.medianCadence,
                        recordTimer.recordFormStatsManager.targetRangeMin,
                        recordTimer.recordFormStatsManager.targetRangeMax,
                        recordTimer.recordFormStatsManager.targetRangeSummary,
                        recordTimer.recordFormStatsManager.currentState,
                        recordTimer.recordFormStatsManager.timeInState,
                        recordTimer.recordFormStatsManager.maxTimeInState,
                        recordTimer.recordFormStatsManager.percentInRange
                    )
            } else {
                // hide runs on every update while the setting is off, even if the overlay is
                // already hidden.
                overlayView.hide()
            }
        }
    }
}
