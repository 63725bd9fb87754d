/*
 * Function object with two behaviours, chosen by the constructor. Given only ids, it passes an Int
 * input and ids to getModelOrNull. Given a repository, it edits an ActivityStoryImpl in place so
 * its photo attachments follow ids, and returns Unit.
 */
package unnamed

import com.velvadex.android.activity.challenge.challengehome.compose.getModelOrNull
import com.pelritor.workout.photos.data.repository.WorkoutPhotosRepositoryImpl
import com.ua.zenvenix.activitystory.ActivityStoryImpl
import com.ua.zenvenix.activitystory.PhotoAttachmentImpl

class PhotoAttachmentSorter private constructor(
    private val mode: Byte,
    private val ids: List<String>,
) : Function1<Any?, Any?> {
    constructor(ids: List<String>) : this(0.toByte(), ids)

    /**
     * The repository argument only selects mode 1; it is not stored.
     */
    constructor(impl: WorkoutPhotosRepositoryImpl, ids: List<String>) : this(1.toByte(), ids)

    override fun invoke(input: Any?): Any? {
        when (mode) {
            0.toByte() -> return getModelOrNull(input as Int?, ids)
            else -> {
                // Drops attachments whose ids are not in [ids] and orders the rest like [ids].
                val impl = input as ActivityStoryImpl
                val count = impl.getAttachmentCount()
                val range = 0 until count
                val photoIds = ArrayList<String>(10)
                for (n in range) {
                    photoIds.add((impl.getAttachment(n) as PhotoAttachmentImpl).getPhotoId())
                }
                val existing = photoIds.toSet()
                // Keeps the order of ids and drops ids with no attachment and any repeats. For
                // example, ids [c, a, x, a] with attachments [a, b, c] gives [c, a].
                val ordered = ids.filterTo(ArrayList<String>()) { existing.contains(it) }.distinct()
                val kept = ordered.toSet()
                // Walking backwards keeps the lower indices valid after each removal.
                for (index in impl.getAttachmentCount() - 1 downTo 0) {
                    if (!kept.contains((impl.getAttachment(index) as PhotoAttachmentImpl).getPhotoId())) {
                        impl.removeAttachment(index)
                    }
                }
                // Earlier slots are already placed, so each pass searches from position onward and
                // moves the match forward. After removal, [a, c] with ordered [c, a] moves c from
                // 1 to 0, then a already sits at 1.
                for (position in 0 until ordered.size) {
                    var index = position
                    while (index < impl.getAttachmentCount() && (impl.getAttachment(index) as PhotoAttachmentImpl).getPhotoId() != ordered[position]) {
                        index++
                    }
                    if (index < impl.getAttachmentCount() && index != position) {
                        impl.moveAttachment(index, position)
                    }
                }
                return Unit
            }
        }
    }
}
