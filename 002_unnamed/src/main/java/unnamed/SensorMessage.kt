/*
 * Handles service results by starting or stopping a repeating timer with a 1000 ms period and by
 * forwarding descriptor writes. toBytes encodes speed, cadence, stride and distance into a
 * little-endian frame.
 */
package unnamed

import java.nio.ByteBuffer
import java.nio.ByteOrder

open class SensorMessage() : ServiceBuilderBase() {
    var cadence: Byte = 0
    var distDecimeters: Int = 0
    var instSpeed: Short = 0
    var instStride: Short = 0
    lateinit var timer: RepeatingTimer
    open val FLAGS: Byte = 7

    final override fun processObject(context: ServiceContext, result: Any?) {
        process(context, result as ServiceResult)
    }

    final override fun process(context: ServiceContext, result: ServiceResult) {
        val connection = result.metadata
        if (connection != null) {
            if (result.version == 5.toByte()) {
                if (result.complete) {
                    // The timer is created lazily, and start is called only while periodMillis is
                    // not positive, so repeated complete results don't start it again once it
                    // reports a period.
                    if (!::timer.isInitialized) timer = RepeatingTimer()
                    if (timer.periodMillis <= 0L) timer.start(1000L, ResultCallback(result, this, 11))
                } else {
                    if (::timer.isInitialized) timer.stop()
                }
            }
            if (result.version == 4.toByte()) {
                connection.onDescriptorWrite(
                    0,
                    result.parentId,
                    result.sessionId,
                    result.payload
                )
            }
        }
    }

    final override fun onMemoryLevel(i: Int) {
        when (i) {
            0 -> {
                throw NullPointerException()
            }
        }
    }

    open fun toBytes(): ByteArray {
        // The frame is ten bytes: FLAGS (1), instSpeed (2), cadence (1), instStride (2) and
        // distDecimeters (4). Each field is incremented after it is written, so if all fields
        // start at zero, a second call writes 1 in each; the Byte and Short fields wrap on
        // overflow.
        val bb = ByteBuffer.allocate(10)
        bb.order(ByteOrder.LITTLE_ENDIAN)
        bb.put(FLAGS)
        bb.putShort(instSpeed)
        instSpeed++
        bb.put(cadence)
        cadence++
        bb.putShort(instStride)
        instStride++
        bb.putInt(distDecimeters)
        distDecimeters++
        return bb.array()
    }
}
