/*
 * Modifier element that tags a node with a string. create builds a TagModifierNode carrying the
 * tag, and update overwrites the tag on an existing node; equality and hashing compare only the
 * tag.
 */
package unnamed

internal class TagModifierElement(@JvmField val tag: String) : ModifierElement() {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is TagModifierElement) {
            return false
        }
        return tag == other.tag
    }

    override fun create(): ElementNode {
        val node = TagModifierNode()
        node.tag = tag
        return node
    }

    override fun hashCode(): Int {
        return tag.hashCode()
    }

    override fun inspectableProperties(details: InspectorDetails) {
        // Appears in inspection tools under the name testTag.
        details.name = "testTag"
        details.properties.set(tag, "tag")
    }

    override fun update(node: ElementNode) {
        (node as TagModifierNode).tag = tag
    }
}
