/*
 * Modifier element that creates a TextContextMenuGesturesNode holding the callback and, when the
 * element changes, puts the new callback into the existing node.
 */
package unnamed

private class TextContextMenuGesturesElement(
    private val callback: ContextMenuCallback
): ModifierNodeElement<TextContextMenuGesturesNode>() {
    override fun create(): TextContextMenuGesturesNode {
        return TextContextMenuGesturesNode(callback)
    }

    override fun update(node: TextContextMenuGesturesNode) {
        node.callback = callback
    }

    override fun hashCode(): Int = callback.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextContextMenuGesturesElement) return false
        // Compares callbacks by identity, so a new lambda instance counts as a change and triggers
        // update.
        return callback === other.callback
    }

    override fun InspectorInfo.inspectableProperties() {
        name = "TextContextMenuGestures"
        properties["onPreShowContextMenu"] = callback
    }
}
