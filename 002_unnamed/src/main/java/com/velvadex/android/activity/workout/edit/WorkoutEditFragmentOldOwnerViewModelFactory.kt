package com.velvadex.android.activity.workout.edit

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Supplies the owner's default view model factory, falling back to the one of [fragment].
 */
class WorkoutEditFragmentOldOwnerViewModelFactory(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    /**
     * Owners that lack HasDefaultViewModelProviderFactory fall back to the fragment's own default
     * factory, so a factory is always returned.
     */
    override fun invoke(): ViewModelProvider.Factory = 
        (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
}
