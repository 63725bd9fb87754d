/*
 * Records one heart-rate reading at an instant and checks the rate against bounds when the object
 * is built. Two readings are equal only when both their time and their rate match.
 */
package unnamed

import java.time.Instant

class HeartRateSample(
    
    val time: Instant,
    
    val beatsPerMinute: Long, 
) {
    /**
     * Runs on every construction, checking beatsPerMinute against a minimum of 1 and then a
     * maximum of 300 before the instance can be used.
     */
    init {
        Validators.checkMinimum(beatsPerMinute, 1, "beatsPerMinute")
        Validators.checkMaximum(beatsPerMinute, 300, "beatsPerMinute")
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HeartRateSample) return false

        if (time != other.time) return false
        if (beatsPerMinute != other.beatsPerMinute) return false

        return true
    }

    override fun hashCode(): Int {
        var result = time.hashCode()
        result = 31 * result + beatsPerMinute.hashCode()
        return result
    }

    override fun toString(): String {
        return "Sample(" +
                "time=$time, " +
                "beatsPerMinute=$beatsPerMinute" +
                ")"
    }
}
