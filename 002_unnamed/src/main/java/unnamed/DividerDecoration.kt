/*
 * A list decoration that paints one drawable strip under the rows, spanning the list's width
 * between its left and right padding.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws the given divider below every row of a vertical list but the last.
 */
class DividerDecoration(private val divider: Drawable) : RecyclerView.ItemDecoration() {
    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        // Only the laid-out children are visited, and the last one is skipped. Three visible rows
        // get two dividers, and one or zero rows get none.
        for (i in 0 until parent.childCount - 1) {
            val child = parent.getChildAt(i)
            // The strip begins under the row's bottom margin and is as tall as the drawable's
            // intrinsic height.
            val top = child.bottom + (child.layoutParams as RecyclerView.LayoutParams).bottomMargin
            divider.setBounds(left, top, right, top + divider.intrinsicHeight)
            divider.draw(canvas)
        }
    }
}
