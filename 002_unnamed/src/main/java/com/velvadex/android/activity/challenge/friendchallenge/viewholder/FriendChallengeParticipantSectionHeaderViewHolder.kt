/*
 * Shows a section title in the friend challenge participant list: bind resolves the title through
 * the item's context and writes it as the text of the row's root view, on every bind.
 */
package com.velvadex.android.activity.challenge.friendchallenge.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.velvadex.android.activity.challenge.friendchallenge.viewmodel.ParticipationRowSectionTitle
import com.velvadex.android.databinding.ListItemFriendChallengeParticipantSectionHeaderBinding

/** View holder to represent section header in Friend challenge participant pane.
 *
 */
class FriendChallengeParticipantSectionHeaderViewHolder(
        private val binding: ListItemFriendChallengeParticipantSectionHeaderBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(sectionTitle: ParticipationRowSectionTitle) {
        binding.root.text = itemView.context.getString(sectionTitle.title)
    }

}
