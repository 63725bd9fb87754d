/*
 * A modifier element that creates an AttachableNode from four captured values and rebinds an
 * existing node to new values in update. Equality uses reference identity of all four, and the
 * hash combines the same four. update first unlinks the node's previous owner, then links the new
 * owner and node to each other and sets the owner's state from whether the node is currently
 * attached. The inspector properties are left empty.
 */
package unnamed

internal class NodeElement2(
    val owner: SerializerEntry,
    val hint: ReadyStateCollector,
    val layout: McCoroutineLambda,
    val focus: FocusState
) : ModifierNodeElement<ElementNode>() {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other !is NodeElement2) {
            return false
        } else if (this.owner === other.owner && hint === other.hint && layout === other.layout && focus === other.focus) {
            return true
        }
        return false
    }

    override fun create(): ElementNode {
        val dispatchLambda = this.layout
        val long2Int = this.focus
        return AttachableNode(
            this.owner,
            this.hint,
            dispatchLambda,
            long2Int
        )
    }

    override fun hashCode(): Int {
        // Folds the four fields with factor 31, so the owner's hash is multiplied the most times.
        return (this.focus.hashCode() + (this.layout.hashCode() + (hint.hashCode() + (this.owner.hashCode() * 31)) * 31) * 31)
    }

    override fun InspectorInfo.inspectableProperties() {
    }

    override fun update(node: ElementNode) {
        val attachedNode = node as AttachableNode
        // Clears the previous owner's link first, so the old owner no longer points at a node that
        // now belongs to another owner.
        attachedNode.owner.node = null
        val newOwner = this.owner
        attachedNode.owner = newOwner
        newOwner.node = attachedNode
        newOwner.state = if (attachedNode.isAttached) AttachState.Attached else AttachState.Detached
        attachedNode.factory = hint
        attachedNode.listener = layout
        attachedNode.resolver = focus
    }
}
