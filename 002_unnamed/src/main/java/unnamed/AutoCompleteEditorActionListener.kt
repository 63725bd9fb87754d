package unnamed

import android.view.KeyEvent
import android.widget.TextView

/**
 * A [TextView.OnEditorActionListener] for the autocomplete field of [presenter]. If the user has typed something while
 * the suggestion popup shows a real match, the matching option (or else the first visible one) is selected. The done
 * callback of [callbacks] is always invoked.
 */
class AutoCompleteEditorActionListener(
        private val state: OptionArrayAdapter,
        private val callbacks: SelectItem,
        private val presenter: ListItem2) :
        TextView.OnEditorActionListener {

    override fun onEditorAction(editText: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        val autoCompleteTextView = presenter.autoCompleteView
        // If user has typed text into the box and the first visible option isn't the no-matches option.
        if (!autoCompleteTextView.text.isNullOrEmpty() &&
                autoCompleteTextView.isPopupShowing &&
                state.visibleItems.isNotEmpty() &&
                state.visibleItems[0].label != state.noMatchesOption.label) {
            val bestOption = state.visibleItems[0]
            // An option matching the callbacks wins; the first visible item is only the fallback.
            val matchingOption = ListItem2.matchingOption(callbacks)
            presenter.selectOption(matchingOption ?: bestOption, state, callbacks)
        }
        callbacks.onDone.invoke()
        // Returning false leaves the action unconsumed, so the TextView's default handling still
        // runs after onDone.
        return false
    }
}
