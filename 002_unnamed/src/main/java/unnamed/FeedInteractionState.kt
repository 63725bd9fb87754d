/*
 * Bundles requested friend ids, joined story ids and privacy levels into one comparable value.
 */
package unnamed

data class FeedInteractionState(
    val requestedFriendIds: Set<Any?>,
    val joinedStoryIds: Set<Any?>,
    val privacyLevels: Map<Any?, Any?>
)
