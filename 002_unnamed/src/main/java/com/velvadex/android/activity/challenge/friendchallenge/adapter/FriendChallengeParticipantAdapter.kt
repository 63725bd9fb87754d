/*
 * Feeds a RecyclerView from a list of ParticipationRow values that mixes section headers and
 * friend rows. The ListAdapter diffs each submitted list with the callback below. getItemViewType
 * turns each row's type into a view type, and onCreateViewHolder picks the holder class from that
 * view type. onBindViewHolder then hands the matching row data to the holder. The shared
 * ImageCache goes only to friend holders.
 */
package com.velvadex.android.activity.challenge.friendchallenge.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.velvadex.android.activity.challenge.friendchallenge.viewholder.FriendChallengeParticipantSectionHeaderViewHolder
import com.velvadex.android.activity.challenge.friendchallenge.viewholder.ReviewFriendViewHolder
import com.velvadex.android.activity.challenge.friendchallenge.viewmodel.ParticipationRowFriend
import com.velvadex.android.activity.challenge.friendchallenge.viewmodel.ParticipationRowSectionTitle
import unnamed.ParticipationRow
import com.velvadex.android.activity.challenge.friendchallenge.viewmodel.ParticipationRowParticipationType
import com.velvadex.android.common.ImageCache
import com.velvadex.android.databinding.ListItemFriendChallengeParticipantSectionHeaderBinding
import com.velvadex.android.databinding.ListItemFriendSelectionBinding

/**
 * Shows two row kinds, section headers and friends; each row's ParticipationRowParticipationType rawValue is used
 * as the RecyclerView view type.
 */
class FriendChallengeParticipantAdapter(private val imageCache: ImageCache) :
    ListAdapter<ParticipationRow, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<ParticipationRow>() {
        /**
         * Rows of different kinds never match. Two section titles match only when they hold the
         * very same title object, because === is reference identity and equal but separate strings
         * count as different rows. Two friend rows match when their friendReviewModel values are
         * equal.
         */
        override fun areItemsTheSame(oldItem: ParticipationRow, newItem: ParticipationRow): Boolean {
            return if (oldItem is ParticipationRowSectionTitle && newItem is ParticipationRowSectionTitle) {
                oldItem.title === newItem.title
            } else if (oldItem is ParticipationRowFriend && newItem is ParticipationRowFriend) {
                return oldItem.friendReviewModel == newItem.friendReviewModel
            } else {
                false
            }
        }

        /**
         * Uses the same tests as areItemsTheSame, so any pair judged to be the same item is also
         * judged unchanged and DiffUtil sends no content-change update for it.
         */
        override fun areContentsTheSame(oldItem: ParticipationRow, newItem: ParticipationRow): Boolean {
            return if (oldItem is ParticipationRowSectionTitle && newItem is ParticipationRowSectionTitle) {
                oldItem.title === newItem.title
            } else if (oldItem is ParticipationRowFriend && newItem is ParticipationRowFriend) {
                 oldItem.friendReviewModel == newItem.friendReviewModel
            } else {
                false
            }
        }
    }) {

    override fun getItemViewType(position: Int): Int {
        // Falls back to the section-title view type when the row or its type is null, so such a
        // row is drawn with a header holder.
        return getItem(position)?.type?.rawValue ?: ParticipationRowParticipationType.SECTION_TITLE.rawValue
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Binds only when the holder kind and the row kind agree; with a mismatched pair, nothing
        // is bound at this position.
        if (holder is ReviewFriendViewHolder) {
            (getItem(position) as? ParticipationRowFriend)?.let {
                holder.bind(it.friendReviewModel)
            }
        } else if (holder is FriendChallengeParticipantSectionHeaderViewHolder) {
            (getItem(position) as? ParticipationRowSectionTitle)?.let {
                holder.bind(it)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only the FRIEND view type gets a friend holder; every other value, including the
        // section-title fallback, gets a header holder.
        return if (viewType == ParticipationRowParticipationType.FRIEND.rawValue) {
            ReviewFriendViewHolder(
                ListItemFriendSelectionBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                imageCache
            )
        } else {
            FriendChallengeParticipantSectionHeaderViewHolder(
                ListItemFriendChallengeParticipantSectionHeaderBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )
        }
    }
}
