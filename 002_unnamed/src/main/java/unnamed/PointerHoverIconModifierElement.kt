/*
 * Modifier element that attaches a PointerHoverIconNode with the given icon and updates that
 * node's icon in place on recomposition.
 */
package unnamed

class PointerHoverIconModifierElement(
    val icon: PointerIcon
) : ModifierNodeElement<PointerHoverIconNode>() {
    override fun create() = PointerHoverIconNode(icon, null)

    /**
     * Nothing happens when the icon is unchanged.
     */
    override fun update(node: PointerHoverIconNode) {
        if (node.icon != icon) {
            node.icon = icon
            // Only refresh the shown icon while the pointer is over the node
            if (node.isHovered) {
                node.displayIcon()
            }
        }
    }

    override fun InspectorInfo.inspectableProperties() {
        name = "pointerHoverIcon"
        properties["icon"] =
            icon
        properties["overrideDescendants"] =
            false
    }

    /**
     * Only icon is compared, which matches hashCode, whose false term is a constant.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PointerHoverIconModifierElement) return false
        return icon == other.icon
    }

    override fun hashCode(): Int {
        var result = icon.hashCode()
        result = 31 * result + false.hashCode()
        return result
    }

    override fun toString(): String =
        "PointerHoverIconModifierElement(icon=$icon, overrideDescendants=false)"
}
