/*
 * Shows selectable friends and reports taps through the supplied callback. Each full bind gives
 * the holder a click lambda that passes back the model at that position. reloadRowForFriend sends
 * a payload, so the payload-aware bind refreshes only the selection icon.
 */
package com.velvadex.android.activity.challenge.friendchallenge.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.velvadex.android.activity.challenge.friendchallenge.viewholder.SelectFriendViewHolder
import com.velvadex.android.activity.challenge.friendchallenge.viewmodel.FriendChallengeSelectFriendsViewModel.FriendSelectModel
import com.velvadex.android.common.ImageCache
import com.velvadex.android.databinding.ListItemFriendSelectionBinding

class FriendChallengeSelectFriendAdapter(private val imageCache: ImageCache, private val onItemClickListener: (FriendSelectModel) -> Unit) :
    ListAdapter<FriendSelectModel, SelectFriendViewHolder>(object : DiffUtil.ItemCallback<FriendSelectModel>() {
    override fun areItemsTheSame(
        oldItem: FriendSelectModel,
        newItem: FriendSelectModel
    ): Boolean {
        // Items match only when they are the same object, so a list rebuilt with new but equal
        // models is diffed as removals and insertions.
        return oldItem === newItem
    }

    override fun areContentsTheSame(
        oldItem: FriendSelectModel,
        newItem: FriendSelectModel
    ): Boolean {
        return oldItem == newItem
    }
}){

    override fun onBindViewHolder(holder: SelectFriendViewHolder, position: Int) {
        getItem(position).let { friendSelection ->
            holder.bind(friendSelection) {
                onItemClickListener(friendSelection)
            }
        }
    }

    // Any non-empty payload list takes the icon-only path. An empty list goes to super, which by
    // RecyclerView's default calls the two-argument full bind.
    override fun onBindViewHolder(holder: SelectFriendViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isNotEmpty()) {
            getItem(position).let { friendSelection ->
                holder.updateSelectionIcon(friendSelection)
            }
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectFriendViewHolder {
        return SelectFriendViewHolder(
            ListItemFriendSelectionBinding.inflate(LayoutInflater.from(parent.context), parent, false), imageCache)
    }

    fun reloadRowForFriend(position: Int) {
        // Passes the position as the payload only so that the payload list is non-empty. For
        // example, reloadRowForFriend(3) reaches the three-argument bind with payloads [3], and
        // only updateSelectionIcon runs.
        notifyItemChanged(position, position)
    }
}
