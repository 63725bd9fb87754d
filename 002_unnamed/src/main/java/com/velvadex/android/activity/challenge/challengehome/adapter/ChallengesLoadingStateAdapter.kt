/*
 * Supplies the loading row that Paging shows beside a challenge list. The row is inflated from one
 * of two static layouts, picked by the loader type given at construction.
 */
package com.velvadex.android.activity.challenge.challengehome.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import com.velvadex.android.R
import com.velvadex.android.activity.challenge.friendchallenge.view.GenericViewHolder

class ChallengesLoadingStateAdapter(private val loaderType: LoaderType = LoaderType.TALL) :
    LoadStateAdapter<GenericViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): GenericViewHolder {
        // The layout depends only on loaderType and ignores loadState. Because this when has no
        // else branch, any new LoaderType value needs its own layout here.
        val layoutId = when (loaderType) {
            LoaderType.TALL -> R.layout.list_item_challenge_loader
            LoaderType.WIDE -> R.layout.loading_footer
        }
        // Passing false keeps the view unattached so the RecyclerView can add it itself.
        return GenericViewHolder(
            LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        )
    }

    override fun onBindViewHolder(holder: GenericViewHolder, loadState: LoadState) {
        // No binding needed for the static loader layouts
    }

    enum class LoaderType {
        WIDE, TALL
    }
}
