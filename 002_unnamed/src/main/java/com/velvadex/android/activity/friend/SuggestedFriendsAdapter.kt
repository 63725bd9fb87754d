package com.velvadex.android.activity.friend

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.velvadex.android.activity.friend.model.FriendItemUserModel
import com.velvadex.android.common.ImageCache
import com.velvadex.android.databinding.FriendItemBinding
import com.velvadex.android.activity.friend.FriendSearchItemListener as FriendSearchListener

class SuggestedFriendsAdapter(
    private val listener: FriendSearchListener,
    private val imageLoader: ImageCache
) : ListAdapter<FriendItemUserModel, FriendSearchItemViewHolder>(
    diffCallback
) {

    /**
     * getItem on a ListAdapter does not return null for a valid position, so the elvis return only
     * guards the nullable type.
     */
    override fun onBindViewHolder(holder: FriendSearchItemViewHolder, position: Int) {
        val item = getItem(position) ?: return
        holder.bind(item)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): FriendSearchItemViewHolder {
        return FriendItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ).let {
            FriendSearchItemViewHolder(
                it,
                listener,
                imageLoader
            )
        }
    }

    companion object {
        private val diffCallback = object :
            DiffUtil.ItemCallback<FriendItemUserModel>() {
            // Identity rather than userRef, so a rebuilt model for the same user counts as a new
            // item and is removed and reinserted instead of updated in place.
            override fun areItemsTheSame(
                oldItem: FriendItemUserModel,
                newItem: FriendItemUserModel
            ): Boolean =
                oldItem === newItem

            // Data class equality covers every constructor field, including isPendingInvite; the
            // format objects have no equals, so a rebuilt model never matches.
            override fun areContentsTheSame(
                oldItem: FriendItemUserModel,
                newItem: FriendItemUserModel
            ): Boolean =
                oldItem == newItem

        }
    }
}
