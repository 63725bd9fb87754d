/*
 * Bundles a text field's state, callbacks and input type.
 */
package unnamed

/**
 * normalize is applied to the initial state once, when the superclass is built, so later state
 * changes need a new instance.
 */
data class TextState(
    val state: TextFieldState,
    val onStateChanged: (TextFieldState) -> Unit,
    val onTextChanged: (String) -> Unit,
    val normalize: (TextFieldState) -> Any?,
    val onFieldFocusChanged: (Boolean) -> Unit,
    val inputType: Int
) : ListItemContext(normalize(state)) {
    override fun fieldInputType(): Int = this.inputType


    override fun fieldState(): StreamCopier = this.state

    override fun toString(): String =
        "Text(state=$state, onStateChanged=$onStateChanged, onTextChanged=$onTextChanged, " +
                "normalize=$normalize, onFieldFocusChanged=$onFieldFocusChanged, inputType=$inputType)"
}
