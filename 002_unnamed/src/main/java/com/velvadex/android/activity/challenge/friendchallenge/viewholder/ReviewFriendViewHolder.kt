/*
 * Shows a friend's name, location and avatar in the shared friend-selection layout for review,
 * where no selection is offered and no click listener is set.
 */
package com.velvadex.android.activity.challenge.friendchallenge.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.velvadex.android.activity.challenge.friendchallenge.model.FriendReviewModel
import com.velvadex.android.common.ImageCache
import com.velvadex.android.common.loadAvatar
import com.velvadex.android.databinding.ListItemFriendSelectionBinding

/** View holder to represent friend selection list item. No click action is expected.
 *
 */
class ReviewFriendViewHolder(
        private val binding: ListItemFriendSelectionBinding,
        private val imageCache: ImageCache
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.friendSelectionUserAvatarImageView.clipToOutline = true
        // The selection indicator is hidden once, here. bind never touches it, so it stays hidden
        // when the holder is recycled.
        binding.friendSelectionIndicatorImageView.visibility = View.GONE
    }

    fun bind(friend: FriendReviewModel) {
        binding.friendSelectionUserNameTextView.text = friend.friendName
        binding.friendSelectionUserLocationTextView.text = friend.friendLocation

        loadAvatar(
                imageCache = imageCache,
                view = binding.friendSelectionUserAvatarImageView,
                url = friend.friendImageUrl
        )
    }

}
