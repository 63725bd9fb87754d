/*
 * A modifier element that builds an AlignmentNode, then copies alignment and block into it on
 * create and again on every update.
 */
package unnamed

internal class ModifierElement(
    val alignment: ScrollDirection,
    val block: (Any?, Any?) -> Any?,
    val key: Any?,
    val name: String
) : ModifierNodeElement<AlignmentNode>() {
    override fun create(): AlignmentNode {
        val node = AlignmentNode()
        node.direction = alignment
        node.alignmentCallback = block
        return node
    }

    override fun update(node: AlignmentNode) {
        node.direction = alignment
        node.alignmentCallback = block
    }

    override fun InspectorInfo.inspectableProperties() {
        this.name = this@ModifierElement.name
        properties["align"] = key
        properties["unbounded"] = false
    }

    /**
     * The hash mixes alignment, a constant false and key; key!! throws when key is null. Equality
     * compares alignment by identity and key by equals, ignoring block and name.
     */
    override fun hashCode(): Int = (alignment.hashCode() * 31 + false.hashCode()) * 31 + key!!.hashCode()
    override fun equals(other: Any?): Boolean =
        this === other || other is ModifierElement &&
                alignment === other.alignment && key == other.key
}
