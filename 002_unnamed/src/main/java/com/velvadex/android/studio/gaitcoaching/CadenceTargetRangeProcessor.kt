/*
 * Computes a target cadence range from median speed and reports where the median cadence falls
 * relative to it. onInput drops any event lacking median speed, median cadence, coaching
 * eligibility or the cadence-buffer flag. When coaching time is eligible or shared storage reports
 * warm-up, it emits the range, an ABOVE_RANGE, BELOW_RANGE or IN_RANGE result and a cadence delta.
 * Otherwise it emits zeroed targets carrying the two flags.
 */
package com.velvadex.android.studio.gaitcoaching

import com.velvadex.android.studio.storage.StudioFormCoachingStateStorage
import com.velvadex.android.workout.coaching.FormCoachingHelper

import io.uacf.studio.DataPointMap
import io.uacf.studio.Processor
import io.uacf.studio.datapoint.base.FormCoaching
import io.uacf.studio.datapoint.base.StudioDataType
import io.uacf.studio.datapoint.base.StudioField
import io.uacf.studio.events.DataEvent
import io.uacf.studio.events.EventInterface

import kotlin.math.ceil

class CadenceTargetRangeProcessor(
    private val formCoachingHelper: FormCoachingHelper,
    private val studioFormCoachingStateStorage: StudioFormCoachingStateStorage,
    studioId: String) : Processor() {

    init {
        this.studioId = studioId
    }

    /**
     * Measures the distance outside the range, rounds it up and doubles it; a cadence equal to min
     * or max counts as in range. Example: min 80 and median 77.3 give ceil(2.7)*2 = 6.0, and max
     * 90 and median 91.2 give ceil(1.2)*2 = 4.0.
     */
    private fun getCadenceDelta(medianCadence: Double, cadenceTarget: FormCoachingHelper.TargetRange): Double {
        return if (medianCadence < cadenceTarget.min) {
            ceil(cadenceTarget.min - medianCadence) * 2
        } else if (medianCadence > cadenceTarget.max) {
            ceil(medianCadence - cadenceTarget.max) * 2
        } else {
            0.0
        }
    }

    /**
     * Uses the same inclusive bounds as getCadenceDelta and returns the enum's name as a string,
     * not the enum itself.
     */
    private fun getCoachingResult(medianCadence: Double, cadenceTarget: FormCoachingHelper.TargetRange): String {
         return when {
             medianCadence > cadenceTarget.max -> FormCoachingHelper.Result.ABOVE_RANGE.name
             medianCadence < cadenceTarget.min -> FormCoachingHelper.Result.BELOW_RANGE.name
             else -> FormCoachingHelper.Result.IN_RANGE.name
        }
    }

    override fun onInput(input: EventInterface) {
        val actualInput = input as? DataEvent ?: return

        val medianSpeed = actualInput.getDataValue(StudioField.MEDIAN_SPEED, StudioDataType.FORM_COACHING)
                ?.float64Value
                ?: return

        val medianCadence = actualInput.getDataValue(StudioField.MEDIAN_CADENCE, StudioDataType.FORM_COACHING)
                ?.float64Value
                ?: return
        val isCoachingTimeEligible = actualInput.getDataValue(StudioField.COACHING_TIME_ELIGIBLE, StudioDataType.FORM_COACHING)
                ?.booleanValue
                ?: return
        val isCadenceBufferFull = actualInput.getDataValue(StudioField.CADENCE_BUFFER_FULL, StudioDataType.FORM_COACHING)
                ?.booleanValue
                ?: return
        // Warm-up comes from shared storage rather than the event, so targets are computed during
        // warm-up even before coaching time is eligible.
        val isWarmupState = studioFormCoachingStateStorage.currentGaitCoachingState == "warm_up"

        if (isCoachingTimeEligible || isWarmupState) {
            // The range depends only on median speed; median cadence is compared against it
            // afterwards.
            val cadenceTarget = formCoachingHelper.calculateTargetRange(
                    medianSpeed,
                    FormCoachingHelper.DataType.STRIDE_CADENCE)
            // skip when no target could be calculated
            if(cadenceTarget.value == 0.0) return
            processCallback(
                DataEvent(actualInput.sources, actualInput.timestamp(),
                DataPointMap().apply {
                    put(StudioDataType.FORM_COACHING,
                        FormCoaching(
                            null,
                            cadenceTarget.min,
                            cadenceTarget.max,
                            cadenceTarget.value,
                            getCoachingResult(medianCadence, cadenceTarget),
                            null,
                            null,
                            null,
                            null,
                            null,
                            isCoachingTimeEligible,
                            isCadenceBufferFull,
                            null,
                            null,
                            getCadenceDelta(medianCadence, cadenceTarget))
                    )
                }
            )
            )
            // Returning here keeps the zeroed event below from also being sent.
            return
        }
        // not eligible and not warming up: report zeroed targets
        processCallback(DataEvent (actualInput.sources, actualInput.timestamp(), DataPointMap()
                .apply {
                    // This event sets no result and no delta, only zero targets and the two flags
                    // taken from the input.
                    put(StudioDataType.FORM_COACHING, FormCoaching(
                        null,
                        0.0,
                        0.0,
                        0.0,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        isCoachingTimeEligible,
                        isCadenceBufferFull
                    ))
                }
        ))
    }
}
