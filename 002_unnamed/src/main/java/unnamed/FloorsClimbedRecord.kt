/*
 * Holds a floors-climbed count over a time interval with optional zone offsets and metadata,
 * checks it when constructed, and compares by value over all six fields.
 */
package unnamed

import android.os.Build
import java.time.Instant
import java.time.ZoneOffset

public class FloorsClimbedRecord(
    override val startTime: Instant,
    override val startZoneOffset: ZoneOffset?,
    override val endTime: Instant,
    override val endZoneOffset: ZoneOffset?,
    val floors: Double,
    override val metadata: Metadata,
) : SessionTimeRange {

    init {
        // Equal start and end instants are rejected, as well as reversed ones.
        require(startTime.isBefore(endTime)) {
            "startTime must be before endTime."
        }
        // From API 34 up, RecordValidator does the checks; on older releases the count is checked
        // here instead.
        if (Build.VERSION.SDK_INT >= 34) {
            RecordValidator.validate(this)
        } else {
            // NaN fails this comparison, so a NaN count is rejected along with negative ones.
            require(floors >= 0) { "floors must not be negative" }
            // The count is passed with a cap of 1,000,000 and the field name "floors" for the
            // message.
            floors.requireNotMore(1_000_000.0, "floors")
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FloorsClimbedRecord) return false

        if (floors != other.floors) return false
        if (startTime != other.startTime) return false
        if (startZoneOffset != other.startZoneOffset) return false
        if (endTime != other.endTime) return false
        if (endZoneOffset != other.endZoneOffset) return false
        if (metadata != other.metadata) return false

        return true
    }

    // startTime is compared in equals but left out of the hash
    override fun hashCode(): Int {
        // Fields are folded in with the multiply-by-31 step, and null offsets add 0.
        var result = floors.hashCode()
        result = 31 * result + (startZoneOffset?.hashCode() ?: 0)
        result = 31 * result + endTime.hashCode()
        result = 31 * result + (endZoneOffset?.hashCode() ?: 0)
        result = 31 * result + metadata.hashCode()
        return result
    }

    override fun toString(): String {
        return "FloorsClimbedRecord(startTime=$startTime, startZoneOffset=$startZoneOffset, endTime=$endTime, endZoneOffset=$endZoneOffset, floors=$floors, metadata=$metadata)"
    }
}
