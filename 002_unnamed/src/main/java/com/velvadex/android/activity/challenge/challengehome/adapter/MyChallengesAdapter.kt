/*
 * Shows paged challenge models in a RecyclerView with two layouts: friend challenges get the
 * friend card and every other type gets the plain card. The view type comes from each model's
 * challengeType raw value, and onCreateViewHolder picks the layout from it. onBindViewHolder then
 * fills whichever holder resulted and wires its click to itemSelectionCallback. imageCache and
 * sdkConfig are injected after construction and must be set before the first holder is created, or
 * reading them throws.
 */
package com.velvadex.android.activity.challenge.challengehome.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velvadex.android.activity.challenge.challengehome.viewholder.FriendChallengeViewHolder
import com.velvadex.android.activity.challenge.challengehome.viewholder.MyChallengeViewHolder
import com.velvadex.android.activity.challenge.model.MyChallengeModel
import com.velvadex.android.common.ImageCache
import com.velvadex.android.config.UacfSdkConfig
import com.velvadex.android.databinding.ListItemFriendChallengeBinding
import com.velvadex.android.databinding.ListItemMyChallengeBinding
import javax.inject.Inject
import unnamed.PagingItemAdapter
import unnamed.ItemDiffCallback

class MyChallengesAdapter @Inject constructor(
    private val itemSelectionCallback: (MyChallengeModel) -> Unit,
) : PagingItemAdapter<MyChallengeModel, RecyclerView.ViewHolder>(
    object : ItemDiffCallback<MyChallengeModel>() {
        override fun areItemsTheSame(
            oldItem: MyChallengeModel,
            newItem: MyChallengeModel
        ): Boolean {
            // Identity is the challenge id, so an updated challenge with the same id is treated as
            // a change to the same row rather than a removal and an insert.
            return oldItem.challengeId == newItem.challengeId
        }

        override fun areContentsTheSame(
            oldItem: MyChallengeModel,
            newItem: MyChallengeModel
        ): Boolean {
            // Content comparison uses the model's equals, so the row is rebound whenever equals
            // reports a difference.
            return oldItem == newItem
        }
    }) {

    @Inject
    lateinit var imageCache: ImageCache

    @Inject
    lateinit var sdkConfig: UacfSdkConfig

    // An item not loaded yet, or one with no challenge type, gives 0 and so falls into the else
    // branch of onCreateViewHolder.
    override fun getItemViewType(position: Int): Int = getItem(position)?.challengeType?.rawValue ?: 0

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Only view type 1 gets the friend layout, and only the friend holder receives sdkConfig.
        return when (viewType) {
            // Raw value of the friend challenge type
            1 -> {
                val binding = ListItemFriendChallengeBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                FriendChallengeViewHolder(imageCache, sdkConfig, binding)
            }

            else -> {
                // Every other challenge type uses the list_item_my_challenge layout
                val binding = ListItemMyChallengeBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                MyChallengeViewHolder(imageCache, binding)
            }
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // When the item at this position is not loaded yet, nothing is bound to the holder.
        getItem(position)?.let { myChallengeModel ->
            when (holder) {
                is FriendChallengeViewHolder -> {
                    holder.configureWithFriendChallenge(
                        myChallengeModel
                    )
                    // The listener is set again on every bind, so a recycled holder reports the
                    // model it now shows, not the one it showed before.
                    holder.itemView.setOnClickListener {
                        itemSelectionCallback(myChallengeModel)
                    }
                }

                is MyChallengeViewHolder -> {
                    holder.configure(myChallengeModel)
                    holder.itemView.setOnClickListener {
                        itemSelectionCallback(myChallengeModel)
                    }
                }
            }
        }
    }
}
