/*
 * Runs one of three layout actions for a LookaheadPass, picked by variant. Variant 0 lays out the
 * children: it records old child offsets, runs placeChildren with measure-block flags passed down,
 * marks children that lost their placement and dispatches before and after callbacks. Variant 1
 * places the root's lookahead delegate at placementOffset in a chosen placement scope. Any other
 * variant measures that delegate with the stored constraints.
 */
package unnamed

import kotlin.jvm.internal.Lambda

public class LayoutPassLambda(
    private val layoutDelegate: LookaheadPass,
    private val variant: Byte,
) : Lambda<Unit>(0), Function0<Unit> {
    public override operator fun invoke() {
        when (this.variant) {
            0.toByte() -> {
                val passState = this.layoutDelegate.passState
                // Each layout pass starts counting measure iterations from zero.
                passState.measureIteration = 0
                // Remember the previous offsets and mark every child as not yet placed
                val children = passState.node.children()
                val childContent = children.content
                val childCount = children.size
                for (index in 0 until childCount) {
                    val child = (childContent[index] as LayoutTreeNode).layoutState.lookaheadPass!!
                    child.previousPassOffset = child.pendingPassOffset
                    // Int.MAX_VALUE is the "not placed in this pass" sentinel that the check after
                    // placeChildren looks for.
                    child.pendingPassOffset = Int.MAX_VALUE
                    // A child used only in the parent's layout block is reset to NotUsed before
                    // layout, so that only this pass can mark it again.
                    if (child.usageByParent == ParentUsage.InLayoutBlock) {
                        child.usageByParent = ParentUsage.NotUsed
                    }
                }
                this.layoutDelegate.dispatch(ChildLayoutCallbacks.beforeLayout)
                val innerPlaceable = this.layoutDelegate.currentPlaceable().innerPlaceable
                // Wrapped children's lookahead delegates copy the inner placeable's inMeasureBlock
                // only while placeChildren runs, and are set back to false right after it.
                if (innerPlaceable != null) {
                    val inMeasureBlock = innerPlaceable.inMeasureBlock
                    val wrapped = passState.node.wrappedChildren() as NodeList
                    val wrappedCount = (wrapped.vector as NodeVector).size
                    for (index in 0 until wrappedCount) {
                        val childPlaceable = (wrapped.get(index) as LayoutTreeNode).nodes.innerCoordinator.lookaheadDelegate()
                        if (childPlaceable != null) {
                            childPlaceable.inMeasureBlock = inMeasureBlock
                        }
                    }
                }
                val placeable = this.layoutDelegate.currentPlaceable().innerPlaceable!!
                placeable.measureResult().placeChildren()
                if (this.layoutDelegate.currentPlaceable().innerPlaceable != null) {
                    val wrapped = passState.node.wrappedChildren() as NodeList
                    val wrappedCount = (wrapped.vector as NodeVector).size
                    for (index in 0 until wrappedCount) {
                        val childPlaceable = (wrapped.get(index) as LayoutTreeNode).nodes.innerCoordinator.lookaheadDelegate()
                        if (childPlaceable != null) {
                            childPlaceable.inMeasureBlock = false
                        }
                    }
                }
                // Children that were placed before but not in this pass are no longer placed
                val placedChildren = passState.node.children()
                val placedContent = placedChildren.content
                val placedCount = placedChildren.size
                for (index in 0 until placedCount) {
                    val child = (placedContent[index] as LayoutTreeNode).layoutState.lookaheadPass!!
                    val previousPassOffset = child.previousPassOffset
                    val pendingPassOffset = child.pendingPassOffset
                    // A child is marked only if it had a real offset before and none now. For
                    // example, previous 5 and pending MAX_VALUE calls markPassPending(true), while
                    // MAX_VALUE in both does not.
                    if (previousPassOffset != pendingPassOffset && pendingPassOffset == Int.MAX_VALUE) {
                        child.markPassPending(true)
                    }
                }
                this.layoutDelegate.dispatch(ChildLayoutCallbacks.afterLayout)
            }
            1.toByte() -> {
                val passState = this.layoutDelegate.passState
                val inLookahead = ComposeStateFactory.isInLookahead(passState.node)
                var placementScope: Placement? = null
                // Outside lookahead the root coordinator's lookahead delegate supplies the scope;
                // otherwise the root coordinator's own scope is used.
                if (!inLookahead && !passState.isLookahead) {
                    val coordinator = passState.root().coordinator
                    if (coordinator != null) {
                        val lookahead = coordinator.lookaheadDelegate()
                        if (lookahead != null) {
                            placementScope = lookahead.placementScope
                        }
                    }
                } else {
                    val coordinator = passState.root().coordinator
                    if (coordinator != null) {
                        placementScope = coordinator.placementScope
                    }
                }
                // When no coordinator scope was found, the scope of the node's required owner is
                // used instead.
                val scope = placementScope ?: (LayoutNodes.requireOwner(passState.node) as OwnerView).placementScope
                val lookahead = passState.root().lookaheadDelegate()!!
                Placement.placeAtPacked(scope, lookahead, this.layoutDelegate.placementOffset)
            }
            else -> {
                val lookahead = this.layoutDelegate.passState.root().lookaheadDelegate()!!
                lookahead.measure(this.layoutDelegate.constraints)
            }
        }
    }
}
