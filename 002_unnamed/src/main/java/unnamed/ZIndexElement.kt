/*
 * Describes a z-index modifier as a node element: create builds a ZIndexNode holding the value,
 * and update copies the value into an existing node instead of making a new one.
 */
package unnamed

class ZIndexElement(
    val zIndex: Float
) : ModifierNodeElement<ZIndexNode>() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ZIndexElement) return false
        // Float.compareTo treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // Float.hashCode below.
        return zIndex.compareTo(other.zIndex) == 0
    }

    override fun create(): ZIndexNode {
        return ZIndexNode().apply {
            this.zIndex = this@ZIndexElement.zIndex
        }
    }

    override fun hashCode(): Int {
        return zIndex.hashCode()
    }

    override fun InspectorInfo.inspectableProperties() {
        name = "zIndex"
        properties.put(zIndex, "zIndex")
    }

    override fun update(node: ZIndexNode) {
        node.zIndex = zIndex
    }

    override fun toString(): String {
        return "ZIndexElement(zIndex=$zIndex)"
    }
}
