/*
 * Describes a Compose modifier element that builds and reconfigures an AnimatedSizeModifier node
 * from its animation state and size transform, always setting lookaheadMeasure to
 * DragOrientation.Horizontal. Compose calls create for a new node and calls update when a new
 * element compares unequal to the previous one, so equals and hashCode decide when the node gets
 * reconfigured.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.platform.InspectorInfo

class NodeElement3<T>(val animationState: wo, val sizeTransform: Function2<*, *, *>) : ModifierNodeElement<AnimatedSizeModifier>() {
    override fun create(): AnimatedSizeModifier {
        val node = AnimatedSizeModifier()
        node.animationState = this.animationState
        node.sizeTransform = this.sizeTransform
        node.lookaheadMeasure = DragOrientation.Horizontal
        return node
    }

    override fun update(node: AnimatedSizeModifier) {
        node.animationState = this.animationState
        node.sizeTransform = this.sizeTransform
        node.lookaheadMeasure = DragOrientation.Horizontal
    }

    override fun hashCode(): Int {
        val result = this.animationState.hashCode()
        return ((31 * result) + this.sizeTransform.hashCode()) * 31 + DragOrientation.Horizontal.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other !is NodeElement3<*>) {
            return false
        } else if (this.animationState == other.animationState && this.sizeTransform === other.sizeTransform) {
            return true
        } else {
            return false
        }
    }

    override fun InspectorInfo.inspectableProperties() {

    }
}
