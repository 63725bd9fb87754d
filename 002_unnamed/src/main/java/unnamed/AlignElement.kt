package unnamed

/**
 * Modifier element that applies [alignment] through an [AlignNode] and
 * reports itself to the inspector as "align". Equality and hash code depend
 * only on [alignment].
 */
class AlignElement(
    val alignment: VerticalAlignment
) : ModifierNodeElement<AlignNode>() {
    override fun create(): AlignNode {
        val node = AlignNode()
        node.alignment = alignment
        return node
    }

    /**
     * Equal alignments must have equal bias for this hash to agree with equals.
     */
    override fun hashCode(): Int = alignment.bias.hashCode()
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val otherModifier = other as? AlignElement ?: return false
        return alignment == otherModifier.alignment
    }

    override fun inspectableProperties(inspectorInfo: InspectorInfo) {
        inspectorInfo.name = "align"
        inspectorInfo.value = alignment
    }

    /**
     * The existing node is reused, and only its alignment is replaced.
     */
    override fun update(node: AlignNode) {
        node.alignment = alignment
    }
}
