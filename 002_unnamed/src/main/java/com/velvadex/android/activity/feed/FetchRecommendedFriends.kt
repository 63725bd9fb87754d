/*
 * Loads the suggested-friends list for ref and publishes it through the caller's holder.
 */
package com.velvadex.android.activity.feed

import com.velvadex.android.common.MmfLogger
import com.ua.zenvenix.EntityList
import com.ua.zenvenix.suggestedfriends.SuggestedFriendsListRef
import kotlin.jvm.internal.Ref
import unnamed.ActivityTypeException

internal suspend fun FeedRepository.fetchRecommendedFriends(
    suggestedFriendsList: Ref.ObjectRef<EntityList<*>?>,
    ref: SuggestedFriendsListRef
) {
    // A failed load leaves the result as null
    var list: EntityList<*>? = null
    try {
        list = friendshipManager.fetchSuggestedFriends(ref)
    } catch (e: ActivityTypeException) {
        MmfLogger.error(FeedRepository::class.java, "Error loading suggested friends", e)
    }
    // Runs on both paths, so any earlier list in the holder is overwritten.
    suggestedFriendsList.element = list
}
