package com.velvadex.android.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.core.content.res.ResourcesCompat;

/**
 * Applies the font that a widget's typeface attribute names, from its XML or its default style.
 */
public final class TypefaceHelper {

    private TypefaceHelper() {
    }

    /** The font of the type style, for text a view draws itself. */
    public static Typeface getTypefaceByStyle(Context context, FontStyle style) {
        return ResourcesCompat.getFont(context, style.fontResId);
    }

    /**
     * A widget with no typeface attribute keeps the typeface its theme gave it.
     */
    public static void updateTypefaceWidget(android.widget.TextView widget, AttributeSet attrs,
                                            int defStyleAttr, int[] styleable, int typefaceIndex) {
        TypedArray a = widget.getContext().obtainStyledAttributes(attrs, styleable, defStyleAttr, 0);
        try {
            int fontId = a.getResourceId(typefaceIndex, 0);
            if (fontId != 0) {
                Typeface typeface = ResourcesCompat.getFont(widget.getContext(), fontId);
                widget.setTypeface(typeface);
            }
        } finally {
            a.recycle();
        }
    }
}
