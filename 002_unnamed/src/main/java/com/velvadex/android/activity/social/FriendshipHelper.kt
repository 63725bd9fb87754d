package com.velvadex.android.activity.social

import com.ua.zenvenix.Reference
import com.ua.zenvenix.SaveCallback
import com.ua.zenvenix.friendship.Friendship
import com.ua.zenvenix.friendship.FriendshipListRef
import com.ua.zenvenix.friendship.FriendshipRef
import com.ua.zenvenix.internal.LinkEntityRef
import javax.inject.Inject
import unnamed.ActivityTypeException
import unnamed.DeleteCallback
import unnamed.FriendshipManager
import unnamed.FriendshipStatus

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

    /**
     * The forms of a push notification's buttons: the pending request that the ref names by its two users is
     * fetched from the user's friendships (a blocking call: off the main thread), then answered as above.
     */
    fun acceptFriendRequest(friendshipRef: FriendshipRef, callback: SaveCallback<Friendship>) =
        acceptFriendRequest(fetchFriendRequest(friendshipRef), callback)

    fun deleteOrDenyFriendRequest(friendshipRef: FriendshipRef, callback: DeleteCallback<Reference>) =
        deleteOrDenyFriendRequest(fetchFriendRequest(friendshipRef), callback)

    private fun fetchFriendRequest(friendshipRef: FriendshipRef): Friendship? = try {
        friendshipManager.fetchFriendshipList(
            FriendshipListRef.getBuilder()
                .setFromUser(LinkEntityRef(friendshipRef.fromUserId, null))
                .setToUser(friendshipRef.toUser)
                .setStatus(FriendshipStatus.PENDING)
                .build()
        ).all.firstOrNull()
    } catch (e: ActivityTypeException) {
        null
    }
}
