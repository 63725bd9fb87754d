package com.velvadex.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.velvadex.android.R;

/**
 * Custom View to support asserting proper font usage.
 * Typeface / font selection is applied as XML attribute.
 */
public class TextInputEditText extends com.google.android.material.textfield.TextInputEditText {
    public TextInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The typeface is read from the TextInputEditText styleable, with editTextStyle as the
        // default style.
        TypefaceHelper.updateTypefaceWidget(this, attrs,
                R.attr.editTextStyle, R.styleable.TextInputEditText, R.styleable.TextInputEditText_typeface);
    }

    public TextInputEditText(Context context) {
        super(context);

        // With no attributes, only the theme's editTextStyle can supply a typeface.
        TypefaceHelper.updateTypefaceWidget(this, null,
                R.attr.editTextStyle, R.styleable.TextInputEditText, R.styleable.TextInputEditText_typeface);
    }
}
