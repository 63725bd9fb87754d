/*
 * Keeps the cadence gauge stat on the recording screen up to date with incoming data.
 * registerStatFlows subscribes to median cadence, form-coaching updates and the record show-speed,
 * stop, pause and resume events. Each of them stores its values in the fields and calls
 * updateStatItem. updateStatItem recomputes the gauge state, the target-range labels, the time in
 * state and the gauge position, then pushes the item to a CadenceGaugeCell if one is attached.
 * init sets the dash placeholders and the first connection flag, which hold until the first
 * update.
 */
package com.velvadex.android.stats.record

import com.velvadex.android.R
import com.velvadex.android.activity.format.CadenceFormat
import com.velvadex.android.activity.format.DurationFormat
import com.velvadex.android.dataconsumer.consumers.RecordEmitter
import com.velvadex.android.device.DeviceManagerWrapper
import com.velvadex.android.formcoaching.FormCoachingManager
import com.velvadex.android.formcoaching.FormCoachingPreferences
import com.velvadex.android.record.RecordTimer
import com.velvadex.android.rollout.RolloutManager
import com.velvadex.android.stats.StatType
import javax.inject.Inject
import unnamed.CadenceDataEmitter
import unnamed.CadenceRange
import unnamed.collectLatestIn

class CadenceGaugeItem @Inject constructor() : RecordStatItem() {
    // Data emitters
    @Inject internal lateinit var cadenceDataEmitter: CadenceDataEmitter
    @Inject lateinit var recordEmitter: RecordEmitter

    // Managers and preference holders
    @Inject internal lateinit var recordTimer: RecordTimer
    @Inject internal lateinit var cadenceFormat: CadenceFormat
    @Inject internal lateinit var formCoachingManager: FormCoachingManager
    @Inject internal lateinit var deviceManagerWrapper: DeviceManagerWrapper
    @Inject internal lateinit var formCoachingPreferences: FormCoachingPreferences

    // Local states
    var medianCadence: Double = 0.0
    var targetRangeMin: Double = 0.0
    var targetRangeMax: Double = 0.0
    var targetRangeMinString: String = ""
        private set
    var targetRangeMaxString: String = ""
        private set
    /**
     * Reset by init and replaced whenever a coaching update carries maxTimeInState.
     */
    var maxTimeInState: Long = 240000
    var gaugePosition: Double = .5
        private set
    var gaugeState: CadenceGauge.State = CadenceGauge.State.GREEN_PULSE
        private set
    var isRecording: Boolean = false
        private set
    var targetRangeSummary: String = ""
    private var timeInState: Long = 0L
    private var isPaused: Boolean = false
    var coachingEligible: Boolean = false
    var deviceConnected: Boolean = false
    @Inject lateinit var rolloutManager: RolloutManager
    @Inject lateinit var durationFormat: DurationFormat

    /**
     * Calls the base init with the current-cadence stat type, then shows dashes in both range
     * labels until updateStatItem runs. The initial connection flag comes from isAtlasConnected,
     * while later changes read isAtlasV2Connected.
     */
    fun init() {
        init(StatType.CADENCE_CUR, false)

        targetRangeMinString = context.getString(R.string.enDash)
        targetRangeMaxString = context.getString(R.string.enDash)
        maxTimeInState = 240000
        deviceConnected = deviceManagerWrapper.isAtlasConnected
    }

    override fun registerStatFlows() {
        // Stat updates
        cadenceDataEmitter.medianCadence
            .collectLatestIn(scope) { cadence ->
                medianCadence = cadence
                updateStatItem()
            }

        // Every field of a coaching update is optional, and a null keeps the previous value. For
        // example, an update carrying only targetRangeSummary keeps the old range bounds,
        // eligibility and maxTimeInState.
        coreStudioDataEmitter.formCoachingUpdatedFlow
            .collectLatestIn(scope) { data ->
                data.targetRangeMin?.let { targetRangeMin = it }
                data.targetRangeMax?.let { targetRangeMax = it }
                data.maxTimeInState?.let { maxTimeInState = it }
                data.targetRangeSummary?.let { targetRangeSummary = it }
                data.isCoachingEligible?.let { coachingEligible = it }
                updateStatItem()
            }

        // Flows to trigger updates through showSpeed, stop, pause, resume
        recordEmitter.showSpeed
            .collectLatestIn(scope) {
                // Puts the form stats tracker in the warm_up state before refreshing, so the time
                // in state read by updateStatItem is taken after the state change.
                recordTimer.recordFormStatsManager.setCurrentState("warm_up")
                updateStatItem()
            }

        recordEmitter.stopResult
            .collectLatestIn(scope) {
                updateStatItem()
            }
        recordEmitter.pauseEvent
            .collectLatestIn(scope) {
                updateStatItem()
            }
        recordEmitter.resumeEvent
            .collectLatestIn(scope) {
                updateStatItem()
            }
    }

