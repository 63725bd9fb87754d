/*
 * Shows a label above a value with an optional icon, by inflating a row layout into itself and
 * exposing its views. The two-argument constructor inflates and binds the views. The convenience
 * constructor builds on it, then sets the label text and attaches click listeners. The setters
 * change the value text, the icon and its content description, the label, and the input type of
 * the value.
 */
package com.velvadex.android.activity.components

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.velvadex.android.R
import com.velvadex.android.activity.dialog.InternationalDigitsKeyListener
import unnamed.InlineTextWatcher
import unnamed.OnViewTouchListener

class UATextWithLabel : LinearLayout {
    private var watcher: InlineTextWatcher? = null
    val label: TextView
    val value: TextView
    val icon: ImageView
    val textContainer: View
    val view: View

    /**
     * Delegates to the two-argument constructor first, so all four views are bound before the
     * label and listeners are set here.
     */
    constructor(
        context: Context,
        labelId: Int,
        clickListener: View.OnClickListener?,
        iconClickListener: View.OnClickListener? = null,
    ) : this(context, null) {

        label.text = context.getText(labelId)
        // The value cannot take focus, and the row's click listener goes on textContainer rather
        // than on the value.
        value.isFocusable = false
        if (clickListener != null) {
            textContainer.setOnClickListener(clickListener)
        }
        if (iconClickListener != null) {
            setOnIconClickListener(iconClickListener)
        }
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        // With this layout as root, the inflated rows are attached to it and the returned view is
        // this layout itself, so the lookups below search its new children.
        view = inflate(context, R.layout.text_row_layout_new, this)
        label = view.findViewById(R.id.title)
        value = view.findViewById(R.id.subtitle)
        icon = view.findViewById(R.id.icon)
        textContainer = view.findViewById(R.id.text_container)
    }

    fun setOnViewTouchListener(onViewTouchListener: OnViewTouchListener?) {
        // No-op
    }


    fun setValueText(newValue: String) {
        // Writes only when the text differs: setting "5" over "5" does nothing, so the watcher is
        // not touched either.
        if (value.text != null && value.text.toString() != newValue) {
            // When a watcher is held, setIgnored is called on it before the text changes.
            if (watcher != null) {
                watcher!!.setIgnored()
            }
            value.text = newValue.toString()
        }
    }

    fun setIcon(iconSrc: Int) {
        icon.setImageResource(iconSrc)
        icon.visibility = VISIBLE
    }

    fun setIconContentDescription(descriptionResId: Int) {
        icon.contentDescription = context.getString(descriptionResId)
    }

    fun setIconContentDescription(description: String) {
        icon.contentDescription = description
    }

    fun hideIcon() {
        icon.visibility = GONE
    }

    fun setInputType(inputType: Int) {
        // Set before the key listener, because setInputType installs its own listener; the
        // branches below then replace it for number types.
        value.inputType = inputType
        // Matches exact types only: the number class, the decimal flag, or the number class
        // combined with the decimal flag; any other combination keeps the default key listener.
        when (inputType) {
            InputType.TYPE_CLASS_NUMBER -> value.keyListener =
                InternationalDigitsKeyListener(false, false)

            // TYPE_CLASS_NUMBER is 2 and TYPE_NUMBER_FLAG_DECIMAL is 8192, so 8192 alone and 8194
            // both reach this branch and get a second argument of true.
            InputType.TYPE_NUMBER_FLAG_DECIMAL,
            InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL -> value.keyListener =
                InternationalDigitsKeyListener(false, true)
        }
    }

    fun setOnIconClickListener(clickListener: View.OnClickListener) {
        icon.setOnClickListener(clickListener)
    }

    /**
     * Both setHint overloads write to the label, so they replace any text the constructor set from
     * labelId.
     */
    fun setHint(hint: String?) {
        label.text = hint
    }

    fun setHint(hintResId: Int) {
        label.text = context.getString(hintResId)
    }
}
