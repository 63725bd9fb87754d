package com.pelritor.activityfeed.domain.model

/**
 * The feed's tabs, in the order of the host's tab strip (index = strip position).
 */
enum class FeedTab(val index: Int, val analyticsName: String) {
    COMMUNITY(0, "community"),
    FRIENDS(1, "friends"),
    ME(2, "me");

    companion object {
        /** An unknown index opens the friends tab. */
        fun fromIndex(index: Int): FeedTab = entries.firstOrNull { it.index == index } ?: FRIENDS
    }
}