    /**
     * The order of steps matters. isRecording and isPaused must be refreshed before getRangeState
     * reads them. gaugeState must be set before shouldShowTargetRange decides whether the labels
     * show numbers or dashes.
     */
    private fun updateStatItem() {
        isRecording = recordTimer.isRecordingWorkout
        isPaused = recordTimer.isPaused
        gaugeState = getRangeState(
            cadence = medianCadence,
            targetRangeMin = targetRangeMin,
            targetRangeMax = targetRangeMax,
        )
        // Both range bounds are formatted with isMetric = false.
        targetRangeMinString = if (shouldShowTargetRange()) {
            cadenceFormat.formatRun(targetRangeMin, isMetric = false)
        } else {
            context.getString(R.string.enDash)
        }
        targetRangeMaxString = if (shouldShowTargetRange()) {
            cadenceFormat.formatRun(targetRangeMax, isMetric = false)
        } else {
            context.getString(R.string.enDash)
        }
        timeInState = recordTimer.recordFormStatsManager.getTimeInState()
        gaugePosition = formCoachingManager.calculateGaugePosition(
            medianCadence,
            targetRangeMin,
            targetRangeMax
        )

        // Update the cell views if they exist
        (statView as? CadenceGaugeCell)?.updateView(this)
    }

    /**
     * Connection, recording, eligibility and pause are checked first, so a paused or disconnected
     * recording is INACTIVE whatever the cadence. Only after that is cadence compared with the
     * target range, clipped by the CadenceRange bounds.
     */
    private fun getRangeState(
        cadence: Double,
        targetRangeMin: Double,
        targetRangeMax: Double
    ): CadenceGauge.State {
        // Use these because they're the absolute max/min values on the colored range on the gauge
        val minPossibleValue = CadenceRange.lowerBound()
        val maxPossibleValue = CadenceRange.upperBound()

        return when {
            !isRecording && deviceConnected -> CadenceGauge.State.GREEN_PULSE
            !isRecording && !deviceConnected -> CadenceGauge.State.INACTIVE
            !coachingEligible || isPaused || !deviceConnected -> CadenceGauge.State.INACTIVE
            // Cadence exactly equal to targetRangeMin or targetRangeMax counts as IN_RANGE, while
            // cadence below minCadence() or above maxCadence() falls to INACTIVE. Example:
            // min 160, max 180, cadence 160.0 gives IN_RANGE.
            cadence in minPossibleValue..<targetRangeMin -> CadenceGauge.State.BELOW_RANGE
            cadence >= targetRangeMin && cadence <= targetRangeMax -> CadenceGauge.State.IN_RANGE
            // Cadence above upperBound, below lowerBound, or NaN matches none of the range
            // branches and ends as INACTIVE. Example: min 160, max 180 and cadence 150 gives
            // BELOW_RANGE only if lowerBound is at most 150.
            cadence > targetRangeMax && cadence <= maxPossibleValue -> CadenceGauge.State.ABOVE_RANGE
            else -> CadenceGauge.State.INACTIVE
        }
    }

    /**
     * Only the three states that compare cadence show numeric bounds. Because the when has no else
     * branch, a new State value must be listed here before this compiles.
     */
    private fun shouldShowTargetRange(): Boolean {
        return when (gaugeState) {
            CadenceGauge.State.BELOW_RANGE,
            CadenceGauge.State.IN_RANGE,
            CadenceGauge.State.ABOVE_RANGE -> true
            CadenceGauge.State.GREEN_PULSE,
            CadenceGauge.State.INACTIVE -> false
        }
    }

    override fun clearStats() {}
    /**
     * Shows the reconnecting text whenever the shoes are disconnected, otherwise the target range
     * title.
     */
    override fun getLabel(): String {
        return when {
            !deviceConnected -> context.getString(R.string.reconnecting_shoes)
            else -> context.getString(R.string.target_range)
        }
    }

    /**
     * Compares the previous and new connection flag, so the green fill animation preference is set
     * only on a disconnected-to-connected transition and not on repeated connected reports.
     */
    fun onShoeConnectionStatusChanged() {
        val connected = deviceConnected
        deviceConnected = deviceManagerWrapper.isAtlasV2Connected()
        if (!connected && deviceConnected) {
            formCoachingPreferences.shouldPlayGreenFillAnimation = true
        }

        // Only update if the view exists
        if (statView != null) {
            updateStatItem()
        }
    }
}
