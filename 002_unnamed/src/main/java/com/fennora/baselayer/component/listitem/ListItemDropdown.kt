/*
 * A tap anywhere on the row opens the spinner's list, unless the spinner is disabled. The adapter,
 * the selection and the item-selected listener are passed straight through to the spinner.
 */
package com.fennora.baselayer.component.listitem

import com.fennora.baselayer.R
import android.content.Context
import android.util.AttributeSet
import android.widget.AdapterView
import android.widget.Spinner
import android.widget.SpinnerAdapter
import unnamed.BaseListItem
import unnamed.ListItemDropDownClickListener

/**
 * Row whose value is a Spinner, held in item_setting_dropdown's setting slot.
 */
class ListItemDropdown @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet?
) : BaseListItem(context, attrs) {

    private val setting: Spinner = root.findViewById<Spinner>(R.id.setting)

    init {
        // This is the default row click. setListItemDropDownClickListener replaces it, after which
        // the row no longer opens the spinner on its own.
        setOnClickListener { clickIfEnabled(this) }
    }

    override fun getLayoutId(): Int {
        return R.layout.item_setting_dropdown
    }

    fun setAdapter(adapter: SpinnerAdapter) {
        setting.apply {
            this.adapter = adapter
        }
    }

    fun setListItemDropDownClickListener(listener: ListItemDropDownClickListener) {
        setOnClickListener(listener)
        // The same listener also receives touch events on the spinner, so it must implement both
        // the click and the touch callbacks.
        setting.setOnTouchListener(listener)
    }

    fun setOnItemSelectedListener(listener: AdapterView.OnItemSelectedListener) {
        setting.onItemSelectedListener = listener
    }

    fun setSelection(selected: Int) {
        setting.setSelection(selected)
    }

    fun openDropdown() {
        setting.performClick()
    }

    companion object {
        @JvmStatic
        fun clickIfEnabled(dropdown: ListItemDropdown) {
            if(dropdown.setting.isEnabled) {
                dropdown.setting.performClick()
            }
        }
    }
}
