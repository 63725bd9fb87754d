/*
 * Binds a FriendSelectModel into the friend-selection layout and forwards row clicks to a
 * callback. bind sets the name, location, avatar and indicator. updateSelectionIcon can also be
 * called on its own to refresh only the indicator without rebinding the rest of the row.
 */
package com.velvadex.android.activity.challenge.friendchallenge.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.velvadex.android.activity.challenge.friendchallenge.viewmodel.FriendChallengeSelectFriendsViewModel.FriendSelectModel
import com.velvadex.android.common.ImageCache
import com.velvadex.android.common.loadAvatar
import com.velvadex.android.databinding.ListItemFriendSelectionBinding

/** View holder to represent friend selection list item.
 *
 */
class SelectFriendViewHolder(
        private val binding: ListItemFriendSelectionBinding,
        private val imageCache: ImageCache
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.friendSelectionUserAvatarImageView.clipToOutline = true
    }

    fun bind(
        friend: FriendSelectModel,
        onClickListener: () -> Unit
    ) {
        binding.friendSelectionUserNameTextView.text = friend.friendName
        binding.friendSelectionUserLocationTextView.text = friend.friendLocation

        loadAvatar(
                imageCache = imageCache,
                view = binding.friendSelectionUserAvatarImageView,
                url = friend.friendImageUrl
        )

        updateSelectionIcon(friend)
        // The callback takes no argument, so the caller's lambda must capture which friend it
        // belongs to; it is replaced on each bind.
        itemView.setOnClickListener { onClickListener() }
    }

    /** Sets the selection indicator icon for the given friend.
     *
     */
    fun updateSelectionIcon(friend: FriendSelectModel) {
        // selectionIcon is used as a drawable resource id.
        binding.friendSelectionIndicatorImageView.setImageResource(friend.selectionIcon)
    }


}
