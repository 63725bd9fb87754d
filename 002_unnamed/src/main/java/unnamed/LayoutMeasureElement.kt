/*
 * A modifier element wrapping a three-argument measure function. createRootModifier builds a
 * MeasureNode that holds the function, and checkModifier puts the function into an existing node.
 * Equality compares the function by reference, so a new lambda instance counts as a change.
 */
package unnamed

import kotlin.jvm.functions.Function3

internal class LayoutMeasureElement(
    val measure: Function3<*, *, *, *>
) : NodeElement() {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is LayoutMeasureElement) {
            return false
        }
        return this.measure === other.measure
    }

    override fun hashCode(): Int = measure.hashCode()

    override fun createRootModifier(): ModifierNode {
        val node = MeasureNode()
        node.measure = measure
        return node
    }

    /**
     * The existing node is updated in place rather than rebuilt; it must be a MeasureNode, or the
     * cast throws.
     */
    override fun checkModifier(node: ModifierNode) {
        (node as MeasureNode).measure = measure
    }

    override fun initInspectable(inspectorInfo: InspectionInfo) {
        inspectorInfo.name = "layout"
        inspectorInfo.properties.put(measure, "measure")
    }
}
