/*
 * Binds one leaderboard row from a LeaderboardFriendReviewModel. ChallengeConverter builds the
 * name and progress text, and loadAvatar fills the avatar through the shared ImageCache. The
 * current user's row gets a visible card and a bold name. The click callback is passed on each
 * bind and receives the bound model.
 */
package com.velvadex.android.activity.challenge.friendchallenge.viewholder

import android.graphics.Typeface
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.velvadex.android.R
import com.velvadex.android.activity.challenge.converters.ChallengeConverter
import com.velvadex.android.activity.challenge.friendchallenge.model.LeaderboardFriendReviewModel
import com.velvadex.android.common.ImageCache
import com.velvadex.android.common.loadAvatar
import com.velvadex.android.databinding.ListItemFriendChallengeLeaderboardBinding

/**
 * View holder that represents leader board item
 *  Receive function argument which will be used as a click listener
 */
class LeaderboardViewHolder(
        private val binding: ListItemFriendChallengeLeaderboardBinding
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // Set once for the holder's life, so the avatar is always drawn clipped to the image
        // view's outline.
        binding.friendChallengeLeaderboardAvatarImageView.clipToOutline = true
    }

    fun bind(
            model: LeaderboardFriendReviewModel,
            imageCache: ImageCache,
            itemClickListener: (LeaderboardFriendReviewModel) -> Unit
    ) {
        // Both branches set visibility, because a recycled holder may still show the card from an
        // earlier current-user row.
        binding.friendChallengeLeaderboardCurrentUserCard.visibility = if (model.isCurrentUser) {
            View.VISIBLE
        } else {
            View.GONE
        }

        binding.friendChallengeLeaderboardItemRankTextView.text = model.rank

        val context = binding.root.context
        binding.friendChallengeLeaderboardItemUserNameTextView.apply {
            text = ChallengeConverter.getLeaderboardFriendReviewModelName(
                    context = context,
                    leaderboardFriendReviewModel = model
            )
            // Typeface.create keeps the current family and changes only the style; the NORMAL
            // branch undoes bold left by a recycled current-user row.
            setTypeface(Typeface.create(typeface, if (model.isCurrentUser) Typeface.BOLD else Typeface.NORMAL))
        }
        binding.friendChallengeLeaderboardItemProgressTextView.text = ChallengeConverter.getProgressDisplayData(context, model.progressDisplayData)

        // When the model has no usable avatar, loadAvatar gets avatar_run_male_80 as its default
        // drawable.
        loadAvatar(
                imageCache = imageCache,
                view = binding.friendChallengeLeaderboardAvatarImageView,
                url = model.friendImageUrl,
                defaultDrawable = R.drawable.avatar_run_male_80
        )

        // The listener is replaced on each bind, so a click always reports the model bound most
        // recently.
        itemView.setOnClickListener { itemClickListener(model) }
    }
}
