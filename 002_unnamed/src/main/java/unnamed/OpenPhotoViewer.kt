/*
 * Feed item action pairing a story model with an integer position.
 */
package unnamed

data class OpenPhotoViewer(
    val story: FeedStoryModel,
    val position: Int
) : FeedItemAction
