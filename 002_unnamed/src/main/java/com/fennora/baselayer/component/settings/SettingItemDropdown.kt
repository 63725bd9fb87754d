/*
 * A settings row whose value is picked from a Spinner inflated from item_setting_dropdown. Callers
 * supply the adapter, the selection listener and the selected position through setters that pass
 * straight to the spinner.
 */
package com.fennora.baselayer.component.settings

import android.content.Context
import android.util.AttributeSet
import android.widget.AdapterView
import android.widget.Spinner
import android.widget.SpinnerAdapter
import com.fennora.baselayer.R

/**
 * REQUIRED
 *   titleText -> the text for the title of the item - set in XML only
 */
class SettingItemDropdown(context: Context, attrs: AttributeSet?) : BaseSettingItem(context, attrs) {
    private val setting: Spinner

    override val layoutId: Int
        get() = R.layout.item_setting_dropdown

    init {
        this.setting = root.findViewById<Spinner>(R.id.setting)!!

        // A tap anywhere on the row opens the spinner's dropdown, not only a tap on the spinner
        // itself.
        setOnClickListener { setting.performClick() }
    }

    fun setAdapter(spinnerAdapter: SpinnerAdapter) {
        this.setting.adapter = spinnerAdapter
    }

    fun setOnItemSelectedListener(selectedListener: AdapterView.OnItemSelectedListener) {
        this.setting.onItemSelectedListener = selectedListener
    }

    fun setSelection(position: Int) {
        this.setting.setSelection(position)
    }
}
