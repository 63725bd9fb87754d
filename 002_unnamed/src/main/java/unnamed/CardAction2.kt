/*
 * Feed UI event carrying a feed action, its story and its position.
 */
package unnamed

data class CardAction(
    val action: FeedAction,
    val story: FeedStoryModel,
    val position: Int
) : FeedStoryUIEvent
