/*
 * Modifier element that hands out the drag-and-drop manager's existing root node instead of
 * building a new one. It names itself for inspection, and its equality is by identity only.
 */
package unnamed

class RootDragAndDropNode(val owner: DragAndDropManager) : ModifierNodeElement() {
    override fun checkModifier(node: ModifierNode) {
        // The cast throws ClassCastException when the node is not a DropTargetNode; no other check
        // or update happens.
        node as DropTargetNode
    }

    override fun createRootModifier(): ModifierNode = owner.rootNode

    override fun equals(other: Any?): Boolean {
        return other === this
    }

    override fun hashCode(): Int {
        return owner.rootNode.hashCode()
    }

    override fun initInspectable(inspectorInfo: InspectorInfo) {
        inspectorInfo.name = "RootDragAndDropNode"
    }

}
