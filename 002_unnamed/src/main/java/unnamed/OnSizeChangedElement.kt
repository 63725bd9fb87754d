/*
 * Modifier element that builds and refreshes a DpValueState holding the size-change callback and a
 * packed stored value.
 */
package unnamed

private class OnSizeChangedElement(
    val onSizeChanged: (IntSize) -> Unit
) : ModifierNodeElement<DpValueState>() {
    override fun create() = DpValueState().apply {
        onChange = onSizeChanged
        // both packed halves start at Int.MIN_VALUE
        value = -9223372034707292160L
    }

    override fun update(modifierNode: DpValueState) {
        modifierNode.onChange = onSizeChanged
        // Update resets the stored value as well as the callback, so the node restarts from the
        // same state as a fresh one.
        modifierNode.value = -9223372034707292160L
    }

    override fun InspectorInfo.inspectableProperties() {
        name = "onSizeChanged"
        properties["onSizeChanged"] = onSizeChanged
    }

    override fun hashCode(): Int {
        return onSizeChanged.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OnSizeChangedElement) return false
        // Lambdas are compared by identity, so a new lambda instance gives an unequal element.
        return onSizeChanged === other.onSizeChanged
    }
}
