package unnamed

import android.bluetooth.BluetoothGattDescriptor
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Timer
import kotlin.concurrent.fixedRateTimer

/**
 * A mocked pod's RSC measurement (0x2A53): once a client turns its notifications on (the client
 * configuration descriptor write), a running measurement is notified every second, its total
 * distance growing with the speed, until they are turned off.
 */
class MeasurementCharacteristic : ServiceBuilderBase() {
    private var timer: Timer? = null
    private var distanceDecimeters = 0L

    override fun process(context: ServiceContext, result: ServiceResult) {
        val connection = result.metadata ?: return
        if (result.version != 4) {
            return
        }
        connection.onDescriptorWrite(0, result.parentId, result.sessionId, result.payload)
        timer?.cancel()
        timer = null
        if (result.payload.contentEquals(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE)) {
            timer = fixedRateTimer("mock-rsc", true, 0L, 1000L) {
                connection.onCharacteristicChanged(result.sessionId, measurement())
            }
        }
    }

    /** Flags (bits 0-2: stride and distance present, running), speed (1/256 m/s), cadence, stride (cm), total distance (dm). */
    private fun measurement(): ByteArray {
        distanceDecimeters += SPEED_256THS * 10 / 256
        return ByteBuffer.allocate(10).order(ByteOrder.LITTLE_ENDIAN)
            .put(0x07.toByte())
            .putShort(SPEED_256THS.toShort())
            .put(CADENCE.toByte())
            .putShort(STRIDE_CM.toShort())
            .putInt(distanceDecimeters.toInt())
            .array()
    }

    companion object {
        private const val SPEED_256THS = 768 // 3 m/s
        private const val CADENCE = 170
        private const val STRIDE_CM = 106
    }
}
