/*
 * Compose modifier element whose node applies a text field minimum size. Equality and hash use
 * only the style, so a new element with an equal style counts as unchanged.
 */
package unnamed

internal class TextFieldMinSizeElement(private val style: TextFieldMinSizeStyle) : ModifierNodeElement<TextFieldMinSizeNode>() {

    override fun create() = TextFieldMinSizeNode(style)

    override fun update(node: TextFieldMinSizeNode) {
        // Resolve the style for the node's layout direction before applying it
        val layoutDirection = node.requireLayoutNode().layoutDirection
        // The style is resolved for the node's layout direction before it reaches the node and its
        // min size state. That state must already exist, or this throws.
        val style = style.resolveStyle(layoutDirection)
        node.updateStyle(style, node.currentValueOf(WidgetHeader.DensityKey))
        val state = node.minSizeState ?: throwIllegalStateException("Min size state is not set.")
        state.update(null, null, style)
        node.invalidate()
    }

    override fun InspectorInfo.inspectableProperties() {
        name = "textFieldMinSize"
        properties["style"] = style
    }

    override fun hashCode(): Int = style.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextFieldMinSizeElement) return false
        return style == other.style
    }
}
