/*
 * Syncs a dropdown field with focus: it forwards the flag, reapplies the presenter's state, and
 * swaps the text between the typed filter and the selected label. On gaining focus it rebinds any
 * pending item, opens the list and adds a layout listener.
 */
package unnamed

import android.view.View

class DropdownFocusListener(
    val model: OptionArrayAdapter,
    val focusHandler: FocusCallbacks,
    private val presenter: ListItem2
) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        focusHandler.onFocusChange(hasFocus)

        presenter.applyState(presenter.state.current(), true)
        presenter.refresh()

        // While the field has focus, show the typed filter text and reapply the filter
        if (presenter.dropdown.hasFocus()) {
            // The text is set without triggering filtering, and the filter is rerun explicitly
            // only when there is filter text.
            presenter.dropdown.setText(model.filterText ?: "", false)
            if (!model.filterText.isNullOrEmpty()) {
                OptionFilter(model).filter(model.filterText)
            }
        } else {

            // Show selected value on focus lost
            presenter.dropdown.setText(model.currentSelectedOption.label, false)

            // Filters with null only when some options are hidden.
            if (model.visibleItems.size != model.originalItems.size) {
                OptionFilter(model).filter(null)
            }
        }

        if (hasFocus) {
            if (ListItem2.pendingItem(focusHandler) != null) {
                presenter.bind(model.currentSelectedOption, model, focusHandler)
            }

            presenter.dropdown.showDropDown()

            val dropDownList = presenter.dropdown
            dropDownList.viewTreeObserver.addOnGlobalLayoutListener(TaggedListener(5.toByte(), dropDownList))
        }
    }
}
