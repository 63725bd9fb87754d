package com.velvadex.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.velvadex.android.R;

/**
 * Custom View to support asserting proper font usage.
 * Typeface / font selection is applied as XML attribute.
 */
public class EditText extends AppCompatEditText {

    public EditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The typeface is read from the XML attributes, with editTextStyle as the default style.
        TypefaceHelper.updateTypefaceWidget(this, attrs,
                R.attr.editTextStyle, R.styleable.TextView, R.styleable.TextView_typeface);
    }

    public EditText(Context context) {
        super(context);

        // With no attributes, only the theme's editTextStyle can supply a typeface.
        TypefaceHelper.updateTypefaceWidget(this, null,
                R.attr.editTextStyle, R.styleable.TextView, R.styleable.TextView_typeface);
    }
}
