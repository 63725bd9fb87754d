/*
 * Singleton element that creates a fresh TargetFocusNode, leaves existing nodes unchanged on
 * update, and equals only itself.
 */
package unnamed

private object FocusTargetElement2 : NodeElement<TargetFocusNode>() {
    override fun create() = TargetFocusNode()

    override fun update(node: TargetFocusNode) {}

    override fun InspectorData.inspectableProperties() {
        name = "FocusTargetProperties"
    }

    override fun equals(other: Any?) = other === this

    override fun hashCode() = -659549572
}
