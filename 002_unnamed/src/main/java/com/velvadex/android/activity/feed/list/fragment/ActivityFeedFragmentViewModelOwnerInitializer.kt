/*
 * Adapter that returns whatever owner the wrapped producer yields, calling that producer again on
 * each invocation.
 */
package com.velvadex.android.activity.feed.list.fragment

import androidx.lifecycle.ViewModelStoreOwner

private class ActivityFeedFragmentViewModelOwnerInitializer(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
