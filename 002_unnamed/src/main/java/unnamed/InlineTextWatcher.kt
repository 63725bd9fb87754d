package unnamed

import android.text.Editable
import android.text.TextWatcher

/**
 * Text watcher of the workout edit screen's fields: each change of the text, unless empty, goes to
 * [handleTextChange]; [setIgnored] makes it skip the next change (a change the screen makes itself).
 */
abstract class InlineTextWatcher : TextWatcher {

    var ignored = false

    fun setIgnored() {
        ignored = true
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(editable: Editable) {
        val text: String = editable.toString()
        // An ignored change, or an empty one, resets the flag and goes no further.
        if (ignored || text.isEmpty()) {
            ignored = false
            return
        }
        handleTextChange(text)
    }

    abstract fun handleTextChange(text: String)
}
