package unnamed

import android.content.res.Resources

object ViewUtils {
    /**
     * Converts density-independent pixels to pixels on this device's screen.
     */
    fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()
}
