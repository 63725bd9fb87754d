/*
 * Renders a challenge history section header. The part of the title that matches sectionYear is
 * styled with ChallengesHistoryYearStyle, and the rest keeps the text view's own style.
 */
package com.velvadex.android.activity.challenge.challengehistory.viewholder

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.TextAppearanceSpan
import androidx.recyclerview.widget.RecyclerView
import com.velvadex.android.R
import com.velvadex.android.activity.challenge.challengehistory.viewmodel.ChallengeHistoryListItem.SectionTitle
import com.velvadex.android.databinding.ListItemChallengeHistorySectionHeaderBinding

class ChallengeHistorySectionViewHolder(
    private val binding: ListItemChallengeHistorySectionHeaderBinding
) : RecyclerView.ViewHolder(binding.root) {

    private fun getFormattedTitleFromSectionTitle(sectionTitle: SectionTitle): SpannableStringBuilder {
        // fullTitle must contain sectionYear, or indexOf returns -1 and setSpan rejects the
        // negative start. Only the first match is styled. For example, fullTitle "Past ABC" with
        // sectionYear "ABC" gives a span from 5 to 8.
        val yearStartIndex = sectionTitle.fullTitle.indexOf(sectionTitle.sectionYear)
        val spannableStringBuilder = SpannableStringBuilder(sectionTitle.fullTitle).apply {
            setSpan(
                TextAppearanceSpan(
                    binding.root.context,
                    R.style.ChallengesHistoryYearStyle
                ),
                yearStartIndex,
                yearStartIndex + sectionTitle.sectionYear.length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
        }
        return spannableStringBuilder
    }

    fun configureWithTitle(sectionTitle: SectionTitle) {
        binding.challengeHistorySectionTitleTextView.text = getFormattedTitleFromSectionTitle(sectionTitle)
    }
}
