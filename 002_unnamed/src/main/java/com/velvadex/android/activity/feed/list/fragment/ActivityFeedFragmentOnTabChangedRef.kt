/*
 * Function object that hands each tab it receives straight to the fragment's onTabChanged.
 */
package com.velvadex.android.activity.feed.list.fragment

import com.pelritor.activityfeed.domain.model.FeedTab

private class ActivityFeedFragmentOnTabChangedRef(
    private val fragment: ActivityFeedFragment
) : (FeedTab) -> Unit {
    override fun invoke(tab: FeedTab) {
        fragment.onTabChanged(tab)
    }
}
