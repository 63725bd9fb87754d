/*
 * Smooths speed, stride cadence and stride length readings from StudioEvent2 inputs and emits them
 * as a new StudioEvent2 with the same sources and timestamp. Each metric keeps its own buffer
 * across calls, so the order of incoming events shapes the output. A zero reading clears that
 * metric's buffer, and a non-2 atlas status zeroes all three readings, which resets every buffer.
 */
package unnamed

import io.uacf.datapoint.generated.Speed
import io.uacf.datapoint.generated.StrideCadence
import io.uacf.datapoint.generated.StrideLength
import java.util.concurrent.LinkedBlockingDeque

class StrideSensorDataSource(studioId: String) : SensorDataSourceEmitter() {

    /**
     * The buffers last as long as the object and are shared by every onDataPoint call; there is
     * one per metric, so each resets on its own.
     */
    private var speedValues = LinkedBlockingDeque<Double>()
    private var cadenceValues = LinkedBlockingDeque<Double>()
    private var strideLengthValues = LinkedBlockingDeque<Double>()

    init {
        setStudioId(studioId)
    }

    override suspend fun onDataPoint(dataPoint: DataEvent) {
        if (dataPoint !is StudioEvent2) return

        val atlasStatus = dataPoint.getDataValueByField(
            GaitCoachingField.ATLAS_STATUS,
            StudioDataType.ATLAS_INFO
        )
        // Any reported status other than 2 replaces the sensor values with zero
        val atlasFailure = atlasStatus != null && atlasStatus.getIntValue() != 2

        // Speed and cadence are required: without an atlas failure, a missing value ends the call
        // with no output.
        val speed =
            if (atlasFailure) 0.0
            else dataPoint.getDataValueByType(
                SensorType.SPEED,
                FieldName.SPEED
            )
                ?.getFloatValue()?.toDouble() ?: return
        val cadence =
            if (atlasFailure) 0.0
            else dataPoint.getDataValueByType(
                SensorType.STRIDE_CADENCE,
                FieldName.CADENCE
            )
                ?.getFloatValue()?.toDouble() ?: return
        // Stride length is optional; when it is absent, its buffer is left untouched and no stride
        // entry is emitted.
        val stride = if (atlasFailure) 0.0 else dataPoint.getDataValueByType(
            SensorType.STRIDE_LENGTH,
            FieldName.LENGTH
        )?.getFloatValue()?.toDouble()


        val smoothedSpeed = smoothValue(speedValues, speed)
        val smoothedCadence = smoothValue(cadenceValues, cadence)
        val smoothedStrideLength = stride?.let { smoothValue(strideLengthValues, it) }

        emit(
            StudioEvent2(
                dataPoint.getSources(),
                dataPoint.getTimestamp(),
                DataPointMap().apply {
                    putByType(SensorType.SPEED, Speed().apply {
                        this.speed = smoothedSpeed.toFloat()
                    })
                    putByType(SensorType.STRIDE_CADENCE, StrideCadence().apply {
                        this.cadence = smoothedCadence.toFloat()
                    })
                    // During an atlas failure stride is 0.0, not null, so a zero length is still
                    // emitted.
                    smoothedStrideLength?.let {
                        putByType(
                            SensorType.STRIDE_LENGTH,
                            StrideLength().apply {
                                getDataValue(FieldName.LENGTH)!!.setFloatValue(smoothedStrideLength.toFloat())
                            })
                    }
                }
            )
        )
    }

    override fun getWindowSize(): Int = WALK_WINDOW_SIZE

    fun smoothValue(
        buffer: LinkedBlockingDeque<Double>,
        value: Double
    ): Double {
        // A zero reading passes through unchanged and restarts smoothing, as happens to all three
        // metrics when the atlas status fails.
        return if (value == 0.0) {
            buffer.clear()
            value
        } else {
            pushValue(buffer, value)
            // Only a buffer size of exactly 7 yields the average; any other size returns the raw
            // reading.
            if (buffer.size == WALK_WINDOW_SIZE) {
                averageOf(buffer)
            } else {
                value
            }
        }

    }

    companion object {
        private const val WALK_WINDOW_SIZE = 7
    }
}
