/*
 * A FeedItem that wraps one StoryModel, compared by value.
 */
package unnamed

data class Story(
    val story: StoryModel
) : FeedItem
