/*
 * Modifier element that builds and refreshes a CoreTextFieldSemanticsNode from the text field's
 * state. create copies every property into a new node and binds the manager's callback to that
 * node. update compares the node's old values with the new ones before overwriting them, then may
 * dispose the composition and re-bind the callback. equals and hashCode decide when two elements
 * count as the same; both treat read-only and password as a fixed false.
 */
package unnamed

/**
 * Modifier element for basic semantics of TextField.
 */
class CoreTextFieldSemanticsModifier(
    val transformedText: TransformedText,
    val value: SelectionState,
    val state: TextLayoutHolder,
    val enabled: Boolean,
    val offsetMapping: OffsetMapping,
    val manager: TextFieldManager,
    val imeOptions: ImeOptions,
    val focusRequester: FocusRequester
) : ModifierNodeElement<CoreTextFieldSemanticsNode>() {

    override fun create(): CoreTextFieldSemanticsNode {
        val node = CoreTextFieldSemanticsNode()
        node.transformedText = transformedText
        node.value = value
        node.state = state
        node.enabled = enabled
        node.offsetMapping = offsetMapping
        node.manager = manager
        node.imeOptions = imeOptions
        node.focusRequester = focusRequester
        // The manager's callback is bound to this new node with code 4, while update uses code 0
        // when the manager changes.
        manager.nodeCallback = SessionAction(node, 4.toByte())
        return node
    }

    override fun update(node: CoreTextFieldSemanticsNode) {
        // These flags must be read before the assignments below, which overwrite the node's old
        // values.
        val enabledChanged = node.enabled != enabled
        // read-only is always false, so editable changes exactly when enabled does
        val editableChanged = node.enabled != enabled
        val imeOptionsChanged = node.imeOptions != imeOptions
        val managerChanged = node.manager != manager

        node.transformedText = transformedText
        node.value = value
        node.state = state
        node.offsetMapping = offsetMapping
        node.enabled = enabled
        node.imeOptions = imeOptions
        node.manager = manager
        node.focusRequester = focusRequester

        // Any non-collapsed selection disposes the composition even when nothing else changed: a
        // selection from 2 to 5 triggers it, while a cursor at 3 with unchanged settings does not.
        val noSelection = value.selection.collapsed
        val shouldDisposeComposition =
            enabledChanged || editableChanged || imeOptionsChanged || !noSelection
        if (shouldDisposeComposition) {
            SharedUtils.disposeComposition(node)
        }

        // Only a new manager is re-bound to the node; an unchanged manager keeps its existing
        // callback.
        if (managerChanged) {
            manager.nodeCallback = SessionAction(node, 0.toByte())
        }
    }

    override fun hashCode(): Int {
        var result = transformedText.hashCode()
        result = 31 * result + value.hashCode()
        result = 31 * result + state.hashCode()
        // The two false constants take the places of read-only and password, matching the fixed
        // values printed by toString; equals skips them because they never differ.
        result = 31 * result + false.hashCode()
        result = 31 * result + enabled.hashCode()
        result = 31 * result + false.hashCode()
        result = 31 * result + offsetMapping.hashCode()
        result = 31 * result + manager.hashCode()
        result = 31 * result + imeOptions.hashCode()
        result = 31 * result + focusRequester.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CoreTextFieldSemanticsModifier) return false

        return transformedText == other.transformedText &&
            value == other.value &&
            state == other.state &&
            enabled == other.enabled &&
            offsetMapping == other.offsetMapping &&
            manager == other.manager &&
            imeOptions == other.imeOptions &&
            focusRequester == other.focusRequester
    }

    override fun InspectorInfo.inspectableProperties() {
    }

    override fun toString(): String = "CoreTextFieldSemanticsModifier(" +
        "transformedText=$transformedText, " +
        "value=$value, " +
        "state=$state, " +
        "readOnly=false, " +
        "enabled=$enabled, " +
        "isPassword=false, " +
        "offsetMapping=$offsetMapping, " +
        "manager=$manager, " +
        "imeOptions=$imeOptions, " +
        "focusRequester=$focusRequester" +
        ")"
}
