package com.velvadex.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.velvadex.android.R;

/**
 * Custom View to support asserting proper font usage.
 * Typeface / font selection is applied as XML attribute.
 */
public class RadioButton  extends AppCompatRadioButton {

	public RadioButton(Context context, AttributeSet attrs){
		super(context, attrs);

		// The typeface is applied after super, once the widget's own attributes are read, and
		// falls back to the textViewStyle default.
		TypefaceHelper.updateTypefaceWidget(this, attrs,
						R.attr.textViewStyle, R.styleable.TextView, R.styleable.TextView_typeface);
	}

	public RadioButton(Context context){
		super(context);

		// With no attributes, only the theme's textViewStyle can supply a typeface.
		TypefaceHelper.updateTypefaceWidget(this, null,
						R.attr.textViewStyle, R.styleable.TextView, R.styleable.TextView_typeface);
	}
}
