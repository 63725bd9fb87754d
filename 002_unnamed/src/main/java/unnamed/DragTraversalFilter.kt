/*
 * Tree-traversal visitor whose behaviour is fixed by the constructor used. Kind 0 prepares entered
 * TreeNodes at the start of a drag session. Kind 1 stops the walk at the first focused
 * BaseFocusNode and clears the shared flag. Both return a TraversalResult that steers the walk.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class DragTraversalFilter : Lambda<TraversalResult>, Function1<Any?, TraversalResult> {

    val kind: Byte
    val state: FlagHolder

    constructor(state: FlagHolder) : super(1) {
        kind = 1
        this.state = state
    }

    constructor(
        hc: TaggedDelegate,
        self: TreeNode,
        state: FlagHolder
    ) : super(1) {
        // hc and self are accepted but not stored.
        kind = 0
        this.state = state
    }

    override fun invoke(node: Any?): TraversalResult {
        return when (kind) {
            0.toByte() -> {
                val treeNode = node as TreeNode
                // A node that is not entered has its whole subtree skipped.
                if (treeNode.isEntered) {
                    if (treeNode.rightChild != null) Logger2.report("DragAndDropTarget self reference must be null at the start of a drag and drop session")

                    // Reset it to null.
                    treeNode.rightChild = null
                    state.value = state.value
                    TraversalResult.ContinueTraversal
                } else {
                    TraversalResult.SkipSubtreeAndContinueTraversal
                }
            }
            else -> {
                if ((node as BaseFocusNode).isFocused) {
                    // Unset this flag
                    state.value = false
                    // CancelTraversal ends the walk at the first focused node found.
                    TraversalResult.CancelTraversal
                } else {
                    TraversalResult.ContinueTraversal
                }
            }
        }
    }
}
