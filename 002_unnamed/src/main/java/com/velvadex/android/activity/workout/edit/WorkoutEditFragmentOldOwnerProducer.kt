/*
 * Adapts an owner lambda into a function class; each invoke() calls ownerProducer again, and the
 * owner is never cached here.
 */
package com.velvadex.android.activity.workout.edit

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Supplies the [ViewModelStoreOwner] given by [ownerProducer].
 */
class WorkoutEditFragmentOldOwnerProducer(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
