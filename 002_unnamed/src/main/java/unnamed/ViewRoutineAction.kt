/*
 * Story action carrying one Addressable story; equality, hash and toString all come from that
 * story alone.
 */
package unnamed

class ViewRoutineAction(@JvmField val story: Addressable) : StoryAction {

    override fun equals(other: Any?): Boolean {
        return if (this === other) true else other is ViewRoutineAction && story == other.story
    }

    override fun hashCode(): Int {
        return story.hashCode()
    }

    override fun toString(): String {
        return "ViewRoutine(story=" + story + ')'
    }
}
