/*
 * Serializable value with a queue position, a lowest queue position, an optional response-time DTO
 * and an initial-routing flag. Equality, hashing and text use all four fields, and the DTO is
 * compared with its own equals.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
public class WaitTimeData(
    val queuePosition: Int,
    val lowestQueuePosition: Int,
    val responseTimeDto: ResponseTimeDto?,
    val isInitialRouting: Boolean,
) {
    public companion object {}

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WaitTimeData) return false

        if (queuePosition != other.queuePosition) return false
        if (lowestQueuePosition != other.lowestQueuePosition) return false
        if (responseTimeDto != other.responseTimeDto) return false
        if (isInitialRouting != other.isInitialRouting) return false

        return true
    }

    override fun hashCode(): Int {
        // A 31-multiplier hash in declaration order, where a null DTO adds 0. For example,
        // positions 3 and 1 with a null DTO and false give ((3*31+1)*31+0)*31+1237 = 91571.
        var result = queuePosition
        result = 31 * result + lowestQueuePosition
        result = 31 * result + (responseTimeDto?.hashCode() ?: 0)
        result = 31 * result + isInitialRouting.hashCode()
        return result
    }

    override fun toString(): String {
        return "WaitTimeData(" +
            "queuePosition=$queuePosition, " +
            "lowestQueuePosition=$lowestQueuePosition, " +
            "responseTimeDto=$responseTimeDto, " +
            "isInitialRouting=$isInitialRouting)"
    }


}
