package unnamed

import com.ua.dalnelia.ble.BleConnectionCallback
import com.ua.dalnelia.ble.feature.running.model.RscMeasurement
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.UUID

/**
 * The RSC feature's notification callback (CharacteristicCallbackHandler's kind 1): parses each RSC
 * measurement into an RscMeasurement and hands it to the feature's listeners on its executor.
 */
class RscNotificationCallback(val service: AtlasWriteTarget) : BleConnectionCallback() {

    override fun onChanged(uuid: UUID?, value: ByteArray?) {
        if (ControlPointType.RSC_MEASUREMENT.uuid == uuid) {
            val byteBuffer = ByteBuffer.wrap(value)
            byteBuffer.order(ByteOrder.LITTLE_ENDIAN)

            val flags = byteBuffer.get().toInt() and 0xFF

            //unsigned short to double. unsigned shorts are uint16 and we need to get a double out of that
            val speed = (byteBuffer.short.toInt() and 0xFFFF) / 256.0

            val cadence = byteBuffer.get().toInt() and 0xFF

            val stride =
                if (matchesLayoutFlags(flags, 1)) (byteBuffer.short.toInt() and 0xFFFF) / 100.0 else 0.0

            val distance =
                if (matchesLayoutFlags(flags, 2)) (byteBuffer.int.toLong() and 0xFFFFFFFFL) / 10.0 else 0.0

            val gait =
                if (matchesLayoutFlags(flags, 3)) "RUNNING" else "WALKING"
            val currentTimeMillis = System.currentTimeMillis()
            val isMoving = matchesLayoutFlags(flags, 2)
            matchesLayoutFlags(flags, 1)
            val sample =
                RscMeasurement(
                    speed,
                    cadence,
                    stride,
                    distance,
                    0,
                    0,
                    0L,
                    gait,
                    currentTimeMillis,
                    isMoving,
                    false
                )

            for (listener in service.listeners) {
                service.callbackExecutor.execute { (listener as RscMeasurementListener).onRscMeasured(sample) }
            }
        }
    }

    /** Whether flag [position] (1-based) of the RSC measurement is set: 1 stride length present, 2 total distance present, 3 running. */
    private fun matchesLayoutFlags(flags: Int, position: Int) = (flags shr (position - 1)) and 0x1 != 0
}
