/*
 * Carries a minimum width and height and writes them onto a SizeConstraintModifier, both when a
 * new one is created and when an existing one is updated; equality and hashing depend on both
 * values.
 */
package unnamed

private class DefaultMinSizeElement(
    val minWidth: Dp,
    val minHeight: Dp,
) : ModifierNodeElement<SizeConstraintModifier>() {
    override fun h() =
        SizeConstraintModifier().also {
            it.maxWidth = minWidth
            it.minWidth = minHeight
        }
    override fun k(modifier: SizeConstraintModifier) {
        modifier.maxWidth = minWidth
        modifier.minWidth = minHeight
    }
    /**
     * Two elements are equal only when both dimensions match, and hashCode combines the same two
     * values to stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is DefaultMinSizeElement) return false
        return minWidth == other.minWidth && minHeight == other.minHeight
    }
    override fun hashCode(): Int {
        var result = minWidth.hashCode()
        result = 31 * result + minHeight.hashCode()
        return result
    }
    override fun j(inspectorInfo: InspectorInfo) = inspectorInfo.run {
        name = "defaultMinSize"
        properties.put(minWidth, "minWidth")
        properties.put(minHeight, "minHeight")
    }
}
