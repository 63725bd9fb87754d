/*
 * Returns the store of the lazily resolved owner, forcing the delegate and casting it to
 * ViewModelStoreOwner.
 */
package com.velvadex.android.workout

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreProducer(private val ownerDelegate: Lazy<Any?>) : () -> ViewModelStore {
    override operator fun invoke(): ViewModelStore {
        return (ownerDelegate.value as ViewModelStoreOwner).viewModelStore
    }
}
