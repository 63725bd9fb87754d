package com.velvadex.android.activity.friend

import com.velvadex.android.activity.friend.model.FriendItemUserModel

/**
 * Hears the taps on a friend row: the row itself, and its add-friend button (with the row's
 * position, so the row can be redrawn as pending).
 */
interface FriendSearchItemListener {
    fun onFriendClicked(model: FriendItemUserModel)

    fun onFriendRequest(model: FriendItemUserModel, position: Int)
}
