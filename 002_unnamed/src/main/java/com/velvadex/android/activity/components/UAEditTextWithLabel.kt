/*
 * Wraps a Material text field: the XML constructor inflates edit_row_layout_new into this layout
 * and exposes its TextInputLayout as label and its TextInputEditText as value. The other
 * constructors chain down to it, so inflation always happens before a hint, input type, watcher or
 * click listener is set. Box stroke widths are captured at construction so the default and focused
 * appearance methods can switch between them. setValueText flags the optional InlineTextWatcher
 * before programmatic edits.
 */
package com.velvadex.android.activity.components

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.velvadex.android.R
import com.velvadex.android.activity.dialog.InternationalDigitsKeyListener
import com.velvadex.android.common.util.ColorUtil
import androidx.appcompat.view.ContextThemeWrapper
import unnamed.InlineTextWatcher

class UAEditTextWithLabel : LinearLayout {

    val view: View
    val label: TextInputLayout
    val value: TextInputEditText
    private val strokeWidth : Int
    private val strokeWidthFocused : Int

    private var watcher : InlineTextWatcher? = null
    /**
     * Guards setUnitText so the unit is appended to the hint at most once.
     */
    private var isUnitTextSet: Boolean = false

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        view = View.inflate(context, R.layout.edit_row_layout_new, this)
        label = view.findViewById(R.id.input_layout_name)
        value = view.findViewById(R.id.input_name)

        // Captured from the inflated layout before any appearance change, so both appearance
        // methods can restore them later.
        strokeWidth = label.boxStrokeWidth
        strokeWidthFocused = label.boxStrokeWidthFocused
    }

    constructor(
        context: Context,
        labelId: Int,
        inputType: Int,
        watcher: InlineTextWatcher?
    ) : this(context, labelId, inputType) {
        // The delegated constructor runs first, so the hint and input type are already set when
        // the watcher is registered.
        this.watcher = watcher
        label.isExpandedHintEnabled = false
        value.addTextChangedListener(this.watcher)
    }

    constructor(context: Context, labelId: Int, inputType: Int) : this(context, null) {
        label.hint = context.getText(labelId)
        setInputType(inputType)
    }

    constructor(context: Context, labelId: Int, clickListener: OnClickListener?) : this(context, null) {
        label.isExpandedHintEnabled = false
        // The field cannot take focus for typing, so taps go to clickListener instead.
        value.isFocusable = false
        label.hint = context.getText(labelId)
        value.setOnClickListener(clickListener)
    }

    fun setFocusChangeListener(listener : OnFocusChangeListener) {
        value.onFocusChangeListener = listener
    }

    fun setHint(hint: String?) {
        label.hint = hint
    }

    fun setHint(hintResId: Int) {
        label.hint = context.getString(hintResId)
    }

    fun setInputType(inputType: Int) {
        value.inputType = inputType

        // Only exact matches get a digits listener: the number class, the decimal flag, or the
        // number class with the decimal flag; other combined flags keep the default listener.
        when (inputType) {
            InputType.TYPE_CLASS_NUMBER -> value.keyListener =
                InternationalDigitsKeyListener(false, false)
            InputType.TYPE_NUMBER_FLAG_DECIMAL,
            InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL -> value.keyListener =
                InternationalDigitsKeyListener(false, true)
        }
    }

    fun setValueText(newValue: String?) {
        // Nothing happens when the text already equals newValue, so the watcher sees no change and
        // the cursor stays where it is.
        if (value.text != null) {
            if (value.text.toString() != newValue) {
                // Called right before setText, so the watcher's ignore flag is already set when
                // the change from this call arrives.
                watcher?.setIgnored()
                value.setText(newValue)
                // Moves the cursor to the end; skipped for null, which setText turns into empty
                // text.
                newValue?.let { value.setSelection(it.length) }
            }
        }
    }

    fun setUnitText(unitText: String) {
        if (!isUnitTextSet) {
            // Example: hint "Weight" and unit "kg" give "Weight (kg)"; later calls change nothing,
            // even with another unit.
            label.hint = "${label.hint} ($unitText)"
            isUnitTextSet = true
        }
    }

    fun setDefaultBoxAppearance() {
        // Colors are resolved through a wrapper using the Ua style, so they follow that theme
        // rather than the host activity's.
        label.boxStrokeWidth = strokeWidth
        label.setBoxStrokeColor(ColorUtil.getColorFromAttribute(ContextThemeWrapper(context,
            R.style.Ua), R.attr.baselayer_foreground_secondary))
    }

    fun setFocusedBoxAppearance() {
        label.boxStrokeWidth = strokeWidthFocused
        label.setBoxStrokeColor(ColorUtil.getColorFromAttribute(ContextThemeWrapper(context,
            R.style.Ua), R.attr.baselayer_foreground_primary))
    }

    fun setErrorText(errorText: String?) {
        // Sets the error on the edit text itself, not on the TextInputLayout; null clears it.
        value.error = errorText
    }

    fun setEditFieldHint(newValue: String?) {
        // Null is ignored and the previous hint is kept; setSuffixText below treats null the same
        // way.
        if (newValue != null)
            value.hint = newValue
    }

    fun setSuffixText (text: String?) {
        if (text != null) {
            label.suffixText = text
        }
    }
}
