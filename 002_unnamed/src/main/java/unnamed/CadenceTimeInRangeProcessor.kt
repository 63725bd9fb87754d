/*
 * Sorts form-coaching time into in-range and out-of-range totals and re-emits each event with the
 * running share of in-range time. Each StudioEvent is read for a time delta, a cadence summary, a
 * buffer-full flag and an optional cadence delta. If any of the first three is missing, the event
 * is dropped without output. The totals live in fields that persist across calls, so the
 * percentage covers every event processed since construction.
 */
package unnamed

import io.uacf.studio.datapoint.base.FormCoaching

/**
 * Keeps track of time spent in range for cadence
 */
class CadenceTimeInRangeProcessor(studioId: String) : TrackerBase() {

    private var timeInRange: Long = 0L
    private var timeOutOfRange: Long = 0L
    private var percentInRange = 0.0

    init {
        id = studioId
    }

    override suspend fun process(event: DataEvent) {
        val coachingPoint = event as? StudioEvent ?: return

        val timeDelta = coachingPoint.getDataValueByField(
            GaitCoachingField.TIME_DELTA,
            CoachingType.FORM_COACHING
        )?.getLongValue() ?: return

        val cadenceSummary = coachingPoint.getDataValueByField(
            GaitCoachingField.CADENCE_SUMMARY,
            CoachingType.FORM_COACHING
        )?.getStringValue() ?: return

        val cadenceBufferFull = coachingPoint.getDataValueByField(
            GaitCoachingField.CADENCE_BUFFER_FULL,
            CoachingType.FORM_COACHING
        )?.getBooleanValue() ?: return

        // Unlike the fields above, a missing cadence delta does not drop the event; it is passed
        // on as null.
        val cadenceDelta = coachingPoint.getDataValueByField(
            GaitCoachingField.CADENCE_DELTA,
            CoachingType.FORM_COACHING
        )?.getFloat64Value()

        // Only the exact string IN_RANGE counts as in range; any other summary adds to the
        // out-of-range total.
        if (cadenceSummary == "IN_RANGE") {
            timeInRange += timeDelta
        } else {
            timeOutOfRange += timeDelta
        }

        // Example: 3000 in range and 1000 out gives 0.75. While every delta seen so far is zero,
        // this is 0.0 divided by 0, which gives NaN.
        percentInRange = timeInRange.toDouble() / (timeInRange + timeOutOfRange)

        // The new event keeps the input's sources and timestamp, but its map holds only the
        // form-coaching entry, so other data in the input is not carried over.
        val newCoachingPoint = StudioEvent(
            coachingPoint.getSources()?.toMutableList(),
            coachingPoint.getTimestamp(),
            DataPointMap().apply {
                putByKey(
                    CoachingType.FORM_COACHING,
                    FormCoaching(
                        timeDelta = timeDelta,
                        cadenceSummary = cadenceSummary,
                        cadenceBufferFull = cadenceBufferFull,
                        cadenceDelta = cadenceDelta,
                        percentInRange = percentInRange
                    )
                )
            }
        )
        emit(newCoachingPoint)
    }
}
