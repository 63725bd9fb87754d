/*
 * Immutable queue message pairing a numeric type with an optional event, compared by both.
 */
package unnamed

class WriteQueueMessage {
    val type: Int
    val event: QueueEvent?

    constructor(type: Int, event: QueueEvent?) {
        // Type 0 is rejected with NullPointerException, so every instance has a nonzero type.
        if (type == 0) {
            throw NullPointerException()
        } else {
            this.type = type
            this.event = event
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is WriteQueueMessage) {
            return false
        }
        return type == other.type && event == other.event
    }

    override fun hashCode(): Int {
        // A null event contributes 0 to the hash.
        return OutlinedHelpers.enumHashCode(type) * 31 + (event?.hashCode() ?: 0)
    }

    override fun toString(): String {
        // type 1 is an event, type 2 a flush
        val typeName = when (type) {
            1 -> "EVENT"
            2 -> "FLUSH"
            else -> "null"
        }
        return "WriteQueueMessage(type=$typeName, event=$event)"
    }

}
