/*
 * Holds an immutable step count over a time interval and rejects invalid values while it is being
 * constructed.
 */
package unnamed

import android.os.Build
import java.time.Instant
import java.time.ZoneOffset

/**
 * Captures the user's step count.
 *
 * Each record represents the number of steps counted during the time interval.
 */
public class StepsRecord(
    public override val startTime: Instant,
    public override val startZoneOffset: ZoneOffset?,
    public override val endTime: Instant,
    public override val endZoneOffset: ZoneOffset?,
    public val count: Long,
    override val metadata: Metadata,
) : SessionTimeRange {

    /**
     * startTime must be strictly before endTime, so a zero-length interval throws. On API 34 and
     * newer the whole record goes to RecordValidator; older versions check count here against the
     * bounds 1 and 1,000,000.
     */
    init {
        require(startTime.isBefore(endTime)) { "startTime must be before endTime." }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            RecordValidator.validate(this)
        } else {
            Validators.checkMinimum(count, 1L, "count")
            Validators.checkMaximum(count, 1_000_000L, "count")
        }
    }

    /**
     * Compares every constructor property, zone offsets included, so the same instants with
     * different offsets are not equal records.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StepsRecord) return false

        if (count != other.count) return false
        if (startTime != other.startTime) return false
        if (startZoneOffset != other.startZoneOffset) return false
        if (endTime != other.endTime) return false
        if (endZoneOffset != other.endZoneOffset) return false
        if (metadata != other.metadata) return false

        return true
    }

    /**
     * startTime is left out of the hash. Records that are equal under equals still hash alike,
     * because every field used here is also compared there.
     */
    override fun hashCode(): Int {
        var result = count.hashCode()
        result = 31 * result + (startZoneOffset?.hashCode() ?: 0)
        result = 31 * result + endTime.hashCode()
        result = 31 * result + (endZoneOffset?.hashCode() ?: 0)
        result = 31 * result + metadata.hashCode()
        return result
    }

    override fun toString(): String {
        return "StepsRecord(" +
            "startTime=$startTime, " +
            "startZoneOffset=$startZoneOffset, " +
            "endTime=$endTime, " +
            "endZoneOffset=$endZoneOffset, " +
            "count=$count, " +
            "metadata=$metadata)"
    }
}
