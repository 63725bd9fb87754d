/*
 * Sets a TextView's text to a string resource with a drawable placed inline after it, sitting on
 * the text baseline.
 */
package com.velvadex.android.common.util

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.velvadex.android.ui.widget.TextView
import java.util.Objects
import androidx.core.content.ContextCompat

abstract class TextViewDrawableUtil {
    companion object {
        @JvmStatic
        fun baseAlignDrawableEnd(
            context: Context,
            textView: TextView,
            @DrawableRes drawable: Int,
            @StringRes content: Int
        ) {
            // The non-breaking space keeps the image on the same line as the last word, and the
            // trailing space is the single character the image span replaces.
            val baseString =
                SpannableString(context.getString(content) + "\u00A0 ")
            val arrow: Drawable? = ContextCompat.getDrawable(context, drawable)
            arrow?.setBounds(0, 0, arrow.intrinsicWidth, arrow.intrinsicHeight)
            // Alignment 1 is ImageSpan.ALIGN_BASELINE; requireNonNull throws if the drawable could
            // not be loaded.
            baseString.setSpan(
                ImageSpan(Objects.requireNonNull<Drawable>(arrow), 1),
                baseString.length - 1,
                baseString.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            textView.setText(baseString)
        }
    }
}
