package com.velvadex.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.velvadex.android.R;

/**
 * Custom View to support asserting proper font usage.
 * Typeface / font selection is applied as XML attribute.
 */
public class CheckBox extends AppCompatCheckBox {

    public CheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The typeface is read from the XML attributes, with checkboxStyle as the default style.
        TypefaceHelper.updateTypefaceWidget(this, attrs,
                R.attr.checkboxStyle, R.styleable.TextView, R.styleable.TextView_typeface);
    }

    public CheckBox(Context context) {
        super(context);

        // With no attributes, only the theme's checkboxStyle can supply a typeface.
        TypefaceHelper.updateTypefaceWidget(this, null,
                R.attr.checkboxStyle, R.styleable.TextView, R.styleable.TextView_typeface);
    }
}
