/*
 * Binds a friend challenge history row. configureWithfriendMyHistoryChallengeModel only acts when
 * the model's challengeType is Friend. It then sets the click listener, title, hero image resource
 * and date-range description, and passes the rank to setUserFinishedTextViewRank. That method
 * places the rank text in a format string and sets it in the barlow_bold font with a
 * CustomTypefaceSpan.
 */
package com.velvadex.android.activity.challenge.challengehistory.viewholder

import android.text.SpannableStringBuilder
import android.text.Spanned
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.velvadex.android.R
import com.velvadex.android.activity.challenge.model.ChallengeModel
import com.velvadex.android.activity.challenge.model.MyHistoryChallengeModel
import com.velvadex.android.databinding.ListItemFriendChallengeHistoryBinding
import com.velvadex.android.ui.widget.CustomTypefaceSpan

class FriendChallengeHistoryViewHolder(
    private val binding: ListItemFriendChallengeHistoryBinding,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * userRank is a string resource id resolved through getString, not a rank number. When it is
     * null the text view's text is set to null.
     */
    private fun setUserFinishedTextViewRank(userRank: Int?) {
        val context =
            binding.root.context
        val userFinishedTextView = binding.challengeHistoryFriendItemUserFinishedTextView
        userFinishedTextView.text = userRank?.let {
            val rankString = context.getString(userRank)
            val placementText = context.getString(R.string.friend_challenge_list_item_user_finished_format, rankString)
            // The span is placed at the first occurrence of the rank text. For example, "1st" in
            // "You finished 1st" covers indices 13 to 16.
            val startRankSeparatorIndex = placementText.indexOf(rankString)
            val barlowTypeface = ResourcesCompat.getFont(context, R.font.barlow_bold)

            SpannableStringBuilder(placementText).apply {
                // With EXCLUSIVE_INCLUSIVE, text inserted right after the rank also takes the
                // typeface, but text inserted before it does not.
                setSpan(
                    CustomTypefaceSpan(barlowTypeface),
                    startRankSeparatorIndex,
                    startRankSeparatorIndex + rankString.length,
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                )
            }
        }
    }

    fun configureWithfriendMyHistoryChallengeModel(
        friendMyHistoryChallengeModel: MyHistoryChallengeModel,
        onClickCallback: () -> Unit
    ) {
        (friendMyHistoryChallengeModel.challengeType as? ChallengeModel.ChallengeType.Friend)?.let {
            // For any non-Friend type this whole block is skipped. The row then keeps its earlier
            // listener, texts and image.
            itemView.setOnClickListener { onClickCallback() }
            val context = binding.root.context
            binding.challengeHistoryFriendItemTitleTextView.text = friendMyHistoryChallengeModel.title
            binding.challengeHistoryFriendItemHeroImageView.setImageResource(it.smallImageResourceId)
            val listItemData = it.listDescriptionData
            // The format resource receives the start date string first and the end date string
            // second.
            binding.challengeHistoryFriendItemDescriptionTextView.text =
                context.getString(listItemData.typeFormatId, listItemData.startDateString, listItemData.endDateString)

            setUserFinishedTextViewRank(it.userRank)
        }
    }
}
