/*
 * Sends each text change to the search fragment's view model as the new query; the before and
 * after callbacks do nothing.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher
import io.uacf.gymworkouts.ui.internal.activitysearch.ActivitySearchFragment

internal class SearchTextWatcher(private val fragment: ActivitySearchFragment) : TextWatcher {

    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
        // A null sequence is sent as the string null.
        fragment.viewModel.onQueryChanged(sequence.toString())
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // no-op
    }

    override fun afterTextChanged(sequence: Editable?) {
        // no-op
    }
}
