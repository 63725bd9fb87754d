/*
 * Carries the result of an activity story edit: a result code, the updated story (which may be
 * null) and a photos-removed flag. Equality and hashing cover all three fields, and a null story
 * hashes as 0.
 */
package unnamed

import com.ua.zenvenix.activitystory.ActivityStory

internal class EditOutput(
    @JvmField val resultCode: Int,
    /**
     * The updated [ActivityStory], or null.
     */
    @JvmField val updatedActivityStory: ActivityStory?,
    /**
     * Whether all photos were removed from the activity story.
     */
    @JvmField val allPhotosRemoved: Boolean
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EditOutput) return false

        if (resultCode != other.resultCode) return false
        if (updatedActivityStory != other.updatedActivityStory) return false
        if (allPhotosRemoved != other.allPhotosRemoved) return false

        return true
    }

    override fun hashCode(): Int {
        // For resultCode 1, a null story and false, the steps give 1, then 31, then 31*31 + 1237 =
        // 2198, since the JVM hash of false is 1237.
        var result = resultCode.hashCode()
        result = 31 * result + (updatedActivityStory?.hashCode() ?: 0)
        result = 31 * result + allPhotosRemoved.hashCode()
        return result
    }

    override fun toString(): String =
        "Output(" +
            "resultCode=$resultCode, " +
            "updatedActivityStory=$updatedActivityStory, " +
            "allPhotosRemoved=$allPhotosRemoved)"
}
