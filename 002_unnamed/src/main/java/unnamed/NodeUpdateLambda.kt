/*
 * Two-argument node update callback chosen by kind that always returns Unit: kind 0 sets the
 * parent context on the holder's layout state, kind 1 installs a slot measure policy on the node,
 * and other kinds bind the node's layout state to the holder.
 */
package unnamed

class NodeUpdateLambda(
    val state: SubcomposeStateHolder,
    val kind: Byte,
) : (Any?, Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(node: Any?, value: Any?): Any? {
        when (kind.toInt()) {
            0 -> {
                state.requireLayoutState().parentContext = value as ParentContext
            }
            1 -> {
                val layoutNode = node as UiLayoutNode
                val block = value as Function2<Any?, Any?, Any?>
                val layoutState = state.requireLayoutState()
                layoutNode.setMeasurePolicy(SlotMeasurePolicy(layoutState, block, layoutState.debugLabel))
            }
            else -> {
                val layoutNode = node as UiLayoutNode
                val slotPolicy = state.slotPolicy
                var layoutState = layoutNode.layoutState
                // A layout state is created only when the node has none, so repeated calls reuse
                // the same one.
                if (layoutState == null) {
                    layoutState = NodeLayoutState(layoutNode, slotPolicy)
                    layoutNode.layoutState = layoutState
                }
                state.layoutState = layoutState
                state.requireLayoutState().prepare()
                val current = state.requireLayoutState()
                // Identity comparison: only a different policy instance triggers refresh and
                // remeasure.
                if (current.slotPolicy !== slotPolicy) {
                    current.slotPolicy = slotPolicy
                    current.refresh(false)
                    UiLayoutNode.requestRemeasure(current.root, false, 7)
                }
            }
        }
        return Unit
    }
}
