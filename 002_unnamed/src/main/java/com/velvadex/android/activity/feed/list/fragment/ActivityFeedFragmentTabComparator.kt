/*
 * Orders feed tabs by ascending index; two tabs with equal indexes compare as equal and return 0.
 */
package com.velvadex.android.activity.feed.list.fragment

import com.pelritor.activityfeed.domain.model.FeedTab

private class ActivityFeedFragmentTabComparator : Comparator<FeedTab> {
    override fun compare(
        firstTab: FeedTab,
        SecondTab: FeedTab
    ): Int {
        return compareValues(firstTab.index, SecondTab.index)
    }
}
