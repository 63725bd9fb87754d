/*
 * Holds an optional label and an optional action; two instances are equal only when both fields
 * match.
 */
package unnamed

/**
 * Accessibility action descriptor: a [label] with its [action].
 */
data class AccessibilityActionData(
    val label: String?,
    val action: ScreenState?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AccessibilityActionData) return false
        if (label != other.label) return false
        if (action != other.action) return false
        return true
    }
    
    override fun hashCode(): Int {
        // A null field contributes 0, so an instance with both fields null hashes to 0.
        var result = label?.hashCode() ?: 0
        result = 31 * result + (action?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AccessibilityAction(label=$label, action=$action)"
    }
}
