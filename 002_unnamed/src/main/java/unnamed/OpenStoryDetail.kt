/*
 * Feed action that opens a story at a list position and records whether a comment click caused it.
 */
package unnamed

data class OpenStoryDetail(val story: FeedStoryModel,
        val position: Int,
        val commentClicked: Boolean) : FeedItemAction
