/*
 * Extends ListItem with a second text view for a value that is shown only when it has something to
 * display. The value can come from the valueText XML attribute during construction or from the
 * setters afterwards.
 */
package com.fennora.baselayer.component.listitem

import com.fennora.baselayer.R
import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes

/**
 * Simple ListItem that supports a sub text value.
 */
open class ListItemValue(context: Context, attrs: AttributeSet?) : ListItem(context, attrs) {
    val value: TextView
    override fun getLayoutId(): Int {
        return R.layout.list_item_value
    }

    var subValueText: String?
        get() = value.text.toString()
        set(text) {
            value.setText(text)
            // Null or empty text hides the view with GONE, so it takes no layout space, and any
            // other text shows it.
            value.setVisibility(if (text != null && text.length != 0) View.VISIBLE else View.GONE)
        }

    /**
     * Sets the value text.
     *
     * @param stringId The resId for the value text.
     */
    fun setValueText(@StringRes stringId: Int) {
        value.setText(stringId)
        // Unlike subValueText, this always shows the view, even when the string resource is empty.
        value.setVisibility(View.VISIBLE)
    }

    init {
        value = root.findViewById<TextView>(R.id.value)!!
        value.setVisibility(View.GONE)
        val attrArray: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.ListItemValue)
        val valueTextId: Int = attrArray.getResourceId(R.styleable.ListItemValue_valueText, 0)
        // A resource id of 0 means the attribute was not set, so the view stays hidden.
        if (valueTextId > 0) {
            value.setText(valueTextId)
            value.setVisibility(View.VISIBLE)
        }
        attrArray.recycle()
    }
}
