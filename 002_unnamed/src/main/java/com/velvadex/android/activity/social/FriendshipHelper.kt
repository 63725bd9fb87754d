package com.velvadex.android.activity.social

import com.ua.zenvenix.Reference
import com.ua.zenvenix.SaveCallback
import com.ua.zenvenix.friendship.Friendship
import javax.inject.Inject
import unnamed.ActivityTypeException
import unnamed.DeleteCallback
import unnamed.FriendshipManager

/**
 * Answers friendship requests: accepting makes the friendship active, denying (or removing a
 * friend) deletes it. With no friendship the callback hears of the failure at once.
 */
class FriendshipHelper @Inject constructor(
    private val friendshipManager: FriendshipManager
) {

    fun acceptFriendRequest(friendship: Friendship?, callback: SaveCallback<Friendship>) {
        if (friendship == null) {
            callback.onSaved(null, ActivityTypeException("No friendship request to accept", null))
            return
        }
        friendshipManager.acceptFriendship(friendship, callback)
    }

    fun deleteOrDenyFriendRequest(friendship: Friendship?, callback: DeleteCallback<Reference>) {
        val ref = friendship?.ref
        if (ref == null) {
            callback.onDeleted(null, ActivityTypeException("No friendship request to deny", null))
            return
        }
        friendshipManager.deleteFriendship(ref, callback)
    }
}
