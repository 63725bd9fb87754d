/*
 * Wraps a feed story as a feed item action; equality, hash and string form depend only on that
 * story.
 */
package unnamed

internal class OpenGroupChallenge(val story: FeedStoryModel) : FeedItemAction {
    override fun toString(): String {
        return "OpenGroupChallenge(story=$story)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OpenGroupChallenge) return false

        if (story != other.story) return false

        return true
    }

    override fun hashCode(): Int {
        return story.hashCode()
    }
}
