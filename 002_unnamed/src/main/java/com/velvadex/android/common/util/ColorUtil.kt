/*
 * Resolves a color integer for an attribute, either from the context's current theme or from a
 * given style resource.
 */
package com.velvadex.android.common.util

import android.content.Context
import android.util.TypedValue

abstract class ColorUtil {
    companion object {
        // Gets the "real" color instead of resourceId from attr
        @JvmStatic
        fun getColorFromAttribute(context: Context, attr: Int): Int {
            val typedValue = TypedValue()
            context.theme.resolveAttribute(attr, typedValue, true)
            return typedValue.data
        }

        @JvmStatic
        fun getColorFromStyleAttribute(context: Context, styleRes: Int, attr: Int): Int {
            val a = context.obtainStyledAttributes(styleRes, intArrayOf(attr))
            // Index 0 is the only requested attribute; if the style does not define it, the attr
            // id itself is returned as the fallback.
            val color = a.getColor(0, attr)

            a.recycle()
            return color
        }
    }
}
