/*
 * Producer that returns the fragment it was constructed with on every call.
 */
package com.velvadex.android.activity.feed.list.fragment

import androidx.fragment.app.Fragment

private class ActivityFeedFragmentViewModelOwnerProducer(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
