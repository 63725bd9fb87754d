/*
 * Pairs a FeedStoryModel with an Int position as a PrivacyUpdate.
 */
package unnamed

data class DeleteStory(
    val story: FeedStoryModel,
    val position: Int,
) : PrivacyUpdate
