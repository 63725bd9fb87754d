/*
 * Holds one sensor reading's timing, sequence, optional sample array and metadata, with equals and
 * hashCode written by hand over all seven fields.
 */
package unnamed

class SensorReading2(
    val startTime: Long,
    val endTime: Long,
    val duration: Long,
    val offset: Long,
    val sequence: Long,
    val samples: FloatArray?,
    val metadata: SampleMetadata
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime class, so instances of any other type are never equal to
        // this one.
        if (other == null || other::class != SensorReading2::class) return false

        other as SensorReading2

        if (startTime != other.startTime) return false
        if (endTime != other.endTime) return false
        if (sequence != other.sequence) return false
        if (!LongValue.b(duration, other.duration)) return false
        if (!LongValue.b(offset, other.offset)) return false
        // Samples are compared by reference, not by content
        if (samples != other.samples) return false
        return metadata == other.metadata
    }

    override fun hashCode(): Int {
        var result = HashCodes.addLong(startTime.hashCode() * 31, 31, endTime)
        result = HashCodes.addLong(result, 31, sequence)
        result = HashCodes.addLong(result, 31, duration)
        result = HashCodes.addLong(result, 31, offset)
        // A null samples array adds 0; since equality needs the same array reference, equal
        // readings always share the same content hash.
        result = (result + (samples?.contentHashCode() ?: 0)) * 31
        result = result + metadata.hashCode()
        return result
    }
}
