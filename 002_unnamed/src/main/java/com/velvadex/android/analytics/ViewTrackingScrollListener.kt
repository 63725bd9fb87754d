package com.velvadex.android.analytics

import androidx.recyclerview.widget.RecyclerView

/**
 * Follows a list's scrolling under the screen's analytics key: it counts the scrolls that came to
 * rest.
 */
class ViewTrackingScrollListener(val analyticsKey: String) : RecyclerView.OnScrollListener() {

    var settledScrolls = 0
        private set

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) settledScrolls++
    }
}
