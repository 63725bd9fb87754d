package com.velvadex.android.activity.workout.edit

import androidx.fragment.app.Fragment
import unnamed.DefaultViewModelFactory
import unnamed.HasDefaultViewModelProviderFactory
import unnamed.ViewModelStoreOwner

/**
 * Supplies the owner's default view model factory, falling back to the one of [fragment].
 */
class WorkoutEditFragmentOldOwnerViewModelFactory(
    private val fragment: Fragment,
    private val ownerDelegate: unnamed.Lazy<ViewModelStoreOwner>
) : () -> DefaultViewModelFactory {
    /**
     * Owners that lack HasDefaultViewModelProviderFactory fall back to the fragment's own default
     * factory, so a factory is always returned.
     */
    override fun invoke(): DefaultViewModelFactory = 
        (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
}
