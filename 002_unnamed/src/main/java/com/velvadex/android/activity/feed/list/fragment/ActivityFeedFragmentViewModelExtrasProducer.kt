/*
 * Supplies CreationExtras when a view model is created, preferring the caller's producer and
 * otherwise falling back to the owner's default extras.
 */
package com.velvadex.android.activity.feed.list.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

private class ActivityFeedFragmentViewModelExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val extras = extrasProducer?.invoke()
        if (extras != null) {
            return extras
        }
        // This point is reached only when the producer is absent or returns null, so the owner is
        // resolved only then; an owner without default factory support yields
        // CreationExtras.Empty.
        val owner = ownerDelegate.value
        
        return if (owner is HasDefaultViewModelProviderFactory)
            owner.defaultViewModelCreationExtras
        else
            CreationExtras.Empty
    }
}
