/*
 * A feed action that opens the like summary for one story.
 */
package unnamed

data class OpenLikeSummary(val story: FeedStoryModel) : FeedItemAction {
}
