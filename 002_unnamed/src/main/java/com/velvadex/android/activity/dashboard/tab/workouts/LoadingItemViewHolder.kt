/*
 * Inflates the loading_footer layout as a list row, taking layout params from the parent without
 * attaching the view to it.
 */
package com.velvadex.android.activity.dashboard.tab.workouts

import android.view.LayoutInflater
import android.view.ViewGroup

import com.velvadex.android.R
import com.velvadex.android.ui.view.BaseViewHolder

class LoadingItemViewHolder (parent: ViewGroup) : BaseViewHolder(LayoutInflater.from(parent.context)
        .inflate(R.layout.loading_footer, parent, false))
