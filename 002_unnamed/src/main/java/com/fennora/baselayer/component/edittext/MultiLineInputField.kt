package com.fennora.baselayer.component.edittext

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.fennora.baselayer.R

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
}
