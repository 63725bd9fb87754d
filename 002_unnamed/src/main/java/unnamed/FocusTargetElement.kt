/*
 * Compose modifier element that creates SessionEvent3 nodes; as a singleton, it is equal only to
 * itself, and updates change nothing.
 */
package unnamed

internal object FocusTargetElement : ModifierNodeElement<SessionEvent3>() {
    override fun create() = SessionEvent3()

    override fun update(node: SessionEvent3) {

    }

    override fun InspectorInfo.inspectableProperties() {
        name = "focusTarget"
    }

    override fun hashCode(): Int = 1739042953

    override fun equals(other: Any?): Boolean = other === this
}
