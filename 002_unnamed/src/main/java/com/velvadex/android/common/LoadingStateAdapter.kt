/*
 * Supplies the loader row for a paging list, inflating one of two layouts chosen once at
 * construction. LoadStateAdapter decides when the row appears, and binding changes nothing.
 */
package com.velvadex.android.common

import android.view.LayoutInflater
import android.view.ViewGroup
import com.velvadex.android.R
import com.velvadex.android.activity.challenge.friendchallenge.view.GenericViewHolder
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter

/**
 * Adapter which shows/hides loading indicator when page is (not) loading.
 */
class LoadingStateAdapter(
    // Selects the loader layout.
    private val loaderType: LoaderType
) : LoadStateAdapter<GenericViewHolder> () {
    enum class LoaderType {
        WIDE,
        TALL
    }

    /**
     * Binds nothing, so the inflated view looks the same for every load state that gets a row.
     */
    override fun onBindViewHolder(holder: GenericViewHolder, loadState: LoadState) {
    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): GenericViewHolder {
        // The exhaustive when needs a branch for each new LoaderType.
        val layoutResId = when (loaderType) {
            LoaderType.TALL -> R.layout.list_item_challenge_loader
            LoaderType.WIDE -> R.layout.loading_footer
        }
        return GenericViewHolder(
            LayoutInflater.from(parent.context).inflate(layoutResId, parent, false)
        )
    }
}
