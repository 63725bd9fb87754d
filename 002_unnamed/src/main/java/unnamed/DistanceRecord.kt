/*
 * Holds a distance over a time span; construction checks the distance against a per-unit minimum
 * and a one-million-meter maximum and requires the start to be strictly before the end, and
 * equality, hashing and toString cover every constructor value.
 */
package unnamed

import java.time.Instant
import java.time.ZoneOffset

/**
 * Distance travelled between [startTime] and [endTime].
 */
class DistanceRecord(
    override val startTime: Instant,
    override val startZoneOffset: ZoneOffset?,
    override val endTime: Instant,
    override val endZoneOffset: ZoneOffset?,
    val distance: LengthMeasure,
    override val metadata: RecordMetadata,
) : TimeIntervalRecord {

    companion object {
        /**
         * Upper bound shared by all records, built once in meters and compared against the
         * distance by checkAtMost.
         */
        private val maxDistance = LengthMeasures.fromMeters(1_000_000.0)
    }

    init {
        // The minimum depends on the distance's own unit; getValue throws if that unit has no
        // entry in the map.
        RangeChecks.checkAtLeast(distance, LengthMeasure.minimumsByUnit.getValue(distance.unit), "distance")
        RangeChecks.checkAtMost(distance, maxDistance, "distance")
        // isBefore is strict, so a record whose start equals its end fails here with
        // IllegalArgumentException.
        require(startTime.isBefore(endTime)) { "startTime must be before endTime." }
    }

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is DistanceRecord -> false
            distance != other.distance -> false
            startTime != other.startTime -> false
            startZoneOffset != other.startZoneOffset -> false
            endTime != other.endTime -> false
            endZoneOffset != other.endZoneOffset -> false
            metadata != other.metadata -> false
            distance.inMeters() != other.distance.inMeters() -> false
            else -> true
        }
    }

    override fun hashCode(): Int {
        var result: Int = distance.hashCode()
        result = 31 * result + startTime.hashCode()
        result = 31 * result + (startZoneOffset?.hashCode() ?: 0)
        result = 31 * result + endTime.hashCode()
        result = 31 * result + (endZoneOffset?.hashCode() ?: 0)
        result = 31 * result + metadata.hashCode()
        // Uses the same values that equals compares, so equal records hash alike.
        result = 31 * result + distance.inMeters().hashCode()
        return result
    }

    override fun toString(): String {
        return "DistanceRecord(startTime=$startTime, startZoneOffset=$startZoneOffset, endTime=$endTime, endZoneOffset=$endZoneOffset, distance=$distance, metadata=$metadata)"
    }
}
