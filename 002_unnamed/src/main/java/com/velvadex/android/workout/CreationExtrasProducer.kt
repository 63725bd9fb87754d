/*
 * Supplies CreationExtras for a lazily created ViewModel: an explicit producer's result first,
 * then the owner's default extras, then CreationExtras.Empty.
 */
package com.velvadex.android.workout

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class CreationExtrasProducer(
    private val extrasProducer: (() -> Any?)?,
    private val ownerDelegate: Lazy<Any?>
) : () -> CreationExtras {

    override operator fun invoke(): CreationExtras {
        val extrasProducer = extrasProducer
        // The owner delegate is resolved only when the producer is null or returns null. A
        // non-CreationExtras result throws ClassCastException.
        return extrasProducer?.invoke() as CreationExtras?
            ?: (ownerDelegate.value as ViewModelStoreOwner).let { owner ->
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            }
            ?: CreationExtras.Empty
    }
}
