/*
 * Modifier element that creates a HandwritingSlopNode holding the callback and, on update, swaps
 * the new callback into the existing node. Equality compares callbacks by identity, so a new
 * lambda instance makes elements unequal and triggers an update.
 */
package unnamed

internal class StylusHandwritingElement(
    @JvmField val onSlopExceeded: () -> Unit
) : NodeElement<HandwritingSlopNode>() {

    override fun create(): HandwritingSlopNode {
        return HandwritingSlopNode(onSlopExceeded)
    }

    override fun update(node: HandwritingSlopNode) {
        node.onSlopExceeded = onSlopExceeded
    }

    override fun InspectionData.inspect() {
        name = "stylusHandwriting"
        properties.add(onSlopExceeded, "onHandwritingSlopExceeded")
    }

    override fun hashCode(): Int {
        return onSlopExceeded.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StylusHandwritingElement) return false
        return onSlopExceeded === other.onSlopExceeded
    }

}
