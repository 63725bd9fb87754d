package com.velvadex.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.velvadex.android.R;

/**
 * Custom View to support asserting proper font usage.
 * Typeface / font selection is applied as XML attribute.
 */
public class TextView extends AppCompatTextView {

	public TextView(Context context, AttributeSet attrs) {
		super(context, attrs);

		// The typeface is resolved from XML attributes after super, with textViewStyle as the
		// fallback style.
		TypefaceHelper.updateTypefaceWidget(this, attrs,
						R.attr.textViewStyle, R.styleable.TextView, R.styleable.TextView_typeface);
	}

	public TextView(Context context) {
		super(context);

		// With no attributes, the theme's textViewStyle alone decides the typeface.
		TypefaceHelper.updateTypefaceWidget(this, null,
						R.attr.textViewStyle, R.styleable.TextView, R.styleable.TextView_typeface);
	}
}
