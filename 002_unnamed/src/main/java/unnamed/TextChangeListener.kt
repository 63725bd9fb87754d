/*
 * Text watcher for the change-email field. It ignores in-progress edits and, after each change,
 * passes the full text to the view model's verifyNewEmail with false.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher

class TextChangeListener(private val fragment: ChangeEmailFragment) : TextWatcher {
    override fun onTextChanged(sequence: CharSequence, start: Int, before: Int, count: Int) {
    }

    override fun beforeTextChanged(sequence: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun afterTextChanged(editable: Editable) {
        fragment.viewModel.verifyNewEmail(editable.toString(), false)
    }
}
