/*
 * Holds a select field's state and its change, selection, focus and check-mark callbacks; the
 * normalized state text goes to ListItemContext.
 */
package unnamed

data class Select(
    val state: SelectState,
    val onStateChanged: (Int) -> Unit,
    val onSelected: (Int) -> Unit,
    val normalize: (SelectState) -> String?,
    val onFieldFocusChanged: (Boolean) -> Unit,
    val onCheckMarkPressed: () -> Unit,
    override val inputType: Int = 176,
) : ListItemContext(normalize(state),) {

    override val stateSource: StreamCopier
        get() = state
}
