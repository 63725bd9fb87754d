package com.velvadex.android.activity.workout.edit

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Supplies the [ViewModelStore] of the owner held by [ownerDelegate].
 */
class WorkoutEditFragmentOldOwnerViewModelStore(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    /**
     * Reading ownerDelegate.value here resolves the lazy owner on first use; later calls reuse
     * that owner.
     */
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
