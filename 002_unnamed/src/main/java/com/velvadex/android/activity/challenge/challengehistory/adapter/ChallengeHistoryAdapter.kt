/*
 * Feeds a paged challenge history into a RecyclerView with three kinds of rows: section titles,
 * the user's own challenges and friends' challenges. The diff callback lets Paging tell which rows
 * stayed, moved or changed. getItemViewType turns each item's type into a view type, and
 * onCreateViewHolder inflates the matching binding and holder. onBindViewHolder then fills the
 * holder in. Tapping either kind of challenge row passes that row's model to the selection
 * callback given to the constructor.
 */
package com.velvadex.android.activity.challenge.challengehistory.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.velvadex.android.activity.challenge.challengehistory.viewholder.BrandChallengeHistoryViewHolder
import com.velvadex.android.activity.challenge.challengehistory.viewholder.ChallengeHistorySectionViewHolder
import com.velvadex.android.activity.challenge.challengehistory.viewholder.FriendChallengeHistoryViewHolder
import com.velvadex.android.activity.challenge.challengehistory.viewmodel.ChallengeHistoryListItem
import com.velvadex.android.activity.challenge.model.MyHistoryChallengeModel
import com.velvadex.android.common.ImageCache
import com.velvadex.android.databinding.ListItemBrandChallengeHistoryBinding
import com.velvadex.android.databinding.ListItemChallengeHistorySectionHeaderBinding
import com.velvadex.android.databinding.ListItemFriendChallengeHistoryBinding

class ChallengeHistoryAdapter(
    private val imageCache: ImageCache,
    private val challengeSelectionCallback: (MyHistoryChallengeModel) -> Unit
) :
    PagingDataAdapter<ChallengeHistoryListItem, RecyclerView.ViewHolder>(object :
        DiffUtil.ItemCallback<ChallengeHistoryListItem>() {

        /**
         * Titles match by equality and challenge rows match by challengeId within the same
         * subtype. Rows of different subtypes are never the same item, even when their ids are
         * equal.
         */
        override fun areItemsTheSame(
            oldItem: ChallengeHistoryListItem,
            newItem: ChallengeHistoryListItem
        ): Boolean {
            return when {
                oldItem is ChallengeHistoryListItem.SectionTitle && newItem is ChallengeHistoryListItem.SectionTitle -> oldItem == newItem
                oldItem is ChallengeHistoryListItem.MyChallenge && newItem is ChallengeHistoryListItem.MyChallenge -> oldItem.model.challengeId == newItem.model.challengeId
                oldItem is ChallengeHistoryListItem.FriendChallenge && newItem is ChallengeHistoryListItem.FriendChallenge -> oldItem.model.challengeId == newItem.model.challengeId
                else -> false
            }
        }

        /**
         * DiffUtil calls this only for pairs already judged the same item. It compares whole
         * models, so a change in any field of a challenge's model makes the row rebind.
         */
        override fun areContentsTheSame(
            oldItem: ChallengeHistoryListItem,
            newItem: ChallengeHistoryListItem
        ): Boolean {
            return when {
                oldItem is ChallengeHistoryListItem.SectionTitle && newItem is ChallengeHistoryListItem.SectionTitle -> oldItem == newItem
                oldItem is ChallengeHistoryListItem.MyChallenge && newItem is ChallengeHistoryListItem.MyChallenge -> oldItem.model == newItem.model
                oldItem is ChallengeHistoryListItem.FriendChallenge && newItem is ChallengeHistoryListItem.FriendChallenge -> oldItem.model == newItem.model
                else -> false
            }
        }
    }) {

    override fun getItemViewType(position: Int): Int {
        // getItem returns null for a placeholder that has not loaded yet, and such positions get
        // the section-title view type, so a header holder is created for them.
        return getItem(position)?.type?.rawValue ?: ChallengeHistoryListItem.ChallengeHistoryType.SECTION_TITLE.rawValue
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Null placeholders are left unbound. A holder and item whose kinds disagree, such as a
        // friend item in a brand holder, falls into the empty branch and is never cast.
        getItem(position)?.let { item ->
            when {
                // The click lambda captures this item, so the callback receives the model that was
                // bound at this position.
                holder is BrandChallengeHistoryViewHolder && item is ChallengeHistoryListItem.MyChallenge -> holder.configure(item.model) {
                    invokeMyChallengeSelected(item)
                }
                holder is FriendChallengeHistoryViewHolder && item is ChallengeHistoryListItem.FriendChallenge -> holder.configureWithfriendMyHistoryChallengeModel(
                    item.model
                ) { invokeFriendChallengeSelected(item) }
                holder is ChallengeHistorySectionViewHolder && item is ChallengeHistoryListItem.SectionTitle -> holder.configureWithTitle(
                    item
                )
                else -> {
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than the two challenge types becomes a section header, including the
        // fallback given to placeholders.
        return when {
            viewType == ChallengeHistoryListItem.ChallengeHistoryType.BRAND_CHALLENGE.rawValue -> {
                val inflater = LayoutInflater.from(parent.context)
                val binding = ListItemBrandChallengeHistoryBinding.inflate(inflater, parent, false)
                // Only brand rows are given the shared image cache.
                BrandChallengeHistoryViewHolder(imageCache, binding)
            }
            viewType == ChallengeHistoryListItem.ChallengeHistoryType.FRIEND_CHALLENGE.rawValue -> {
                val inflater = LayoutInflater.from(parent.context)
                val binding = ListItemFriendChallengeHistoryBinding.inflate(inflater, parent, false)
                FriendChallengeHistoryViewHolder(binding)
            }
            else -> {
                val inflater = LayoutInflater.from(parent.context)
                val binding = ListItemChallengeHistorySectionHeaderBinding.inflate(inflater, parent, false)
                ChallengeHistorySectionViewHolder(binding)
            }
        }
    }

    // The cast holds because the only caller passes an item already checked as MyChallenge. The
    // friend helper below works the same way with FriendChallenge.
    private fun invokeMyChallengeSelected(item: ChallengeHistoryListItem) {
        challengeSelectionCallback.invoke((item as ChallengeHistoryListItem.MyChallenge).model)
    }

    private fun invokeFriendChallengeSelected(item: ChallengeHistoryListItem) {
        challengeSelectionCallback.invoke((item as ChallengeHistoryListItem.FriendChallenge).model)
    }
}
