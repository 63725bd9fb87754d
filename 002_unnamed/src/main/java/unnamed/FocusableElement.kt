/*
 * Modifier element for focusable content. Equality and hash use only the interaction source. h
 * builds a FocusableStateNode for that source, k hands the current source to an existing node, and
 * j reports the name "focusable" with enabled set to true plus the source.
 */
package unnamed

internal class FocusableElement(
    val interactionSource: InteractionTracker?,
) : gz7() {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is FocusableElement) {
            return false
        }
        if (interactionSource != other.interactionSource) {
            return false
        }
        return true
    }

    override fun h(): ModifierNode {
        return FocusableStateNode(interactionSource, 1, null)
    }

    override fun hashCode(): Int {
        return interactionSource?.hashCode() ?: 0
    }

    override fun j(inspectorInfo: xb6) {
        inspectorInfo.a = "focusable"
        val properties = inspectorInfo.c
        properties.put(true, "enabled")
        properties.put(interactionSource, "interactionSource")
    }

    /**
     * The cast assumes the node was created by h.
     */
    override fun k(node: ModifierNode) {
        (node as FocusableStateNode).updateInteractionSource(interactionSource)
    }
}
