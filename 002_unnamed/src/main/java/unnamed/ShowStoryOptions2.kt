/*
 * Carries a single FeedStoryModel as a StoryOptions value with data-class equality.
 */
package unnamed

data class ShowStoryOptions(
    val story: FeedStoryModel,
) : StoryOptions {
}
