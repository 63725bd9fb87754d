/*
 * Modifier element that carries an interaction source, a checked flag and a scale spec into an
 * AdaptiveSpacerNode. h builds a fresh node from these values with lastX and lastY set to NaN. k
 * copies the values onto an existing node. j fills the inspector entry. Equality and hashing cover
 * the three constructor values.
 */
package unnamed

private class SwitchThumbElement(
    val interactionSource: EventEmitter2,
    val checked: Boolean,
    val animationSpec: ScaleSpec,
) : ModifierNodeElement<AdaptiveSpacerNode>() {
    override fun h(): AdaptiveSpacerNode = AdaptiveSpacerNode().apply {
        nodeScope = interactionSource
        isEnd = checked
        animationState = animationSpec
        lastX = Float.NaN
        lastY = Float.NaN
    }

    override fun AdaptiveSpacerNode.k() {
        nodeScope = interactionSource
        // Must run before isEnd is overwritten, or the flip would never be seen and measurement
        // would not be redone.
        if (isEnd != checked) invalidateMeasure()
        isEnd = checked
        animationState = animationSpec
        // NaN means no coordinate is recorded yet, so an animatable is made only once lastY or
        // lastX holds a real number, and only if none exists.
        if (sizeAnim == null && !lastY.isNaN()) sizeAnim = lastY.toAnimatable()
        if (positionAnim == null && !lastX.isNaN()) positionAnim = lastX.toAnimatable()
    }

    override fun InspectorInfo.j() {
        name = "switchThumb"
        properties["interactionSource"] = interactionSource
        properties["checked"] = checked
        properties["animationSpec"] = animationSpec
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SwitchThumbElement) return false

        return interactionSource == other.interactionSource &&
            checked == other.checked &&
            animationSpec == other.animationSpec
    }

    override fun hashCode(): Int {
        var result = interactionSource.hashCode()
        result = 31 * result + checked.hashCode()
        result = 31 * result + animationSpec.hashCode()
        return result
    }

    override fun toString(): String {
        return "ThumbElement(" +
            "interactionSource=$interactionSource, " +
            "checked=$checked, " +
            "animationSpec=$animationSpec" +
            ")"
    }
}
