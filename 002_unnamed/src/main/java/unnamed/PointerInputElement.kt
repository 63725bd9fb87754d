/*
 * Compose modifier element that creates a PointerInputModifierNode and, on update, decides whether
 * the node's handler must be reset before the new handler is assigned.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerInputEventHandler

internal class PointerInputElement(
    val key1: Any?,
    val key2: Any? = null,
    val pointerInputEventHandler: PointerInputEventHandler
) : ModifierNodeElement<PointerInputModifierNode>() {

    override fun create(): PointerInputModifierNode {
        return PointerInputModifierNode(key1, key2, pointerInputEventHandler)
    }

    /**
     * A reset happens when either key changes or the new handler has a different class. A new
     * handler instance of the same class replaces the old one without a reset. The keys are
     * written to the node before the reset runs.
     */
    override fun update(node: PointerInputModifierNode) {
        var shouldReset = node.key1 != key1
        node.key1 = key1
        if (node.key2 != key2) {
            shouldReset = true
        }
        node.key2 = key2
        if (node.pointerInputEventHandler.javaClass != pointerInputEventHandler.javaClass) {
            shouldReset = true
        }
        if (shouldReset) {
            node.resetPointerInputHandler()
        }
        node.pointerInputEventHandler = pointerInputEventHandler
    }

    override fun hashCode(): Int {
        var result = key1?.hashCode() ?: 0
        result = 31 * result + (key2?.hashCode() ?: 0)
        result = 31 * result // no keys array
        result = 31 * result + (pointerInputEventHandler.hashCode())
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PointerInputElement) return false

        // The handler is compared by identity while hashCode uses the handler's own hashCode, so
        // equal elements still hash alike.
        return key1 == other.key1 &&
            key2 == other.key2 &&
            pointerInputEventHandler === other.pointerInputEventHandler
    }

    override fun InspectorInfo.inspectableProperties() {
        name = "pointerInput"
        properties["key1"] = key1
        properties["key2"] = key2
        properties["keys"] = null
        properties["pointerInputEventHandler"] = pointerInputEventHandler
    }
}
