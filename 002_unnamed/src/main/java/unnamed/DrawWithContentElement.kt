package unnamed

/**
 * Element that hands the [onDraw] callback to a [DrawWithContentNode], both when the node is
 * created and when it is updated.
 */
internal class DrawWithContentElement(
    val onDraw: Function1<*, *>
) : ModifierNodeElement<DrawWithContentNode>() {
    override fun create() = DrawWithContentNode().also {
        it.onDraw = onDraw
    }

    override fun update(node: DrawWithContentNode) {
        node.onDraw = onDraw
    }

    override fun hashCode(): Int {
        return onDraw.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DrawWithContentElement) return false
        // Identity comparison: a new lambda instance makes elements unequal, so update() runs and
        // hands the node the new callback. Equal elements share hashes.
        if (onDraw !== other.onDraw) return false
        return true
    }

    override fun InspectorInfo.inspectableProperties() {
        name = "drawWithContent"
        properties["onDraw"] = onDraw
    }
}
