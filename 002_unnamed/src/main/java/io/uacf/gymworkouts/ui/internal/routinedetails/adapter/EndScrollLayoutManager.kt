/*
 * A vertical list layout whose smooth scrolls always finish with the requested item at the top
 * edge. smoothScrollToPosition hands each request to a fresh TopSmoothScroller, which then drives
 * the scroll.
 */
package io.uacf.gymworkouts.ui.internal.routinedetails.adapter

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

internal class EndScrollLayoutManager(context: Context) : LinearLayoutManager(context) {

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
        val smoothScroller = TopSmoothScroller(recyclerView.context)
        smoothScroller.targetPosition = position
        startSmoothScroll(smoothScroller)
    }

    /**
     * The box bounds and the snap preference are ignored, so even an item that is already fully
     * visible still moves: a view starting at 120 px gets a dt of -120.
     */
    class TopSmoothScroller(context: Context) : LinearSmoothScroller(context) {

        // Moves the target view's start to position 0
        override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int): Int = -viewStart
    }
}
