/*
 * Chooses the view model factory: the owner's default factory when the owner provides one,
 * otherwise the fragment's own default factory.
 */
package com.velvadex.android.activity.feed.list.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

private class ActivityFeedFragmentViewModelFactoryProducer(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading the Lazy resolves the owner on first use, and later calls get that same owner.
        val owner = ownerDelegate.value
        return if (owner is HasDefaultViewModelProviderFactory) 
            owner.defaultViewModelProviderFactory 
        else 
            fragment.defaultViewModelProviderFactory
    }
}
