/*
 * Email field entry that bundles an EmailFieldState with its change, focus and normalize
 * callbacks. The normalized state is computed once, at construction, and passed to
 * ListItemContext.
 */
package unnamed

import androidx.compose.ui.text.input.TextFieldValue

data class EmailState(
    private val state: EmailFieldState,
    val onStateChanged: (String) -> Unit,
    val onEmailChanged: (TextFieldValue) -> Unit,
    val normalize: (EmailFieldState) -> StreamCopier,
    val onFieldFocusChanged: (Boolean) -> Unit
) : ListItemContext(normalize(state)) {
    /**
     * Returns the raw state, not the normalized value handed to the superclass.
     */
    override fun getState(): StreamCopier = state

    /**
     * Follows the data-class pattern of multiplying by 31 over every constructor property, then
     * mixes in the constant input type.
     */
    override fun hashCode(): Int {
        var result = state.hashCode()
        result = 31 * result + onStateChanged.hashCode()
        result = 31 * result + onEmailChanged.hashCode()
        result = 31 * result + normalize.hashCode()
        result = 31 * result + onFieldFocusChanged.hashCode()
        // input type 33: text class with the e-mail address variation
        return 31 * result + 33.hashCode()
    }

    /**
     * Lambdas appear through their own toString, so the output names the callback objects rather
     * than any state they hold.
     */
    override fun toString(): String {
        return "Email(state=" + state + ", onStateChanged=" + onStateChanged + ", onEmailChanged=" + onEmailChanged +
                ", normalize=" + normalize + ", onFieldFocusChanged=" + onFieldFocusChanged + ", inputType=33)"
    }
}
