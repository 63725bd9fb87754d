/*
 * Lists leaderboard entries as LeaderboardFriendReviewModel rows, diffing them by user and by
 * content. The view holder does not receive the image cache and click callback when it is created;
 * both are passed on every bind, together with the row model.
 */
package com.velvadex.android.activity.challenge.friendchallenge.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.velvadex.android.activity.challenge.friendchallenge.model.LeaderboardFriendReviewModel
import com.velvadex.android.activity.challenge.friendchallenge.viewholder.LeaderboardViewHolder
import com.velvadex.android.common.ImageCache
import com.velvadex.android.databinding.ListItemFriendChallengeLeaderboardBinding

class LeaderboardAdapter(private val imageCache: ImageCache, private val itemClickListener: (LeaderboardFriendReviewModel) -> Unit) :
    ListAdapter<LeaderboardFriendReviewModel, LeaderboardViewHolder>(object : DiffUtil.ItemCallback<LeaderboardFriendReviewModel>() {
        override fun areItemsTheSame(
            oldItem: LeaderboardFriendReviewModel,
            newItem: LeaderboardFriendReviewModel
        ): Boolean {
            // Rows with the same userId count as one item, so any other change to that user's
            // model is updated in place rather than removed and reinserted.
            return oldItem.userId == newItem.userId
        }

        override fun areContentsTheSame(
            oldItem: LeaderboardFriendReviewModel,
            newItem: LeaderboardFriendReviewModel
        ): Boolean {
            // Relies on the model's equals; any difference it reports triggers a rebind of that
            // row.
            return oldItem == newItem
        }
    }){

    override fun onBindViewHolder(holder: LeaderboardViewHolder, position: Int) {
        getItem(position).let { friendSelection ->
            holder.bind(
                friendSelection,  imageCache, itemClickListener
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LeaderboardViewHolder {
        return LeaderboardViewHolder(
            ListItemFriendChallengeLeaderboardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }
}
