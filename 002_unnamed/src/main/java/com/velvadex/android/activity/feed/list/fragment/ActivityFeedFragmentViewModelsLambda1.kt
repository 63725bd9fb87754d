package com.velvadex.android.activity.feed.list.fragment

import androidx.fragment.app.Fragment

/**
 * Supplies the fragment itself as the owner of its view models.
 */
private class ActivityFeedFragmentViewModelsLambda1(
    private val thisViewModels: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment {
        return thisViewModels
    }
}
