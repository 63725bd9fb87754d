/*
 * A FeedItemAction carrying one feed story, printed as OpenUserProfile(story=...).
 */
package unnamed

data class OpenUserProfileAction(val story: FeedStoryModel) : FeedItemAction {
    override fun toString(): String = "OpenUserProfile(story=$story)"
}
