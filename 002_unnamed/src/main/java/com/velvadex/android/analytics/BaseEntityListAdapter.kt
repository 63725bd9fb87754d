package com.velvadex.android.analytics

import androidx.recyclerview.widget.RecyclerView
import unnamed.FormCoachingViewHolder
import unnamed.ListItem

/**
 * A list adapter over module models whose screen opens a view tracking session while it is shown
 * (from its start to its stop) under its analytics key.
 */
abstract class BaseEntityListAdapter : RecyclerView.Adapter<FormCoachingViewHolder>() {

    /** The key of the open view tracking session; null when none is open. */
    var viewTrackingKey: String? = null
        private set

    abstract fun getItem(position: Int): ListItem

    fun startViewTrackingSession(analyticsKey: String) {
        viewTrackingKey = analyticsKey
    }

    fun stopViewTrackingSession(analyticsKey: String) {
        if (viewTrackingKey == analyticsKey) viewTrackingKey = null
    }
}
