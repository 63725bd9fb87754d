/*
 * Reads one style resource through three attribute sets and packs the values into a text style
 * object. The three typed arrays are recycled in finally, so they are released even when a read
 * throws.
 */
package unnamed

import android.content.Context
import io.uacf.gymworkouts.ui.config.ui.UacfTextStyle
import androidx.appcompat.R
import unnamed.R.color as ColorRes

open class UacfTextStyleFactory {
    companion object {
        fun createTextStyle(context: Context, styleId: Int): UacfTextStyle {
            val textAppearance = context.obtainStyledAttributes(styleId, R.styleable.TextAppearance)
            val branded = context.obtainStyledAttributes(styleId, R.styleable.ViewBackgroundHelper)
            val aCIV = context.obtainStyledAttributes(styleId, R.styleable.AppCompatImageView)
            try {
                // Missing entries fall back to defaults: background and font to -1, src and size
                // to 0, color to the header text color resource, and all-caps to false.
                val imageLeft = branded.getResourceId(R.styleable.ViewBackgroundHelper_android_background, -1)
                val imageTop = aCIV.getResourceId(R.styleable.AppCompatImageView_android_src, 0)
                val fgColor = textAppearance.getResourceId(R.styleable.TextAppearance_android_textColor,
                                                           ColorRes.mfp_header_text_color)
                // getDimension gives pixels, and the fraction is cut off, so 14.7 becomes 14.
                val fontSize = textAppearance.getDimension(R.styleable.TextAppearance_android_textSize, 0f).toInt()
                val font = textAppearance.getResourceId(R.styleable.TextAppearance_android_fontFamily, -1)
                val textAlign = textAppearance.getBoolean(R.styleable.TextAppearance_textAllCaps, false)
                return UacfTextStyle(imageLeft, font, fgColor, imageTop, fontSize, textAlign)
            } finally {
                textAppearance.recycle()
                branded.recycle()
                aCIV.recycle()
            }
        }
    }
}
