/*
 * Watches a text input and, when an edit leaves just a single '.', removes that dot and moves the
 * cursor to the end; each change is then passed to the callback. The previous text is kept in a
 * companion field, so all instances share it. An edit that makes non-empty text longer skips the
 * dot check.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher
import com.google.android.material.textfield.TextInputEditText

class LeadingDotTextWatcher(private val selectedEditText: TextInputEditText, private val callback: (TextInputEditText, Editable?) -> Unit) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            beforeText = s.toString()
    }
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        s?.let {
            val text  = s.toString()
            if (beforeText.length > 0 && beforeText.length < s.toString().length) {

            } else {
                if (s.length == 1) {
                    if (s[text.length-1] == '.'){
                        selectedEditText.setText(s.subSequence(0,text.length-1).toString())
                        selectedEditText.setSelection(selectedEditText.text?.length?:0)
                    }
                }
            }

            callback(selectedEditText,s)
        }
    }

    companion object {
        private var beforeText: String = ""
    }
}
