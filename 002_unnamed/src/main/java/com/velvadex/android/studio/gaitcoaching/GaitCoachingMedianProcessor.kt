package com.velvadex.android.studio.gaitcoaching

import androidx.annotation.VisibleForTesting
import com.velvadex.android.studio.util.MedianProcessor
import io.uacf.studio.datapoint.base.FormCoaching
import unnamed.CoachingType
import unnamed.DataEvent
import unnamed.DataPointMap
import unnamed.FieldName
import unnamed.FormCoachingStateStorage
import unnamed.GaitCoachingField
import unnamed.SensorType
import unnamed.StudioEvent
import java.util.LinkedList

/**
 * Calculates medians of cadence and speed data.
 *
 * @param studioFormCoachingStateStorage  Persistence mechanism for cadence and speed medians.
 */
class GaitCoachingMedianProcessor(private val studioFormCoachingStateStorage: FormCoachingStateStorage, studioId: String) : MedianProcessor() {
    init {
        this.id = studioId
    }

    // Buffer containing the recent speed values
    @VisibleForTesting
    internal var speedValues: LinkedList<Double> = LinkedList()
    // Buffer containing the recent cadence values
    @VisibleForTesting
    internal var cadenceValues: LinkedList<Double> = LinkedList()


    /**
     * Adds cadence and speed to their buffers and emits the current medians.
     *
     * @param input  Input from the event bus
     */
    override suspend fun process(input: DataEvent) {
        // Return immediately if we don't have a data event
        (input as? StudioEvent)?.run {
            // Pull out the speed and cadence.
            val cadence = getDataValueByType(SensorType.STRIDE_CADENCE, FieldName.CADENCE)?.getFloatValue()?.toDouble() ?: return
            // Cadence, speed and eligibility are all required; if any is missing, neither buffer
            // changes, so the two buffers stay the same length.
            val speed = getDataValueByType(SensorType.SPEED, FieldName.SPEED)?.getFloatValue()?.toDouble() ?: return
            // Extract our form coaching eligibility.
            val isEligible = getDataValueByField(GaitCoachingField.COACHING_TIME_ELIGIBLE, CoachingType.FORM_COACHING)?.getBooleanValue()
                    ?: return
            // Add the input values to both buffers
            addItem(speedValues, speed)
            addItem(cadenceValues, cadence)

            // Get the median for speed and cadence buffers
            val speedMedian = getMedian(speedValues)
            val cadenceMedian = getMedian(cadenceValues)

            // Create an event with both median and list status.
            emit(StudioEvent(
                    sources = getSources()?.toMutableList(),
                    timestamp = input.getTimestamp(),
                    data = DataPointMap().apply {
                        // The list counts as full only once the cadence buffer holds exactly
                        // listSize (15) values.
                        putByKey(CoachingType.FORM_COACHING,
                                FormCoaching(
                                        coachingTimeEligible = isEligible,
                                        cadenceBufferFull = cadenceValues.size == listSize,

                                        medianSpeed = speedMedian,
                                        medianCadence = cadenceMedian
                                ))
                    }
            ))

            // Store our current cadence and speed medians
            saveCurrentState(cadenceMedian, speedMedian)
        }

    }

    /**
     * Persisted state seeds exactly 15 copies in loadCurrentState, so this value and that loop
     * must stay in step.
     */
    protected override val listSize: Int
        get() = 15

    /**
     * Updates the persistent state of this processor with the current cadence and speed medians.
     *
     * @param medianCadence The median cadence value.
     * @param medianSpeed  The median speed value.
     */
    private fun saveCurrentState(medianCadence: Double?, medianSpeed: Double?) {
        // Null medians are stored as 0.0, which loadCurrentState treats as "nothing saved".
        studioFormCoachingStateStorage.medianCadence = medianCadence ?: 0.0
        studioFormCoachingStateStorage.medianSpeed = medianSpeed ?: 0.0
    }

    /**
     * Loads any persisted state into the current lists.  This is used to ensure that at the start of a workout we have
     * non-zero medians.
     */
    private fun loadCurrentState() {
        // Both medians must be non-zero to seed; filling the buffers with 15 copies makes the
        // first medians equal the saved values and marks the list full immediately.
        if (studioFormCoachingStateStorage.medianCadence != 0.0 && studioFormCoachingStateStorage.medianSpeed != 0.0) {
            cadenceValues.clear()
            speedValues.clear()
            for (i in 1..15) {
                cadenceValues.add(studioFormCoachingStateStorage.medianCadence)
                speedValues.add(studioFormCoachingStateStorage.medianSpeed)
            }
        }
    }


    override fun reset() {
        super.reset()

        speedValues.clear()
        cadenceValues.clear()
        // Clears persisted medians as well, so the next start begins with empty buffers.
        studioFormCoachingStateStorage.reset()
    }

    /**
     * The studio brings its nodes back through their last recorded events when a workout is
     * restored: the persisted medians are seeded here before that event is replayed.
     */
    override suspend fun restoreEvent(event: StudioEvent) {
        loadCurrentState()
        super.restoreEvent(event)
    }

}
