/*
 * Pairs an optional page metadata tab with its list of stories.
 */
package unnamed

data class FeedTabSnapshot(
    val tab: PageMetadata?,
    val stories: List<*>,
)
