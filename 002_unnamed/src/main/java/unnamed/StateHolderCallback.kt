/*
 * Node element that builds a StateHolder in Max mode and enabled, and on update forces an existing
 * node back to those values; inspector properties come from the passed lambda.
 */
package unnamed

/**
 * Element whose node is always set to [Extremum.Max] with [StateHolder.enabled] on.
 */
private class StateHolderCallback(val inspectorInfo: PropertyInspector.() -> Unit) :
    NodeElement<StateHolder>() {

    override fun create() = StateHolder().apply {
        mode = Extremum.Max
        enabled = true
    }

    override fun update(node: StateHolder) {
        node.mode = Extremum.Max
        node.enabled = true
    }

    override fun PropertyInspector.inspectableProperties() {
        inspectorInfo(this)
    }

    /**
     * Any two instances are equal whatever their inspectorInfo, matching the constant hashCode.
     */
    override fun equals(other: Any?): Boolean =
        other is StateHolderCallback
    override fun hashCode(): kotlin.Int = Extremum.Max.hashCode() * 31 + true.hashCode()
}
