/*
 * Modifier element that creates a DisplayingDisappearingItemsNode bound to one
 * DisappearingItemsAnimator and, on update, moves an attached node to a new animator. Equality and
 * hash depend only on the animator.
 */
package unnamed

internal class DisplayingDisappearingItemsElement(
    val animator: DisappearingItemsAnimator,
) : NodeElement<DisplayingDisappearingItemsNode>() {

    override fun createRootModifier() = DisplayingDisappearingItemsNode().also {
        it.animator = animator
    }

    override fun checkModifier(node: ModifierNode) {
        val animator = (node as DisplayingDisappearingItemsNode).animator
        if (animator == this.animator) return
        // A detached node keeps its old animator. Otherwise the old one is reset and cleared
        // before the new one takes the node.
        if (node.host.isAttached) {
            animator.reset()
            animator.keyMap = null
            animator.firstIndex = -1
            this.animator.displayNode = node
            node.animator = this.animator
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DisplayingDisappearingItemsElement) return false

        if (animator != other.animator) return false

        return true
    }

    override fun hashCode(): Int {
        return animator.hashCode()
    }

    override fun initInspectable(inspectorInfo: InspectorInfo) {
        inspectorInfo.name = "DisplayingDisappearingItemsElement"
    }

    override fun toString(): String =
        "DisplayingDisappearingItemsElement(animator=$animator)"


}
