/*
 * Binds a MyChallengeModel whose challenge type is Friend into a list item card that is 80% of the
 * screen width. configureWithFriendChallenge fills the title, main image and date description. It
 * then calls setDateRangeLabel for the countdown label and setupUserUris for the five avatar slots
 * and the overflow count. Each avatar slot goes through setUriOnImageView, which uses the shared
 * imageCache and hides the slot when the resolved URL is null or empty.
 */
package com.velvadex.android.activity.challenge.challengehome.viewholder

import android.content.res.Resources
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.velvadex.android.activity.challenge.model.ChallengeCountDown.CountDownType
import com.velvadex.android.activity.challenge.model.ChallengeModel.ChallengeType.Friend
import com.velvadex.android.activity.challenge.model.MyChallengeModel
import com.velvadex.android.common.ImageCache
import com.velvadex.android.config.UacfSdkConfig
import com.velvadex.android.databinding.ListItemFriendChallengeBinding

class FriendChallengeViewHolder(
    private val imageCache: ImageCache,
    private val sdkConfig: UacfSdkConfig,
    private val binding: ListItemFriendChallengeBinding
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // Width comes from the system display metrics rather than the parent view, so a 1080 px
        // wide screen gives a card of (1080 * 0.8).toInt() = 864 px.
        val size = (Resources.getSystem().displayMetrics.widthPixels * 0.8).toInt()
        binding.friendChallengeCardView.layoutParams.width = size
        // Clipping each avatar to its view outline makes the outline shape set the visible edge,
        // whatever the bitmap's shape.
        binding.friendChallengeFirstAvatarImageView.clipToOutline = true
        binding.friendChallengeSecondAvatarImageView.clipToOutline = true
        binding.friendChallengeThirdAvatarImageView.clipToOutline = true
        binding.friendChallengeFourthAvatarImageView.clipToOutline = true
        binding.friendChallengeFifthAvatarImageView.clipToOutline = true
    }

    private fun setDateRangeLabel(myChallengeModel: MyChallengeModel) {
        // No active countdown gives an empty label, and an untimed countdown gives a fixed string.
        // A timed countdown uses countDownValue twice: once to choose the plural form and once as
        // the format argument, so a value of 3 picks the form for 3 and prints 3.
        val label = myChallengeModel.activeCountDownType.let {
            when (it) {
                null -> ""
                is CountDownType.Timed -> {
                    itemView.context.resources.getQuantityString(
                        it.pluralsRes,
                        it.countDownValue,
                        it.countDownValue
                    )
                }
                is CountDownType.Untimed -> {
                    itemView.context.getString(it.stringRes)
                }
            }
        }
        binding.friendChallengeListItemStartEndTextView.text = label
    }

    private fun setUriOnImageView(uri: String?, imageView: ImageView) {
        // The view goes to imageCache.clear before the URL is checked, so a recycled slot is
        // cleared even when the new URL is empty.
        imageCache.clear(imageView)
        val imageUrl = sdkConfig.getUserProfileImageUrl(uri)
        // A null URL and an empty URL both hide the slot with GONE. Only a non-empty URL is
        // loaded.
        imageView.visibility = if (imageUrl?.isNotEmpty() == true) View.VISIBLE else View.GONE
        if (!imageUrl.isNullOrEmpty()) {
            imageCache.loadImage(imageView, imageUrl)
        }
    }

    private fun setupUserUris(friendChallengeType: Friend) {
        setUriOnImageView(
            friendChallengeType.firstUserImageUri,
            binding.friendChallengeFirstAvatarImageView
        )
        setUriOnImageView(
            friendChallengeType.secondUserImageUri,
            binding.friendChallengeSecondAvatarImageView
        )
        setUriOnImageView(
            friendChallengeType.thirdUserImageUri,
            binding.friendChallengeThirdAvatarImageView
        )
        setUriOnImageView(
            friendChallengeType.fourthUserImageUri,
            binding.friendChallengeFourthAvatarImageView
        )
        setUriOnImageView(
            friendChallengeType.fifthUserImageUri,
            binding.friendChallengeFifthAvatarImageView
        )
        // The overflow label shows only when additionalUserCount is non-null, and its text is that
        // value unchanged.
        binding.friendChallengeAdditionalUserCountTextView.visibility =
            if (friendChallengeType.additionalUserCount != null) View.VISIBLE else View.GONE
        binding.friendChallengeAdditionalUserCountTextView.text =
            friendChallengeType.additionalUserCount
    }

    fun configureWithFriendChallenge(friendChallengeModel: MyChallengeModel) {
        val challengeType = friendChallengeModel.challengeType
        // Only Friend challenge types are bound. For any other type, this method changes no view.
        if (challengeType is Friend) {
            binding.friendChallengeListItemTitleTextView.text = friendChallengeModel.title

            val image = itemView.context.getDrawable(challengeType.mainImageResourceId)
            binding.friendChallengeListItemLargeImageView.setImageDrawable(image)
            val listDescriptionData = challengeType.listDescriptionData
            binding.friendChallengeListItemDescriptionTextView.text =
                itemView.context.getString(
                    listDescriptionData.typeFormatId,
                    listDescriptionData.startDateString,
                    listDescriptionData.endDateString
                )
            setDateRangeLabel(friendChallengeModel)
            setupUserUris(challengeType)
            // userRank is a string resource id. When it is null, the whole rank row is hidden and
            // the rank text is set to null.
            binding.friendChallengeListItemRankLinearLayout.visibility =
                if (challengeType.userRank != null) View.VISIBLE else View.GONE
            binding.friendChallengeListItemRankTextView.text =
                challengeType.userRank?.let { itemView.context.getString(it) }
        }
    }
}
