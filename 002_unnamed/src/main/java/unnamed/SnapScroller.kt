package unnamed

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

class SnapScroller(context: Context) : LinearSmoothScroller(context) {
    /**
     * Ignores snapPreference and always centres the child within the box. For a box of 0..100 and
     * a child of 10..30, this returns 50 - 20 = 30.
     */
    override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int): Int {
        // Calculate the center of the parent view (boxStart and boxEnd)
        val viewCenter = boxStart + (boxEnd - boxStart) / 2

        // Calculate the center of the child view (viewStart and viewEnd)
        val childCenter = viewStart + (viewEnd - viewStart) / 2

        // Return the parent view's center minus the child view's center
        return (viewCenter - childCenter)
    }
}
