/*
 * Binds one friend-search result row: name, location, a rounded thumbnail, and either an add
 * button or a pending check mark. The parts of the row that never change are set once in init.
 * bind refreshes everything else for each model and routes taps on the row and the add button to
 * the FriendSearchItemListener.
 */
package com.velvadex.android.activity.friend

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.velvadex.android.R
import com.velvadex.android.activity.friend.model.FriendItemUserModel
import com.velvadex.android.activity.friend.model.FriendsConverter
import com.velvadex.android.common.ImageCache
import unnamed.ImageLoader
import com.velvadex.android.databinding.FriendItemBinding

class FriendSearchItemViewHolder(private val binding: FriendItemBinding, private val listener: FriendSearchItemListener, cache: ImageCache) :
RecyclerView.ViewHolder(binding.root) {

    /**
     * Lets callers pass an ImageLoader instead of a cache. Its getCache result is forwarded to the
     * primary constructor.
     */
    constructor(binding: FriendItemBinding, listener: FriendSearchItemListener, cache: ImageLoader) : this(binding, listener, cache.getCache())

    private val imageCache: ImageCache = cache

    /**
     * Runs once per holder rather than on each bind, since these rows always hide the ignore
     * button and label accept as add.
     */
    init {
        binding.accept.text = binding.root.context.getString(R.string.add)
        binding.ignore.visibility = View.GONE
    }

    fun bind(model: FriendItemUserModel) {
        val context = binding.root.context
        val name = FriendsConverter.textFromFormat(context, model.name)
        binding.name.text = name
        binding.location.text = FriendsConverter.textFromFormat(context, model.location)
        binding.location.visibility = if (model.isLocationGone) View.GONE else View.VISIBLE
        // isPendingInvite sets the accept button and the check mark to opposite visibilities, so
        // exactly one of them shows.
        binding.accept.visibility = if (model.isPendingInvite) View.GONE else View.VISIBLE
        binding.accept.contentDescription = binding.root.context.getString(R.string.add_friend_button_content_format, name)
        binding.pendingCheckMark.visibility = if (model.isPendingInvite) View.VISIBLE else View.GONE

        imageCache.loadRoundedCornerImage(
            binding.thumbnail,
            model.thumbnailUrl,
            binding.root.context.resources.getInteger(R.integer.friends_listitem_thumbnail_size),
            R.drawable.person_icon
        )
        // The listeners are replaced on every bind so they capture the current model.
        // layoutPosition is read when the click happens, not when the row is bound.
        binding.accept.setOnClickListener {
            listener.onFriendRequest(model, layoutPosition)
        }
        binding.root.setOnClickListener {
            listener.onFriendClicked(model)
        }
    }

}
