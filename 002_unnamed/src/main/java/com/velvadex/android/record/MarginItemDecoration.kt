package com.velvadex.android.record

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces the items of a horizontal list: every item but the first gets a margin on its left.
 */
class MarginItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.left = Math.round(MARGIN_DP * view.resources.displayMetrics.density)
        }
    }

    private companion object {
        const val MARGIN_DP = 8f
    }
}
