/*
 * Displays a list of FriendReviewModel items in a RecyclerView, with each row inflated from the
 * friend selection layout and bound by ReviewFriendViewHolder. New lists go in through
 * ListAdapter's submitList, which diffs them against the current list using the callback below.
 * One ImageCache instance is shared by every holder.
 */
package com.velvadex.android.activity.challenge.friendchallenge.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.velvadex.android.activity.challenge.friendchallenge.model.FriendReviewModel
import com.velvadex.android.activity.challenge.friendchallenge.viewholder.ReviewFriendViewHolder
import com.velvadex.android.common.ImageCache
import com.velvadex.android.databinding.ListItemFriendSelectionBinding

class FriendChallengeReviewFriendsAdapter constructor(
    private val imageCache: ImageCache,
) : ListAdapter<FriendReviewModel, ReviewFriendViewHolder>(
    object : DiffUtil.ItemCallback<FriendReviewModel>() {
        /**
         * Item identity is full equality, so an item whose fields change is seen as a removal plus
         * an insertion, not an in-place update.
         */
        override fun areItemsTheSame(
            oldItem: FriendReviewModel,
            newItem: FriendReviewModel
        ): Boolean = oldItem == newItem

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(
            oldItem: FriendReviewModel,
            newItem: FriendReviewModel
        ): Boolean = oldItem == newItem
    }
) {
    override fun onBindViewHolder(holder: ReviewFriendViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReviewFriendViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so the row's layout params resolve against it.
        val binding = ListItemFriendSelectionBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ReviewFriendViewHolder(binding, imageCache)
    }
}
