package unnamed

import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * A mocked pod's stored workout (MockWorkoutSource), as the file it hands out over the file
 * transfer characteristics (WorkoutServiceHandler): start time (epoch seconds), distance,
 * duration, strides, calibration, time series interval and a flags byte (bit 0 V2X, bit 1
 * untethered, bit 2 run), little-endian.
 */
class MockWorkout private constructor(builder: Builder) {
    val rawData: ByteArray = ByteBuffer.allocate(15).order(ByteOrder.LITTLE_ENDIAN)
        .putInt(builder.startTime)
        .putInt(builder.distance)
        .putShort(builder.duration)
        .putShort(builder.strides)
        .put(builder.calibration)
        .put(builder.timeSeriesInterval)
        .put(((if (builder.v2X) 1 else 0) or (if (builder.untethered) 2 else 0) or (if (builder.run) 4 else 0)).toByte())
        .array()

    class Builder {
        internal var startTime = 0
        internal var distance = 0
        internal var duration: Short = 0
        internal var strides: Short = 0
        internal var calibration: Byte = 0
        internal var timeSeriesInterval: Byte = 0
        internal var v2X = false
        internal var untethered = false
        internal var run = false

        fun setStartTime(startTime: Int) = apply { this.startTime = startTime }
        fun setDistance(distance: Int) = apply { this.distance = distance }
        fun setDuration(duration: Short) = apply { this.duration = duration }
        fun setStrides(strides: Short) = apply { this.strides = strides }
        fun setCalibration(calibration: Byte) = apply { this.calibration = calibration }
        fun setTimeSeriesInterval(interval: Byte) = apply { this.timeSeriesInterval = interval }
        fun setV2X(v2X: Boolean) = apply { this.v2X = v2X }
        fun setUntethered(untethered: Boolean) = apply { this.untethered = untethered }
        fun setRun(run: Boolean) = apply { this.run = run }
        fun build() = MockWorkout(this)
    }
}
