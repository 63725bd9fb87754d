package com.fennora.baselayer.component.edittext

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.doOnTextChanged
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.fennora.baselayer.R
import unnamed.InlineTextWatcher

/**
 * A text field of several lines (SingleLineInputField's sibling): inflates its own layout on
 * construction.
 */
class MultiLineInputField(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    var textInputLayout: TextInputLayout? = null
    var textInputEditText: TextInputEditText? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.multi_line_input_field, this, true)
        textInputLayout = findViewById(R.id.til)
        textInputEditText = findViewById(R.id.tet)
    }

    /** Makes the field take sentences that wrap onto new lines. */
    fun setupInputField() {
        textInputEditText?.inputType =
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
    }

    /** The field grows from [minLines] up to [maxLines] lines, then scrolls. */
    fun setLineLimits(minLines: Int, maxLines: Int) {
        textInputEditText?.minLines = minLines
        textInputEditText?.maxLines = maxLines
    }

    fun setMinMaxLines(minLines: Int, maxLines: Int) = setLineLimits(minLines, maxLines)

    /** No floating label: the edit text carries the hint itself. */
    fun hideLabel() {
        textInputLayout?.isHintEnabled = false
    }

    /** Caps the text at [numCharLimit] characters; [errorMsg] shows while the field is full. */
    fun setCharacterLimit(numCharLimit: Int, errorMsg: String?) {
        textInputEditText?.filters = arrayOf(InputFilter.LengthFilter(numCharLimit))
        textInputEditText?.doOnTextChanged { s, _, _, _ ->
            textInputLayout?.error = if ((s?.length ?: 0) >= numCharLimit) errorMsg else null
        }
    }

    private var inlineTextWatcher: InlineTextWatcher? = null

    /** The watcher that gets the user's edits; setValueText's own changes skip it. */
    fun setInlineTextWatcher(watcher: InlineTextWatcher) {
        inlineTextWatcher = watcher
        textInputEditText?.addTextChangedListener(watcher)
    }

    /** Puts the text in the field (cursor at its end) unless it is there already. */
    fun setValueText(text: String?) {
        if (textInputEditText?.text?.toString() == text) return
        inlineTextWatcher?.setIgnored()
        textInputEditText?.setText(text)
        textInputEditText?.setSelection(text?.length ?: 0)
    }

    /** Shows [errorMsg] under the field; an empty or null message clears it. */
    fun setErrorMessage(errorMsg: String?) {
        textInputLayout?.error = if (errorMsg.isNullOrEmpty()) null else errorMsg
    }
}
