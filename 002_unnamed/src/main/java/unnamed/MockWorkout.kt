package unnamed

import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * A mocked pod's stored workout (MockWorkoutSource), as the workout file it hands out over the
 * file transfer characteristics (WorkoutServiceHandler), in the layout AtlasV2WorkoutReader reads,
 * little-endian: start time (epoch seconds), distance (cm), duration (s), strides, calibration, a
 * flags byte (bits 0 and 1 auto-started and auto-stopped: an untethered workout; bit 3, which the
 * reader skips, a V2X pod; bits 4-7 the workout type, 0 a run), the time series interval (s), a
 * reserved byte, then a 3-byte row count and that many 4-byte run rows (ground contact time,
 * strides, stride period, stride length), one per interval. A workout that is no run has no rows.
 */
class MockWorkout private constructor(builder: Builder) {
    val rawData: ByteArray

    init {
        val duration = builder.duration.toInt() and 0xFFFF
        val strides = builder.strides.toInt() and 0xFFFF
        val interval = (builder.timeSeriesInterval.toInt() and 0xFF).let { if (it == 0) 5 else it }
        val rows = if (builder.run) duration / interval else 0
        val flags = (if (builder.untethered) 3 else 0) or (if (builder.v2X) 8 else 0)
        val buffer = ByteBuffer.allocate(HEADER_SIZE + 3 + rows * ROW_SIZE).order(ByteOrder.LITTLE_ENDIAN)
            .putInt(builder.startTime)
            .putInt(builder.distance)
            .putShort(builder.duration)
            .putShort(builder.strides)
            .put(builder.calibration)
            .put(flags.toByte())
            .put(builder.timeSeriesInterval)
            .put(0)
            .put(rows.toByte()).put((rows shr 8).toByte()).put((rows shr 16).toByte())
        if (rows > 0) {
            // One stride's period (5 ms units, 480..2400 ms) and length (2 mm units) over the
            // whole workout, and the strides of one interval.
            val period = (if (strides == 0) 2400 else (duration * 1000L / strides).toInt().coerceIn(480, 2400)) / 5
            val length = (if (strides == 0) 0 else (builder.distance * 10L / strides / 2).toInt().coerceIn(0, 2047))
            val stridesPerRow = (interval * 1000 / (period * 5)).coerceAtMost(15)
            repeat(rows) {
                buffer.put(GROUND_CONTACT_TIME)
                    .put((stridesPerRow or ((period and 15) shl 4)).toByte())
                    .put(((period shr 4) and 31 or ((length and 7) shl 5)).toByte())
                    .put((length shr 3).toByte())
            }
        }
        rawData = buffer.array()
    }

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

    private companion object {
        const val HEADER_SIZE = 16
        const val ROW_SIZE = 4
        /** 250 ms, in 5 ms units. */
        const val GROUND_CONTACT_TIME: Byte = 50
    }
}
