/*
 * Holds the eight inputs for a workout photo view with hand-written value semantics. equals
 * compares field by field, hashCode folds the fields in declaration order with 31 as the
 * multiplier, and toString prints them under the label Input.
 */
package unnamed

import com.ua.zenvenix.activitystory.ActivityStory
import com.ua.zenvenix.workout.WorkoutRef

class WorkoutPhotoInput(
    val activityStory: ActivityStory?,
    val workoutRef: WorkoutRef?,
    val photoAttachments: List<Any?>,
    val pendingUris: List<Any?>,
    val prebuiltUrls: List<Any?>,
    val editable: Boolean,
    val feedPosition: Int?,
    val header: WorkoutInfo2?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WorkoutPhotoInput) return false

        // Lists compare by element and order, so the same attachments in another order make two
        // inputs unequal; a null field matches only null.
        if (activityStory != other.activityStory) return false
        if (workoutRef != other.workoutRef) return false
        if (photoAttachments != other.photoAttachments) return false
        if (pendingUris != other.pendingUris) return false
        if (prebuiltUrls != other.prebuiltUrls) return false
        if (editable != other.editable) return false
        if (feedPosition != other.feedPosition) return false
        if (header != other.header) return false

        return true
    }

    override fun hashCode(): Int {
        // Built inside out: activityStory's hash times 31 plus workoutRef's, times 31, then each
        // list and editable are folded in by RootViewGroup helpers with 31. feedPosition is added
        // to that result, the sum is multiplied by 31, and header's hash is added; null fields
        // count as 0.
        return (RootViewGroup.combineBoolean(
            RootViewGroup.combineList(
                RootViewGroup.combineList(
                    RootViewGroup.combineList(
                        ((activityStory?.hashCode() ?: 0) * 31 +
                            (workoutRef?.hashCode() ?: 0)) * 31,
                        31,
                        photoAttachments
                    ),
                    31,
                    pendingUris
                ),
                31,
                prebuiltUrls
            ),
            31,
            editable
        ) + (feedPosition?.hashCode() ?: 0)) * 31 +
            (header?.hashCode() ?: 0)
    }

    override fun toString(): String {
        val sb = StringBuilder("Input(activityStory=")
        sb.append(activityStory)
        sb.append(", workoutRef=")
        sb.append(workoutRef)
        sb.append(", photoAttachments=")
        // The helper gets the labels for pendingUris and prebuiltUrls, and prebuiltUrls itself is
        // appended after it returns.
        RootViewGroup.appendListsWithLabels(
            sb,
            photoAttachments,
            ", pendingUris=",
            pendingUris,
            ", prebuiltUrls="
        )
        sb.append(prebuiltUrls)
        sb.append(", editable=")
        sb.append(editable)
        sb.append(", feedPosition=")
        sb.append(feedPosition)
        sb.append(", header=")
        sb.append(header)
        sb.append(")")
        return sb.toString()
    }
}
