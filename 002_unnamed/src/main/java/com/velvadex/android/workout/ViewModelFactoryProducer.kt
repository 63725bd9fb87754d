/*
 * Picks the ViewModel factory: the owner's default factory when the resolved owner offers one,
 * otherwise the fragment's own default factory.
 */
package com.velvadex.android.workout

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelFactoryProducer(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<Any?>
) : () -> ViewModelProvider.Factory {

    /**
     * Reading the delegate forces the owner, and a value that is not a ViewModelStoreOwner throws
     * ClassCastException.
     */
    override operator fun invoke(): ViewModelProvider.Factory =
        (ownerDelegate.value as ViewModelStoreOwner).let { owner ->
            (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
        } ?: fragment.defaultViewModelProviderFactory
}
