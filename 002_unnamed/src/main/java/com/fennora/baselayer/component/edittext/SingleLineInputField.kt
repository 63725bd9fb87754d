/*
 * A custom view that wraps a Material TextInputLayout and its TextInputEditText, inflated into
 * itself in init. Its label and hint strings come from two required XML attributes. The hint shows
 * in the layout until focus, when the focus listener swaps in the label. It swaps back when focus
 * leaves an empty field, unless alwaysShowLabel has set labelAlwaysAppear. setErrorText drives the
 * error area, and setCharacterLimit's watcher calls it on every edit; setValueText calls
 * setIgnored on the registered inline watcher before writing.
 */
package com.fennora.baselayer.component.edittext

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.fennora.baselayer.R
import unnamed.IdentifiableView
import unnamed.InlineTextWatcher

class SingleLineInputField(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs), IdentifiableView {

    /**
     * Only alwaysShowLabel sets this; once true, focus loss and keepPlaceholderText leave the
     * layout hint as the label.
     */
    var labelAlwaysAppear: Boolean = false

    var defaultLabelText: String? = null
    var textFieldHintText: String? = null

    var textInputLayout: TextInputLayout? = null
    var textInputEditText: TextInputEditText? = null

    public fun alwaysShowLabel() {
        // With the expanded hint off, the hint stays floated as a label even while the field is
        // empty.
        textInputLayout?.setExpandedHintEnabled(false)
        labelAlwaysAppear = true
        textInputLayout?.setHint(defaultLabelText)
        textInputEditText?.setHint(textFieldHintText)
    }

    public fun keepPlaceholderText() {
        // This writes the hint as real content, so textFieldInput then returns the hint string.
        textInputEditText?.setText(textFieldHintText)
        if (!labelAlwaysAppear) {
            textInputLayout?.setHint(defaultLabelText)
        }
    }

    public fun setCharacterLimit(numCharLimit: Int, errorMsg: String?) {

        // Setting this array replaces any filters set before with a single length filter, so input
        // beyond numCharLimit is cut.
        val fArray = arrayOfNulls<InputFilter>(1)
        fArray[0] = InputFilter.LengthFilter(numCharLimit)

        textInputEditText?.setFilters(fArray)
        // Each call adds another watcher, and watchers from earlier calls stay attached.
        textInputEditText?.addTextChangedListener(object : TextWatcher {

            override fun onTextChanged(
                s: CharSequence, start: Int, before: Int,
                count: Int,
            ) {

                // Since the filter caps the length, the error appears on reaching the limit: with
                // a limit of 10, the tenth character shows errorMsg, and deleting back to 9 sends
                // an empty message.
                if (s.length >= numCharLimit) {
                    setErrorText(errorMsg, true)
                } else {
                    // An empty string is not null, so setErrorText takes its non-null branch.
                    setErrorText("", true)
                }
            }

            override fun beforeTextChanged(
                s: CharSequence, start: Int, count: Int,
                after: Int
            ) {
            }

            override fun afterTextChanged(s: Editable) {
            }
        })
    }

    public fun setErrorText(errorMsg: String?, hideAlertIcon: Boolean) {
        // Null clears the message and disables the error area; any non-null message, even an empty
        // one, enables it.
        if (errorMsg != null) {
            textInputLayout?.error = errorMsg
            textInputLayout?.isErrorEnabled = true
        } else {
            textInputLayout?.error = null
            textInputLayout?.isErrorEnabled = false
        }

        // False leaves whatever error icon is already set.
        if (hideAlertIcon) {
            textInputLayout?.setErrorIconDrawable(null)
        }
    }

    public fun setFrameColor(@ColorRes frameColor: Int) {
        // A zero id is skipped; the same resource colours both the box stroke and the hint.
        if (frameColor > 0) {
            textInputLayout?.setBoxStrokeColor(resources.getColor(frameColor))
            textInputLayout?.setHintTextColor(AppCompatResources.getColorStateList(context, frameColor))
        }
    }

    public fun setTextFieldHint(text: String?) {
        textFieldHintText = text
        // This sets the layout hint, which the focus listener replaces with the label on the next
        // focus gain.
        textInputLayout?.hint = textFieldHintText
    }

