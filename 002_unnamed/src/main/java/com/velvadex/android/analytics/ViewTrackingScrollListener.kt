package com.velvadex.android.analytics

import androidx.recyclerview.widget.RecyclerView

/**
 * Follows a list's scrolling under the screen's analytics key; no view tracking is recorded in this tree.
 */
class ViewTrackingScrollListener(analyticsKey: String) : RecyclerView.OnScrollListener()
