package unnamed

import com.ua.zenvenix.EntityList
import com.ua.zenvenix.EntityListRef
import com.ua.zenvenix.EntityRef
import com.ua.zenvenix.Reference
import com.ua.zenvenix.SaveCallback
import com.ua.zenvenix.friendship.Friendship
import com.ua.zenvenix.suggestedfriends.SuggestedFriends
import com.ua.zenvenix.user.User

/**
 * The SDK's friendship manager: lists a user's friendships and asks users for new ones (blocking calls).
 */
interface FriendshipManager {

    @Throws(ActivityTypeException::class)
    fun fetchFriendshipList(ref: EntityListRef<Friendship>?): EntityList<Friendship>

    /** A new friendship request to the user, with its message. */
    fun newFriendshipRequest(friendReference: EntityRef<User>, message: String): Friendship

    @Throws(ActivityTypeException::class)
    fun createFriendship(friendship: Friendship): Friendship?

    /** The friends the API suggests for a user (a SuggestedFriendsListRef). */
    @Throws(ActivityTypeException::class)
    fun fetchSuggestedFriends(ref: EntityListRef<SuggestedFriends>): EntityList<SuggestedFriends>?

    /** Saves the friendship request as accepted (active), off the calling thread. */
    fun acceptFriendship(friendship: Friendship, callback: SaveCallback<Friendship>): Cancelable

    /** Deletes the friendship (or the request for it), off the calling thread. */
    fun deleteFriendship(ref: Reference, callback: DeleteCallback<Reference>): Cancelable

    /** Sends the friendship request off the calling thread; the callback hears the created friendship. */
    fun createFriendship(friendship: Friendship, callback: RecurringPlanCallback<Friendship>): Cancelable
}
