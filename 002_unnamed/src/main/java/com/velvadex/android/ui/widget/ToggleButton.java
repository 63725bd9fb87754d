package com.velvadex.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatToggleButton;

import com.velvadex.android.R;

/**
 * Custom View to support asserting proper font usage.
 * Typeface / font selection is applied as XML attribute.
 */
public class ToggleButton extends AppCompatToggleButton {

	public ToggleButton(Context context, AttributeSet attrs) {
		super(context, attrs);

		// The typeface is applied after the base toggle is built, with toggleButtonStyle as the
		// default style.
		TypefaceHelper.updateTypefaceWidget(this, attrs,
				R.attr.toggleButtonStyle, R.styleable.ToggleButton, R.styleable.ToggleButton_typeface);
	}

	public ToggleButton(Context context) {
		// Delegates with null attrs, so both constructors share one base setup.
		super(context, null);

		TypefaceHelper.updateTypefaceWidget(this, null,
				R.attr.toggleButtonStyle, R.styleable.ToggleButton, R.styleable.ToggleButton_typeface);
	}
}