    init {
        val layoutInflater = LayoutInflater.from(context)
        layoutInflater.inflate(R.layout.single_line_input_field, this, true)

        val array = context.obtainStyledAttributes(attrs, R.styleable.SingleLineInputField)
        val textFieldHint = array.getResourceId(R.styleable.SingleLineInputField_inputFieldHint, 0)
        val frameColor = array.getResourceId(R.styleable.SingleLineInputField_inputFieldBorderColor, 0)
        val hintColor = array.getResourceId(R.styleable.SingleLineInputField_inputFieldHintColor, 0)
        val label = array.getResourceId(R.styleable.SingleLineInputField_labelText, 0)

        // Both attributes must be given in XML, or init throws IllegalArgumentException; the
        // colour attributes may be absent and read as 0.
        require(label != 0) { "labelText must be implemented" }
        require(textFieldHint != 0) { "inputFieldHint must be implemented" }
        defaultLabelText = resources.getString(label)
        textFieldHintText = resources.getString(textFieldHint)

        // The typed array is recycled once all values are read; the ids above stay valid.
        array.recycle()

        textInputLayout = findViewById(R.id.til)
        textInputEditText = findViewById(R.id.tet)
        // After the require above, this is always non-zero, so the field starts showing the hint
        // text.
        if (textFieldHint > 0) {
            textInputLayout?.hint = context.getString(textFieldHint)
        }

        if (frameColor > 0) {
            textInputLayout?.setBoxStrokeColor(context.resources.getColor(frameColor))
        }

        if (hintColor > 0) {
            textInputLayout?.setHintTextColor(AppCompatResources.getColorStateList(context, hintColor))
        }

        textInputEditText?.onFocusChangeListener = TextFieldFocusListener()
    }

    // Shows the label while focused; restores the hint when focus leaves an empty field.
    private inner class TextFieldFocusListener : View.OnFocusChangeListener {
        override fun onFocusChange(v: View, hasFocus: Boolean) {
            if (hasFocus) {
                textInputLayout?.hint = defaultLabelText
            } else {
                // Null only when the edit text was not found in the inflated layout.
                val length = textInputEditText?.length()
                if (length != null && length <= 0 && !labelAlwaysAppear) {
                    textInputLayout?.hint = textFieldHintText
                }
            }
        }
    }

    public fun setLabel(text: String?) {
        // Only stores the text; the layout shows it at the next focus gain.
        this.defaultLabelText = text
    }

    public fun getLabel(): String? = defaultLabelText

    public fun getTextFieldHint(): String? = textFieldHintText

    /**
     * Reads the edit text anew on every access.
     */
    public val textFieldInput: String get() = textInputEditText?.text.toString()

    public fun setPlaceholderTextWatcher(listener: TextWatcher) {
        textInputEditText?.addTextChangedListener(listener)
    }

    private var inlineTextWatcher: InlineTextWatcher? = null

    /** The watcher that gets the user's edits; setValueText's own changes skip it. */
    public fun setInlineTextWatcher(watcher: InlineTextWatcher) {
        inlineTextWatcher = watcher
        textInputEditText?.addTextChangedListener(watcher)
    }

    /** Puts the text in the field (cursor at its end) unless it is there already. */
    public fun setValueText(text: String?) {
        // Returning early on equal text avoids firing watchers and moving the cursor for no
        // change.
        if (textInputEditText?.text?.toString() == text) return
        inlineTextWatcher?.setIgnored()
        textInputEditText?.setText(text)
        // A null text puts the cursor at 0.
        textInputEditText?.setSelection(text?.length ?: 0)
    }

    /** No floating label: the hint text stands in the edit text itself. */
    public fun hideLabel() {
        textInputLayout?.isHintEnabled = false
        textInputEditText?.hint = textFieldHintText
    }

    /** An end icon that clears the text. */
    public fun setClear() {
        textInputLayout?.endIconMode = TextInputLayout.END_ICON_CLEAR_TEXT
    }

    /**
     * Gives the id to the inner edit text, not to this layout; with an id of its own it keeps its saved text.
     */
    override fun assignId(id: Int) {
        textInputEditText?.id = id
        textInputEditText?.isSaveEnabled = true
    }
}
