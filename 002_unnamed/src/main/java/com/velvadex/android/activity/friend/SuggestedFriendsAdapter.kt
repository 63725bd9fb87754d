/*
 * Shows paged suggested-friend models as rows inflated from FriendItemBinding. Each holder gets
 * the adapter's listener and image cache and binds one item, and the shared diff callback decides
 * which rows change when new paging data is submitted.
 */
package com.velvadex.android.activity.friend

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.paging.PagingDataAdapter
import com.velvadex.android.activity.friend.model.FriendItemUserModel
import com.velvadex.android.common.ImageCache
import com.velvadex.android.databinding.FriendItemBinding

class SuggestedFriendsAdapter(
    private val listener: FriendSearchItemListener,
    private val imageLoader: ImageCache
) : PagingDataAdapter<FriendItemUserModel, FriendSearchItemViewHolder>(
    diffCallback
) {

    /**
     * getItem on a PagingDataAdapter returns null only for a placeholder, so the elvis return
     * skips those.
     */
    override fun onBindViewHolder(holder: FriendSearchItemViewHolder, position: Int) {
        val item = getItem(position) ?: return
        holder.bind(item)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): FriendSearchItemViewHolder {
        // Inflated with attachToParent false because the RecyclerView attaches the row view
        // itself.
        return FriendItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ).let {
            FriendSearchItemViewHolder(
                it,
                listener,
                imageLoader
            )
        }
    }

    companion object {
        private val diffCallback = object :
            DiffUtil.ItemCallback<FriendItemUserModel>() {
            // Rows count as the same item only when both refer to the same object instance, not
            // merely equal data.
            override fun areItemsTheSame(
                oldItem: FriendItemUserModel,
                newItem: FriendItemUserModel
            ): Boolean =
                oldItem === newItem

            // Compares with the data-class equals, so a change in any constructor field, such as
            // the thumbnail URL, makes the row rebind.
            override fun areContentsTheSame(
                oldItem: FriendItemUserModel,
                newItem: FriendItemUserModel
            ): Boolean =
                oldItem == newItem

        }
    }
}
