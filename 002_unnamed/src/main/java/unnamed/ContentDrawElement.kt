/*
 * A modifier element whose node holds value as its painter. On update, the node's painter is
 * replaced and its content invalidated only when value differs.
 */
package unnamed

internal class ContentDrawElement(
    val value: ComposeShape,
    val onDraw: InspectorInfo.() -> Unit
) : ModifierNodeElement<ContentDrawNode>() {
    override fun create(): ContentDrawNode = ContentDrawNode(value)
    override fun update(node: ContentDrawNode) {
        if (value != node.painter) {
            node.painter = value
            node.invalidateContent()
        }
    }

    /**
     * Equality and the hash use value alone, so two elements with different onDraw blocks compare
     * equal.
     */
    override fun equals(other: Any?): Boolean = this === other || (other as? ContentDrawElement)?.value == value
    override fun hashCode(): Int = value.hashCode()
    override fun InspectorInfo.inspectableProperties() {
        onDraw()
    }
}
