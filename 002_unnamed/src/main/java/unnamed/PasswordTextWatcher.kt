/*
 * Passes the text of a watched field to the owner fragment's view model after every edit.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher
import io.uacf.thumbprint.ui.internal.password.PasswordFragment

class PasswordTextWatcher(private val owner: PasswordFragment) : TextWatcher {

    override fun afterTextChanged(s: Editable) {
        // Sends the whole current text, not just the changed span, so the view model always sees
        // the complete value.
        owner.viewModel.onPasswordChanged(s.toString())
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        // not needed
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // not needed
    }
}
