/*
 * Button subclass that applies a typeface through TypefaceHelper in both constructors, after the
 * AppCompat setup. Each call passes the buttonStyle attribute and the Button styleable with its
 * typeface index.
 */
package com.velvadex.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.velvadex.android.R;

public class Button extends AppCompatButton {

    /**
     * This constructor has no attribute set, so the helper is given null attributes.
     */
    public Button(Context context) {
        super(context);

        TypefaceHelper.updateTypefaceWidget(this, null, R.attr.buttonStyle, R.styleable.Button,
                R.styleable.Button_typeface);
    }

    public Button(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypefaceHelper.updateTypefaceWidget(this, attrs, R.attr.buttonStyle, R.styleable.Button,
                R.styleable.Button_typeface);
    }

}
