/*
 * Material exposed-dropdown field: a TextInputLayout wrapping an AutoCompleteTextView whose list
 * comes either from a string-array attribute or from setItems. XML attributes set the hint, the
 * border colour and the hint colour, and inputFieldHint is required. A selection is reported
 * through a DropdownItemClickListener built from this view and the caller's callback. Each popup
 * row can also take an automation id and content description from the list given to
 * setMenuItemAutomationIds.
 */
package com.fennora.baselayer.component.listitem

import com.fennora.baselayer.R
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Filter
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.textfield.TextInputLayout
import unnamed.Checks
import androidx.core.content.ContextCompat
import unnamed.DropdownItemClickListener
import unnamed.IdentifiableView

class ListItemDropdownMenu(
    context: Context, attributeSet: AttributeSet?
) : ConstraintLayout(context, attributeSet), IdentifiableView {
    private val autoCompleteTextView: AutoCompleteTextView
    private val textInputLayout: TextInputLayout
    /**
     * Ids for popup rows, indexed by position. The list is read each time a row view is built, so
     * a new list takes effect the next time rows are drawn.
     */
    private var menuItemIds: List<Int> = emptyList()
    private var textFieldHintText: String
    init {
        LayoutInflater.from(context).inflate(R.layout.list_item_dropdown, this, true)
        autoCompleteTextView = findViewById(R.id.listItemDropdownAutoCompleteTextView)
        textInputLayout = findViewById(R.id.listItemDropdownTextInputLayout)

        val attributes = context.obtainStyledAttributes(
            attributeSet, R.styleable.ListItemDropdownMenu
        )
        val inputFieldHint = attributes.getResourceId(
            R.styleable.ListItemDropdownMenu_inputFieldHint,
            0
        )
        // Colour attributes are read as resource ids, not as colour values, and are applied only
        // when set (id above 0). The border uses a single colour, while the hint uses a
        // ColorStateList so it can vary by state.
        val inputFieldBorderColor = attributes.getResourceId(
            R.styleable.ListItemDropdownMenu_inputFieldBorderColor,
            0
        )
        val inputFieldHintColor = attributes.getResourceId(
            R.styleable.ListItemDropdownMenu_inputFieldHintColor,
            0
        )
        val dropdownArray = attributes.getResourceId(
            R.styleable.ListItemDropdownMenu_dropdownArrayResource,
            0
        )
        if(inputFieldHint == 0){
            Checks.fail("inputFieldHint must be implemented")
        }
        textFieldHintText =  resources.getString(inputFieldHint)
        attributes.recycle()

        if (inputFieldHint > 0) {
            textInputLayout.hint = context.getString(inputFieldHint)
        }
        if (inputFieldBorderColor > 0) {
            textInputLayout.boxStrokeColor =
                context.resources.getColor(inputFieldBorderColor, context.theme)
        }
        if (inputFieldHintColor > 0) {
            textInputLayout.setHintTextColor(
                ContextCompat.getColorStateList(
                    context,
                    inputFieldHintColor
                )
            )
        }
        // Items from the string array use the same row layout and MenuAdapter as setItems, so
        // lists defined in XML and lists set in code render alike.
        if (dropdownArray > 0) {
            val layoutId = R.layout.list_item_dropdown_menu
            val items = resources.getStringArray(dropdownArray).asList()
            autoCompleteTextView.setAdapter(MenuAdapter(context, layoutId, items))
        }
    }

    /**
     * The id goes on the inner text field, not on this layout, so a lookup by that id finds the
     * field.
     */
    override fun assignId(id:Int) {
        autoCompleteTextView.id = id
    }

    /**
     * selectedIndex must be null or a valid index into items. The text is set with filtering off,
     * so the preselection neither filters nor opens the popup. The callback is rebound on every
     * call.
     */
    fun setItems(items: List<String>, selectedIndex: Int?, selectionCallback: (Int?) -> Unit) {
        autoCompleteTextView.setAdapter(MenuAdapter(context, R.layout.list_item_dropdown_menu, items))
        if (selectedIndex != null) {
            autoCompleteTextView.setText(items[selectedIndex],false)
        }
        setSelectionCallback(selectionCallback)
    }

    fun setDropdownHeight(dropdownHeight: Int?) {
        // Passing null restores WRAP_CONTENT, so the popup sizes itself to its rows.
        autoCompleteTextView.dropDownHeight = dropdownHeight ?: ViewGroup.LayoutParams.WRAP_CONTENT
    }

    fun setError(error: String?) {
        if (error == null) {
            textInputLayout.error = null
            // Besides clearing the message, this switches error display off. A non-null message
            // turns error display back on through the error setter.
            textInputLayout.isErrorEnabled = false
        } else {
            textInputLayout.error = error
        }
    }

    fun setMenuItemAutomationIds(ids: List<Int>) {
        menuItemIds = ids
    }

    fun setSelection(selection: Int?) {
        val adapter = autoCompleteTextView.adapter
        if (selection != null && adapter != null) {
            // The item is cast to String, so this expects an adapter of strings such as the
            // MenuAdapter built here. A null selection, or no adapter at all, clears the field.
            autoCompleteTextView.setText(adapter.getItem(selection) as String, false)
        } else {
           autoCompleteTextView.setText(null, false)
        }
    }

    fun setSelectionCallback(selectionCallback: (Int?) -> Unit) {
        autoCompleteTextView.setOnItemClickListener(
            DropdownItemClickListener(
                this, selectionCallback
            )
        )
    }

    inner class MenuAdapter<T>(context: Context, resource: Int, val list: List<T>) :
        ArrayAdapter<T?>(context, resource, list) {

        override fun getFilter(): Filter {
            return ItemsFilter<T>(this)
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            return super.getView(position, convertView, parent).apply {
                // For example, with ids [10, 11] and three items, rows 0 and 1 get ids 10 and 11
                // and row 2 gets NO_ID. The item's text also becomes the row's content
                // description.
                id = getMenuItemIds(this@ListItemDropdownMenu).getOrNull(position) ?: View.NO_ID
                contentDescription = getItem(position)?.toString()
            }
        }

    }

    companion object {
        @JvmStatic
        fun clearFocusAndSelect(menu: ListItemDropdownMenu, selectionCallback: (Int?) -> Unit, index: Int){
            // Focus is cleared before the callback runs, so the callback sees the field unfocused.
            menu.autoCompleteTextView.clearFocus()
            selectionCallback(index)
        }

        @JvmStatic
        fun getMenuItemIds(menu: ListItemDropdownMenu): List<Int> = menu.menuItemIds
    }
}
