/*
 * Describes a border of a given width, brush and shape as a modifier element. create builds a
 * fresh BorderNode from the three values, while update copies only the values that changed onto an
 * existing node. Equality and hashing use the same three fields, with width compared through
 * Dp.floatsEqual.
 */
package unnamed

class BorderElement(
    val width: Float,
    val brush: Brush,
    val shape: ItemFactory2
) : ModifierNodeElement() {

    override fun create(): ModifierNode {
        return BorderNode(width, brush, shape)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BorderElement) return false
        return Dp.floatsEqual(width, other.width) &&
            brush == other.brush &&
            shape == other.shape
    }

    override fun hashCode(): Int {
        var result = width.hashCode()
        result = 31 * result + brush.hashCode()
        result = 31 * result + shape.hashCode()
        return result
    }

    override fun update(node: ModifierNode) {
        (node as BorderNode).apply {
            // Each changed value resets the node's cached draw state. A shape change also calls
            // SharedUtils.disposeComposition on the node.
            if (!Dp.floatsEqual(width, this@BorderElement.width)) {
                width = this@BorderElement.width
                drawNode.resetDrawState()
            }
            if (brush != this@BorderElement.brush) {
                brush = this@BorderElement.brush
                drawNode.resetDrawState()
            }
            if (shape != this@BorderElement.shape) {
                shape = this@BorderElement.shape
                drawNode.resetDrawState()
                SharedUtils.disposeComposition(this)
            }
        }
    }

    override fun InspectorInfo.inspectableProperties() {
        name = "border"
        properties["width"] = Dp(width)
        // The brush value is reported twice, as the color property and as the inspector's main
        // value.
        properties["color"] = ColorValues(brush.value)
        value = ColorValues(brush.value)
        properties["shape"] = shape
    }

    override fun toString(): String {
        return "BorderModifierNodeElement(width=${Dp.formatDp(width)}, brush=$brush, shape=$shape)"
    }
}
