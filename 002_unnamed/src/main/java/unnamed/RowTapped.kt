/*
 * Event for a tapped engagement row, carrying its engagement id and target image slot, compared by
 * value.
 */
package unnamed

class RowTapped(val engagementId: String, val target: ImageSlot) : EngagementListEvent() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RowTapped) return false

        if (engagementId != other.engagementId) return false
        if (target != other.target) return false

        return true
    }

    /**
     * Combines the same two fields that equals compares, so equal events share a hash code.
     */
    override fun hashCode(): Int {
        var result = engagementId.hashCode()
        result = 31 * result + target.hashCode()
        return result
    }

    override fun toString(): String {
        return "RowTapped(engagementId=$engagementId, target=$target)"
    }
}
