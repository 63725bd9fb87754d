package unnamed

import android.content.Context
import io.uacf.gymworkouts.ui.config.ui.UacfTextStyle
import androidx.appcompat.R.styleable as StyleableAttrs2
import unnamed.R.color as ColorRes

open class UacfTextStyleFactory {
    companion object {
        /**
         * Builds a text style from one style resource by reading three attribute sets.
         */
        fun createTextStyle(context: Context, styleId: Int): UacfTextStyle {
            val textAppearance = context.obtainStyledAttributes(styleId, StyleableAttrs2.TextAppearance)
            val branded = context.obtainStyledAttributes(styleId, StyleableAttrs2.ViewBackgroundHelper)
            val aCIV = context.obtainStyledAttributes(styleId, StyleableAttrs2.AppCompatImageView)
            // The finally block recycles all three typed arrays even when a read throws.
            try {
                // Missing attributes fall back to -1 or 0 here, or to the header text color.
                val imageLeft = branded.getResourceId(StyleableAttrs2.ViewBackgroundHelper_android_background, -1)
                val imageTop = aCIV.getResourceId(StyleableAttrs2.AppCompatImageView_android_src, 0)
                val fgColor = textAppearance.getResourceId(StyleableAttrs2.TextAppearance_android_textColor,
                                                           ColorRes.mfp_header_text_color)
                // Text size is read in pixels and truncated, so 14.7f becomes 14.
                val fontSize = textAppearance.getDimension(StyleableAttrs2.TextAppearance_android_textSize, 0f).toInt()
                val font = textAppearance.getResourceId(StyleableAttrs2.TextAppearance_android_fontFamily, -1)
                val textAlign = textAppearance.getBoolean(StyleableAttrs2.TextAppearance_textAllCaps, false)
                return UacfTextStyle(imageLeft, font, fgColor, imageTop, fontSize, textAlign)
            } finally {
                textAppearance.recycle()
                branded.recycle()
                aCIV.recycle()
            }
        }
    }
}
