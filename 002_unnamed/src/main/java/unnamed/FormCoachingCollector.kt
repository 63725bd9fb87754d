/*
 * Keeps windows of recent speed and cadence values, takes their medians on each sample and saves a
 * form-coaching data point built from them. onSample feeds both windows and, after saving, writes
 * the medians to the state storage, so restoreMedians can later refill the windows from that
 * storage. reset clears the windows and the storage together.
 */
package unnamed

import io.uacf.studio.datapoint.base.FormCoaching
import java.util.concurrent.LinkedBlockingDeque

/**
 * Window length reported by getSampleCount and used when refilling the windows.
 */
private const val MEDIAN_SIZE = 15

class FormCoachingCollector(
    private val studioFormCoachingStateStorage: FormCoachingStateStorage,
    studioId: String
) : BaseFormCoachingCollector() {

    private var speedValues = LinkedBlockingDeque<Double>()
    private var cadenceValues = LinkedBlockingDeque<Double>()

    init {
        initialize(studioId)
    }

    override fun getSampleCount() = MEDIAN_SIZE

    override suspend fun reset() {
        speedValues.clear()
        cadenceValues.clear()
        studioFormCoachingStateStorage.reset()
    }

    override suspend fun onSample(sample: FormSample) {
        if (sample !is FormDataPoint) {
            return
        }
        // A sample missing cadence, speed or the eligibility flag is dropped before either window
        // changes, so the two windows always grow together.
        val cadenceValue = sample.getSensorValue(SensorType.STRIDE_CADENCE, FieldName.CADENCE)?.floatValue ?: return
        val speedValue =
            sample.getSensorValue(SensorType.SPEED, FieldName.SPEED)?.floatValue ?: return
        val timingEligible =
            sample.getFormValue(GaitCoachingField.COACHING_TIME_ELIGIBLE, CoachingType.FORM_COACHING)?.booleanValue
                ?: return
        addValue(speedValues, speedValue.toDouble())
        addValue(cadenceValues, cadenceValue.toDouble())
        val medianSpeed = median(speedValues)
        val medianCadence = median(cadenceValues)

        // collectingMedian is true only when the cadence window holds exactly 15 values.
        val totalCoachingDataBuilder = FormDataPointBuilder().apply {
            put(
                CoachingType.FORM_COACHING,
                FormCoaching(
                    eligibleForCoaching = timingEligible,
                    collectingMedian = cadenceValues.size == 15,
                    medianSpeed = medianSpeed,
                    medianCadence = medianCadence
                )
            )
        }
        val totalCoachingData = sample.copy(data = totalCoachingDataBuilder)

        saveCoaching(totalCoachingData)

        studioFormCoachingStateStorage.medianCadence = medianCadence
        studioFormCoachingStateStorage.medianSpeed = medianSpeed
    }

    override fun restoreMedians() {
        // Refill both windows from the stored medians when they are available.
        if (studioFormCoachingStateStorage.medianCadence != 0.0 &&
            studioFormCoachingStateStorage.medianSpeed != 0.0
        ) {
            // A stored median of zero in either field counts as nothing stored. Fifteen copies of
            // each value make the median of each window equal to the stored value.
            cadenceValues.clear()
            speedValues.clear()
            repeat(MEDIAN_SIZE) {
                cadenceValues.add(studioFormCoachingStateStorage.medianCadence)
                speedValues.add(studioFormCoachingStateStorage.medianSpeed)
            }
        }
    }

}
