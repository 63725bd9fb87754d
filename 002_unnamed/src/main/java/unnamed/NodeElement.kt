package unnamed

/**
 * A [ModifierNodeElement] that will do nothing when it is updated.
 */
internal class NodeElement(val node: AbstractComposeView) : ModifierNodeElement<OwnerNode>() {
    override fun create(): OwnerNode = OwnerNode(node)

    override fun update(node: OwnerNode) {
    }

    /**
     * Equality is by identity, while the hash comes from the wrapped view.
     */
    override fun equals(other: Any?): Boolean = other === this

    override fun hashCode(): Int = node.hashCode()
}
