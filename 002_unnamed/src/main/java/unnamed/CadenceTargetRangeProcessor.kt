/*
 * Builds cadence coaching output from form-coaching events. process reads median speed, median
 * cadence and two flags, then checks the stored gait coaching state. When coaching time is
 * eligible or the state is warm-up, it emits the coordinator's target range for that speed, with a
 * distance from the range and a summary label. Otherwise it emits a zeroed FormCoaching with no
 * summary that still carries both flags. The output keeps the sources and timestamp of the input
 * event.
 */
package unnamed

import io.uacf.studio.datapoint.base.FormCoaching
import kotlin.math.ceil

/**
 * Turns the form-coaching gait fields of a studio event into a FormCoaching data point. Only
 * StudioEvent inputs are handled.
 */
class CadenceTargetRangeProcessor(
    private val studioFormCoachingStateStorage: FormCoachingStateStorage,
    private val studioFormCoachingCoordinator: StudioFormCoachingCoordinator,
    studioId: String
) : TrackerBase() {

    /**
     * The constructor argument becomes the tracker id inherited from TrackerBase.
     */
    init {
        id = studioId
    }

    override suspend fun process(event: DataEvent) {
        // Other event types are ignored and nothing is emitted.
        val dataPoint = event as? StudioEvent ?: return

        // All four fields are required; if any one is missing, the event produces no output at
        // all, not even the zeroed form.
        val speed = dataPoint.getDataValueByField(
            GaitCoachingField.MEDIAN_SPEED,
            StudioDataType.FORM_COACHING
        )?.getFloat64Value() ?: return
        val cadence = dataPoint.getDataValueByField(
            GaitCoachingField.MEDIAN_CADENCE,
            StudioDataType.FORM_COACHING
        )?.getFloat64Value() ?: return

        val timeEligible = dataPoint.getDataValueByField(
            GaitCoachingField.COACHING_TIME_ELIGIBLE,
            StudioDataType.FORM_COACHING
        )?.getBooleanValue() ?: return

        val cadenceBufferFull = dataPoint.getDataValueByField(
            GaitCoachingField.CADENCE_BUFFER_FULL,
            StudioDataType.FORM_COACHING
        )?.getBooleanValue() ?: return

        val stateName = studioFormCoachingStateStorage.getCurrentGaitCoachingState()
        // The state is compared as an exact string; warm-up forces a target range even when
        // coaching time is not yet eligible.
        val isWarmupState = stateName == "warm_up"

        if (timeEligible || isWarmupState) {
            val range = studioFormCoachingCoordinator.calculateTargetRange(
                speed,
                GaitMetric.STRIDE_CADENCE
            )

            // A zero target means there is no usable range for this speed, so nothing is emitted,
            // not even the zeroed form.
            if (range.value == 0.0) return
            emit(
                StudioEvent(
                    dataPoint.getSources()?.toMutableList(),
                    dataPoint.getTimestamp(),
                    DataPointMap().apply {
                        putByKey(
                            StudioDataType.FORM_COACHING,
                            FormCoaching(
                                targetCadence = range.value,
                                minCadence = range.min,
                                maxCadence = range.max,
                                cadenceDelta = when {
                                    // The distance outside the range is rounded up and doubled,
                                    // e.g. min 160 and cadence 155.3 give ceil(4.7) * 2 = 10; a
                                    // cadence inside the range gives 0.
                                    cadence < range.min -> ceil(range.min - cadence) * 2
                                    cadence > range.max -> ceil(cadence - range.max) * 2
                                    else -> 0.0
                                },
                                cadenceSummary = when {
                                    // Bounds are inclusive, so a cadence equal to min or max
                                    // counts as IN_RANGE.
                                    cadence > range.max -> "ABOVE_RANGE"
                                    cadence < range.min -> "BELOW_RANGE"
                                    else -> "IN_RANGE"
                                },
                                coachingTimeEligible = timeEligible,
                                cadenceBufferFull = cadenceBufferFull,
                            )
                        )
                    }
                )
            )
        } else {
            // Outside eligibility and warm-up, all cadence values are zero and cadenceSummary is
            // null, while both flags are still reported as read.
            emit(
                StudioEvent(
                    dataPoint.getSources()?.toMutableList(),
                    dataPoint.getTimestamp(),
                    DataPointMap().apply {
                        putByKey(
                            StudioDataType.FORM_COACHING,
                            FormCoaching(
                                minCadence = 0.0,
                                maxCadence = 0.0,
                                targetCadence = 0.0,
                                cadenceSummary = null,
                                coachingTimeEligible = timeEligible,
                                cadenceBufferFull = cadenceBufferFull
                            )
                        )
                    }
                )
            )
        }
    }
}
