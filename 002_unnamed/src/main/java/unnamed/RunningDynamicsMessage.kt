/*
 * Builds a 17-byte little-endian sensor record whose readings count upward: each toBytes call
 * writes the current values and then advances them, so successive records differ by one in each
 * counter.
 */
package unnamed

import java.nio.ByteBuffer
import java.nio.ByteOrder

class RunningDynamicsMessage : SensorMessage() {
    override fun messageType() = FLAGS
    private val FLAGS = 0x18.toByte()
    private var footStrikeAngle = (-21).toByte()
    private var groundContactTime : Short = 0
    private var totalStrides = 0

    override fun toBytes(): ByteArray {
        // Capacity 17 is exactly 1 + 2 + 1 + 2 + 4 + 1 + 2 + 4 bytes for the puts below; each
        // also-block writes the old value before storing it plus one.
        return ByteBuffer.allocate(17)
            .order(ByteOrder.LITTLE_ENDIAN)
            .put(FLAGS)
            .putShort(speed().also { setSpeed((it + 1).toShort()) })
            .put(cadence().also { setCadence((it + 1).toByte()) })
            .putShort(strideLength().also { setStrideLength((it + 1).toShort()) })
            .putInt(distance().also { setDistance(it + 1) })
            // The current angle is written; the stored one steps forward and wraps past 29
            .put(footStrikeAngle.also {
                val x = (it + 1).toByte()
                footStrikeAngle = if (x > 29) (-21).toByte() else x
            })
            .putShort(groundContactTime++)
            .putInt(totalStrides++)
            .array()
    }
}
