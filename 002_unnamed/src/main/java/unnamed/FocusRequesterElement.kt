/*
 * Modifier element that creates and updates a FocusRequesterNode bound to one FocusRequester, and
 * keeps that requester's children set in step with the node.
 */
package unnamed

private class FocusRequesterElement(
    val focusRequester: FocusRequester
) : ModifierNodeElement<FocusRequesterNode>() {
    override fun create() = FocusRequesterNode().apply { focusRequester = this@FocusRequesterElement.focusRequester }
    /**
     * The node leaves the old requester's children before joining the new one's. It is never
     * listed under two requesters, and an unchanged requester simply removes and re-adds it.
     */
    override fun update(node: FocusRequesterNode) = node.let { requesterNode ->
        requesterNode.focusRequester.children -= requesterNode
        node.focusRequester = focusRequester
        focusRequester.children += requesterNode
    }

    override fun InspectorInfo.inspectableProperties() {
        name = "focusRequester"
        properties["focusRequester"] = focusRequester
    }

    /**
     * Hash and equality depend only on focusRequester.
     */
    override fun hashCode(): Int = focusRequester.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FocusRequesterElement) return false

        if (focusRequester != other.focusRequester) return false

        return true
    }

    override fun toString(): String = "FocusRequesterElement(focusRequester=$focusRequester)"
}
