/*
 * Modifier element that builds a ScrollSemanticsNode from a block, config, direction and enabled
 * flag and, on update, pushes those values into the existing node. Equality compares block by
 * identity and the rest by equals.
 */
package unnamed

private class SelectableElement(
    val block: () -> Unit,
    val config: SelectionConfig,
    val direction: DragOrientation,
    val enabled: Boolean,
) : NodeElement<ScrollSemanticsNode>() {
    override fun createRootModifier() = ScrollSemanticsNode(block, config, direction, enabled)

    override fun checkModifier(node: ModifierNode) {
        (node as ScrollSemanticsNode).run {
            scrollCheck = block
            scrollState = config
            // Only a real change of orientation disposes the composition.
            if (orientation != direction) {
                orientation = direction
                disposeComposition()
            }
            // Enabled is stored as reverse; a change re-initialises the scroll axis before
            // disposing the composition.
            if (reverse != enabled) {
                reverse = enabled
                initScrollAxis()
                disposeComposition()
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelectableElement) return false
        return block === other.block &&config == other.config &&
                this.direction == other.direction &&
                this.enabled == other.enabled
    }

    override fun hashCode(): Int {
        var result = block.hashCode()
        result = 31 * result + config.hashCode()
        result = 31 * result + direction.hashCode()
        result = 31 * result + enabled.hashCode()
        // A constant term, so the hash varies only with the four fields.
        result = 31 * result + false.hashCode()
        return result
    }

    override fun initInspectable(inspectorInfo: InspectorInfo) {}
}
