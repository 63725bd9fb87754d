/*
 * Builds a SizedTransformation for any request, sized by the larger of the display's pixel width
 * and height, with one SizedCache passed in both positions. Instances compare equal and hash by
 * their Context alone.
 */
package unnamed

import android.content.Context

internal class ScreenSizeFactory(private val context: Context) : ImageSizeProvider {
    override fun provide(@Suppress("UNUSED_PARAMETER") request: Request): Any {
        val displayMetrics = context.resources.displayMetrics
        // For example, a 1080×2400 display gives 2400 in either orientation.
        val dimension = Math.max(displayMetrics.widthPixels, displayMetrics.heightPixels)
        val sharedSizedCache = SizedCache(dimension)
        return SizedTransformation(sharedSizedCache, sharedSizedCache)
    }

    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other is ScreenSizeFactory) {
                val other1 = other
                if (this.context == other1.context) {
                    return true
                }
            }

            return false
        } else {
            return true
        }
    }

    override fun hashCode(): Int {
        return context.hashCode()
    }
}
