package com.velvadex.android.analytics

import androidx.recyclerview.widget.RecyclerView
import unnamed.FormCoachingViewHolder
import unnamed.ListItem

/**
 * A list adapter over module models whose screen opens a view tracking session while it is shown
 * (from its start to its stop) under its analytics key; no view tracking is recorded in this tree.
 */
abstract class BaseEntityListAdapter : RecyclerView.Adapter<FormCoachingViewHolder>() {

    abstract fun getItem(position: Int): ListItem

    fun startViewTrackingSession(analyticsKey: String) {
    }

    fun stopViewTrackingSession(analyticsKey: String) {
    }
}
