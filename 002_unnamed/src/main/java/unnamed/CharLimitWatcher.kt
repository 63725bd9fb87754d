/*
 * A TextWatcher that sets the bound field's error message from the text length on each change; the
 * before and after callbacks do nothing.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher

import com.fennora.baselayer.component.edittext.SingleLineInputField

internal class CharLimitWatcher(
    private val numCharLimit: kotlin.Int,
    private val inputField: SingleLineInputField,
    private val errorMsg: kotlin.String
) : TextWatcher {
    override fun beforeTextChanged(text: CharSequence, start: kotlin.Int, count: kotlin.Int, after: kotlin.Int) {}

    override fun onTextChanged(text: CharSequence, start: kotlin.Int, before: kotlin.Int, count: kotlin.Int) {
        // Shows the error once the limit is reached and clears it otherwise.
        with(text.length) {
            when {
                // The test is >=, so with a limit of 10 the error shows at exactly 10 characters,
                // not only past them.
                this >= numCharLimit -> inputField.setErrorMessage(errorMsg)
                else -> inputField.setErrorMessage("")
            }
        }
    }

    override fun afterTextChanged(editable: Editable) {}
}
