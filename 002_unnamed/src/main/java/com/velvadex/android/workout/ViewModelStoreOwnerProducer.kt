/*
 * Calls the owner producer and casts its result to ViewModelStoreOwner. A result of another type
 * throws ClassCastException.
 */
package com.velvadex.android.workout

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreOwnerProducer(private val ownerProducer: () -> Any?) : () -> ViewModelStoreOwner {
    override operator fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke() as ViewModelStoreOwner
    }
}
