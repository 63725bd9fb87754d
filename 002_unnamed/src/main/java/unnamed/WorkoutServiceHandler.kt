package unnamed

import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * A mocked pod's file download characteristic (0x4006): a written request is answered with the
 * workout's file as numbered packets on the file notification characteristic (0x4005), as
 * FileDownloadBase reassembles them: packet 0 holds the sequence number, a reserved byte and the
 * file's size before its first bytes, every later one its sequence number and the next bytes.
 * Descriptor writes are echoed.
 */
class WorkoutServiceHandler(private val mockWorkout: MockWorkout) : ServiceBuilderBase() {

    override fun process(context: ServiceContext, result: ServiceResult) {
        val connection = result.metadata ?: return
        when (result.version) {
            4 -> connection.onDescriptorWrite(0, result.parentId, result.sessionId, result.payload)
            3 -> {
                connection.onCharacteristicWrite(result.sessionId, result.payload, 0)
                val file = mockWorkout.rawData
                val notification = AtlasCharacteristic.ATLAS_V2_FILE_NOTIFICATION.uuid
                var offset = 0
                var sequence = 0
                while (offset < file.size) {
                    val header = if (sequence == 0) 5 else 2
                    val length = minOf(PACKET_SIZE - header, file.size - offset)
                    val packet = ByteBuffer.allocate(header + length).order(ByteOrder.LITTLE_ENDIAN)
                    packet.putShort(sequence.toShort())
                    if (sequence == 0) {
                        packet.put(0).putShort(file.size.toShort())
                    }
                    packet.put(file, offset, length)
                    connection.onCharacteristicChanged(notification, packet.array())
                    offset += length
                    sequence++
                }
            }
        }
    }

    companion object {
        /** A notification's payload at the default ATT MTU. */
        private const val PACKET_SIZE = 20
    }
}
