/*
 * Creates a Notification3 node that carries a size animation, a size transform and a scope, and
 * copies the same three values onto an existing node when it is updated. equals compares only
 * sizeAnimation and sizeTransform, while hashCode also folds in scope.
 */
package unnamed

internal class SizeTransitionElement<S> constructor(
    val sizeAnimation: SelectorCache?,
    val sizeTransform: MutableStateHolder,
    val scope: Notification3Scope,
) : ModifierNodeElement<Notification3>() {

    override fun equals(other: Any?): Boolean {
        if (other !is SizeTransitionElement<*>) return false
        return other.sizeAnimation == sizeAnimation && other.sizeTransform == sizeTransform
    }

    override fun createRootModifier(): Notification3 = Notification3(1).also {
        it.sizeAnimation = sizeAnimation
        it.sizeTransform = sizeTransform
        it.scope = scope
        // packed size with both halves at Int.MIN_VALUE
        it.cachedSize = -9223372034707292160L
    }

    /**
     * Combines the values with the usual 31 multiplier: scope first, then sizeAnimation (0 when
     * null), then sizeTransform.
     */
    override fun hashCode(): Int {
        var result = scope.hashCode()
        result = 31 * result + (sizeAnimation?.hashCode() ?: 0)
        result = 31 * result + sizeTransform.hashCode()
        return result
    }

    override fun InspectorInfo.inspectableProperties() {
        name = "sizeTransform"
        properties.record(sizeAnimation, "sizeAnimation")
        properties.record(sizeTransform, "sizeTransform")
        properties.record(scope, "scope")
    }

    /**
     * Refreshes an existing node in place and leaves its cachedSize unchanged.
     */
    override fun checkModifier(node: Notification3) {
        node.sizeAnimation = sizeAnimation
        node.sizeTransform = sizeTransform
        node.scope = scope
    }
}
