package unnamed

/**
 * Node with two child links that follows which descendant contains the current frame time.
 * updateProcessedChild keeps the old leftChild while it still contains that point. Otherwise it
 * searches descendants for the first match, or chooses null when the node is detached. When the
 * chosen child changes, the new branch is refreshed and updated and the old branch is cleared.
 * rightChild takes the update whenever no left child is chosen.
 */
internal class TreeNode : BaseNode(), AncestorNode, TriggerReceiver {

    var leftChild: TreeNode? = null

    var rightChild: TreeNode? = null

    var frameTime: Long = 0

    override fun onReset() {
        rightChild = null
        leftChild = null
    }

    fun hasChild(): Boolean = leftChild != null || rightChild != null

    /**
     * Recurses down one path, preferring rightChild over leftChild, and does nothing at a node
     * with no children.
     */
    fun updateDelegatableNodes() {
        val rightChild = rightChild
        if (rightChild == null) {
            leftChild?.let { node ->
                node.updateDelegatableNodes()
            }
        } else {
            rightChild.updateDelegatableNodes()
        }
    }

    /**
     * Recurses into both children but nulls only leftChild, so rightChild links stay in place.
     */
    fun clearProcessedChildren() {
        rightChild?.clearProcessedChildren()
        leftChild?.clearProcessedChildren()
        leftChild = null
    }

    fun updateProcessedChild(hc: Identifier) {
        val oldChild = leftChild

        val newChild = if (
            oldChild != null &&
            oldChild.isPointInsideBounds(hc.frameTimeOf())
        ) {
            oldChild
        } else if (!node.isAttached) {
            null
        } else {
            var match: AncestorNode? = null
            // Looks for the first descendant that contains the event; returning false stops the traversal.
            traverseDescendants(this) { descendant ->
                if (descendant is TreeNode && descendant.isPointInsideBounds(hc.frameTimeOf())) {
                    match = descendant
                    false
                } else {
                    true
                }
            }
            // The cast holds because match is only ever assigned a TreeNode.
            match as TreeNode?
        }

        // For example, when there was no previous child and a hit is found, the hit is refreshed
        // and updated, and the rightChild branch is cleared.
        if (newChild != null && oldChild == null) {
            newChild.updateDelegatableNodes()
            newChild.updateProcessedChild(hc)
            rightChild?.clearProcessedChildren()
        } else if (newChild == null && oldChild != null) {
            rightChild?.let { node ->
                node.updateDelegatableNodes()
                node.updateProcessedChild(hc)
            }
            oldChild.clearProcessedChildren()
        } else if (newChild != oldChild) {
            newChild?.let { node ->
                node.updateDelegatableNodes()
                node.updateProcessedChild(hc)
            }
            oldChild?.clearProcessedChildren()
        } else newChild?.updateProcessedChild(hc) ?: run {
            rightChild?.updateProcessedChild(hc)
        }

        leftChild = newChild
    }

    /**
     * Passes onEnd to rightChild and returns. Only when there is no rightChild does it go to
     * leftChild.
     */
    fun onEnd() {
        rightChild?.let { rightChild ->
            return rightChild.onEnd()
        }
        leftChild?.let { leftChild ->
            leftChild.onEnd()
        }
    }

    override fun onFrameTimeChanged(frameTime: Long) {
        this.frameTime = frameTime
    }

    override val traverseKey: Any
        get() = NodeKeys.TREE_NODE
}
