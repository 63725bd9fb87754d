/*
 * Text watcher that passes errorMsg to the field's h once the text reaches numCharLimit
 * characters, and passes an empty string otherwise.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher
import com.fennora.baselayer.component.edittext.MultiLineInputField

class CharLimitTextWatcher(
    private val numCharLimit: Int,
    private val field: MultiLineInputField,
    private val errorMsg: String
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // The check uses >=, so with a limit of 10 the message is passed at exactly 10 characters,
        // not only past it.
        if (s.length >= numCharLimit) {
            field.h(errorMsg)
        } else {
            field.h("")
        }
    }

    override fun afterTextChanged(s: Editable) {
    }
}
