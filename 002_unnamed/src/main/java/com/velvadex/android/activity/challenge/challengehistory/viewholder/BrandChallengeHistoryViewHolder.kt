/*
 * Binds one brand challenge history entry into a RecyclerView row: title, description, hero image,
 * up to four milestone icons, an extra-milestone count, a goal line and a no-milestones label. The
 * adapter must call configure on every bind. It first calls imageCache.clear on all five image
 * views and then starts new loads, so loads are cleared before new ones begin. The click listener
 * is also replaced on each bind.
 */
package com.velvadex.android.activity.challenge.challengehistory.viewholder

import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.velvadex.android.R
import com.velvadex.android.activity.challenge.model.MyHistoryChallengeModel
import com.velvadex.android.common.ImageCache
import com.velvadex.android.databinding.ListItemBrandChallengeHistoryBinding

class BrandChallengeHistoryViewHolder(
    private val imageCache: ImageCache,
    private val binding: ListItemBrandChallengeHistoryBinding
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // Makes the hero image clip its drawn content to the view's outline, so the image follows
        // the outline shape set for that view.
        binding.challengeHistoryItemHeroImageView.clipToOutline = true
    }

    private fun clearImageLoads() {
        imageCache.clear(binding.challengeHistoryItemHeroImageView)
        imageCache.clear(binding.challengeHistoryItemFirstIconImageView)
        imageCache.clear(binding.challengeHistoryItemSecondIconImageView)
        imageCache.clear(binding.challengeHistoryItemThirdIconImageView)
        imageCache.clear(binding.challengeHistoryItemFourthIconImageView)
    }

    /**
     * The view is hidden when the URI is null or empty. Only null skips loadImage, so an empty
     * string still reaches the cache while the view stays hidden.
     */
    private fun loadImageUriIntoImageViewIfAble(imageUri: String?, imageView: ImageView) {
        imageView.isVisible = !imageUri.isNullOrEmpty()
        imageUri?.let { imageCache.loadImage(imageView, it) }
    }

    fun configure(myHistoryChallengeModel: MyHistoryChallengeModel, onClickCallBack: () -> Unit) {
        itemView.setOnClickListener { onClickCallBack() }
        clearImageLoads()
        binding.challengeHistoryItemTitleTextView.text = myHistoryChallengeModel.title
        binding.challengeHistoryItemDescriptionTextView.text = myHistoryChallengeModel.brandDescription
        // The hero view is never hidden. With a null URI nothing new is loaded after the clear
        // above.
        myHistoryChallengeModel.brandMainImageUri?.let {
            imageCache.loadImage(binding.challengeHistoryItemHeroImageView, it)
        }

        loadImageUriIntoImageViewIfAble(
            myHistoryChallengeModel.firstCompletedMilestoneIconUri,
            binding.challengeHistoryItemFirstIconImageView
        )
        loadImageUriIntoImageViewIfAble(
            myHistoryChallengeModel.secondCompletedMilestoneIconUri,
            binding.challengeHistoryItemSecondIconImageView)
        loadImageUriIntoImageViewIfAble(
            myHistoryChallengeModel.thirdCompletedMilestoneIconUri,
            binding.challengeHistoryItemThirdIconImageView)
        loadImageUriIntoImageViewIfAble(
            myHistoryChallengeModel.fourthCompletedMilestoneIconUri,
            binding.challengeHistoryItemFourthIconImageView)

        // A null count gives empty text here, and the next statement hides the view, so the label
        // shows only when a count exists.
        binding.challengeHistoryItemAdditionalMilestoneTextView.text = myHistoryChallengeModel.additionalCompletedMilestoneCount

        binding.challengeHistoryItemAdditionalMilestoneTextView.isVisible = myHistoryChallengeModel.additionalCompletedMilestoneCount != null

        // The unit comes from the first available source: the goalNameRes string in lowercase (for
        // example "Steps" becomes "steps"), then goalUnit.rawValue, then an empty string. The
        // result is formatted together with goalProgress.
        binding.challengeHistoryItemGoalTextView.text = itemView.context.getString(
            R.string.challenge_history_list_item_goal_format,
            myHistoryChallengeModel.goalProgress,
            myHistoryChallengeModel.goalNameRes?.let {
                itemView.context.getString(it)
            }?.lowercase()
                ?: myHistoryChallengeModel.goalUnit?.rawValue ?: ""
        )

        // This label's visibility follows the model flag directly and does not depend on the icon
        // views above.
        binding.challengeHistoryNoMilestoneTextView.isVisible =
            myHistoryChallengeModel.noMilestonesCompleted
    }
}
