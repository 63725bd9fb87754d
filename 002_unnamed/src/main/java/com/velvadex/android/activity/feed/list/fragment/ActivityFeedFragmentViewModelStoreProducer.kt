/*
 * Supplies the view model store of the lazily resolved owner, resolving that owner first if
 * nothing has read it yet.
 */
package com.velvadex.android.activity.feed.list.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

private class ActivityFeedFragmentViewModelStoreProducer(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
