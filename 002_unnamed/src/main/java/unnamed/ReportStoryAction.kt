/*
 * A privacy update that names a feed story and its position in the feed.
 */
package unnamed

class ReportStory(
    val story: FeedStoryModel,
    val position: Int,
) : PrivacyUpdate {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ReportStory) {
            return false
        }
        return story == other.story && position == other.position
    }

    override fun hashCode(): Int {
        // The story hash is multiplied by 31 and the position added. Like equals, it uses both
        // fields.
        return position.hashCode() + (story.hashCode() * 31)
    }

    override fun toString(): String {
        return "ReportStory(story=" + story + ", position=" + position + ")"
    }
}
