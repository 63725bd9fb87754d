package com.velvadex.android.activity.workout.edit

import unnamed.CreationExtras
import unnamed.EmptyCreationExtras
import unnamed.HasDefaultViewModelProviderFactory
import unnamed.ViewModelStoreOwner

/**
 * Supplies the [CreationExtras] from [extrasProducer] if it gives any, else the
 * owner's default ones, else empty extras.
 */
class WorkoutEditFragmentOldOwnerCreationExtras(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: unnamed.Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    /**
     * Extras given by extrasProducer win; the owner is only resolved when the producer is absent
     * or returns null.
     */
    override fun invoke(): CreationExtras = (extrasProducer?.invoke()) ?: run {
        val owner = ownerDelegate.value
        // Owners without a default factory yield empty extras instead of failing.
        if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras
        else EmptyCreationExtras.INSTANCE
    }
}
