/*
 * Binds a MyChallengeModel into a list item card that is 80% of the screen width, showing the
 * title, brand description, milestone section, progress and countdown label. configure is the
 * entry point. It sets texts, the background colour and the completion visibility, clears both
 * image views through imageCache, starts the new loads, and then calls makeProgressText and
 * makeDateRangeLabel. makeProgressText builds a spannable in which the goal number and the unit
 * get different fonts and sizes.
 */
package com.velvadex.android.activity.challenge.challengehome.viewholder

import android.content.res.Resources
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.util.TypedValue
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.velvadex.android.R
import com.velvadex.android.activity.challenge.model.ChallengeCountDown.CountDownType
import com.velvadex.android.activity.challenge.model.MyChallengeModel
import com.velvadex.android.common.ImageCache
import com.velvadex.android.databinding.ListItemMyChallengeBinding
import com.velvadex.android.ui.widget.CustomTypefaceSpan

class MyChallengeViewHolder(
    private val imageCache: ImageCache,
    private val binding: ListItemMyChallengeBinding,
) : RecyclerView.ViewHolder(binding.root) {


    init {
        // Same sizing rule as the friend card: a 1080 px wide display gives an 864 px card.
        val size = (Resources.getSystem().displayMetrics.widthPixels * 0.8).toInt()
        binding.myChallengeCardView.layoutParams.width = size
    }

    private fun clearImageDownloadCalls() {
        imageCache.clear(binding.myChallengeImageView)
        imageCache.clear(binding.myChallengeNextMilestoneImageView)
    }

    private fun makeDateRangeLabel(myChallengeModel: MyChallengeModel) {
        // The label is empty when there is no countdown. A timed countdown gives a plural string,
        // with countDownValue as both the quantity and the argument, and an untimed countdown
        // gives a plain string.
        val label = myChallengeModel.activeCountDownType.let {
            when (it) {
                null -> ""
                is CountDownType.Timed -> {
                    binding.myChallengeDateTextView.context.resources.getQuantityString(
                        it.pluralsRes, it.countDownValue, it.countDownValue)
                }
                is CountDownType.Untimed -> {
                    binding.myChallengeDateTextView.context.getString(it.stringRes)
                }
            }
        }

        binding.myChallengeDateTextView.text = label
    }

    private fun makeProgressText(myChallengeModel: MyChallengeModel) {
        val combinedText: String
        // A goal name resource takes precedence over goalUnit and is lowercased. With neither, the
        // unit part is empty and the text ends with the non-breaking space.
        val unitString = if (myChallengeModel.goalNameRes != null) {
            itemView.context.getString(myChallengeModel.goalNameRes).lowercase()
        } else {
            myChallengeModel.goalUnit?.rawValue ?: ""
        }
        combinedText = "${myChallengeModel.goalProgress}\u00A0$unitString"
        // The wrapper resolves the h1 and h2b font attributes from the R.style.Ua theme instead of
        // from the item view's own theme.
        val ctw = ContextThemeWrapper(binding.root.context, R.style.Ua)
        val h1 = TypedValue()
        ctw.theme.resolveAttribute(R.attr.baselayer_font_h1, h1, true)
        val h2 = TypedValue()
        ctw.theme.resolveAttribute(R.attr.baselayer_font_h2b, h2, true)
        val newH1 = ResourcesCompat.getFont(ctw, h1.resourceId)
        val newH2 = ResourcesCompat.getFont(ctw, h2.resourceId)
        val spannableString = SpannableStringBuilder(combinedText)
        spannableString.setSpan(CustomTypefaceSpan(newH1), 0,
            myChallengeModel.goalProgress.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        spannableString.setSpan(AbsoluteSizeSpan(36, true), 0,
            myChallengeModel.goalProgress.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        spannableString.setSpan(CustomTypefaceSpan(newH2), myChallengeModel.goalProgress.length,
            combinedText.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        spannableString.setSpan(AbsoluteSizeSpan(14, true), myChallengeModel.goalProgress.length,
            combinedText.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        binding.myChallengeProgressTextView.text = spannableString
    }

    fun configure(myChallengeModel: MyChallengeModel) {
        binding.myChallengeTitleTextView.text = myChallengeModel.title
        binding.myChallengeDetailTextView.text = myChallengeModel.brandDescription

        binding.myChallengeNextMilestoneSubtitle.text = myChallengeModel.nextMilestoneTitle
        binding.myChallengeBottomBackground.setBackgroundColor(
            ContextCompat.getColor(binding.root.context, myChallengeModel.milestoneColorRes))
        // A completed challenge hides both next-milestone texts and shows the completed view. An
        // uncompleted one does the reverse.
        binding.myChallengeNextMilestoneTitle.visibility = if (myChallengeModel.completed) View.GONE
            else View.VISIBLE
        binding.myChallengeNextMilestoneSubtitle.visibility = if (myChallengeModel.completed)
            View.GONE else View.VISIBLE
        binding.myChallengeCompleted.visibility = if (myChallengeModel.completed) View.VISIBLE
            else View.GONE
        // Both image views are cleared first. When brandMainImageUri is null, the main image is
        // only cleared and never loaded, while the milestone icon always gets a load call with its
        // URI.
        clearImageDownloadCalls()
        myChallengeModel.brandMainImageUri?.let {
            imageCache.loadImage(binding.myChallengeImageView, it)
        }
        imageCache.loadImage(
            binding.myChallengeNextMilestoneImageView,
            myChallengeModel.nextMilestoneIconUri
        )
        makeProgressText(myChallengeModel)
        makeDateRangeLabel(myChallengeModel)
    }

    companion object
}
