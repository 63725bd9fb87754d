package unnamed

import android.text.Editable
import android.text.TextWatcher

/** Hands the retyped email to the view model, which decides whether the change button is enabled. */
class TextWatcherEnableChangeButton(private val fragment: ChangeEmailFragment) : TextWatcher {
    override fun beforeTextChanged(sequence: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(sequence: CharSequence, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(editable: Editable) {
        fragment.viewModel.onRetypeEmailChanged(editable.toString())
    }
}
