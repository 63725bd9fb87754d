package unnamed

import android.content.res.Resources
import kotlin.math.roundToInt

/**
 * Density-independent pixels to screen pixels on this device.
 */
object DimensionConverter {
    @JvmStatic
    fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()
}
