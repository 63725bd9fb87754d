/*
 * PhotoViewerArgs gathers the viewer's inputs, and PhotoViewerContract writes each field into the
 * launch intent under its own key, then passes the activity's returned intent straight back.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import androidx.activity.result.contract.ActivityResultContract
import com.pelritor.workout.photos.presentation.WorkoutPhotoViewerActivity
import com.ua.zenvenix.EntityRef
import com.ua.zenvenix.activitystory.ActivityStory
import com.ua.zenvenix.activitystory.PhotoAttachment

/** What the workout photo viewer shows: the story's photos, then pending ones, then plain addresses. */
data class PhotoViewerArgs(
    val story: ActivityStory?,
    val workoutRef: EntityRef<*>?,
    val remoteAttachments: List<PhotoAttachment>,
    val pendingUris: List<String>,
    val prebuiltUrls: List<String>,
    val editable: Boolean,
    val feedPosition: Int?,
    val header: WorkoutPhotoViewerHeader?
)

/** Opens WorkoutPhotoViewerActivity with the extras it reads; the result is its finishing intent. */
class PhotoViewerContract : ActivityResultContract<PhotoViewerArgs, Intent?>() {
    override fun createIntent(context: Context, input: PhotoViewerArgs): Intent =
        Intent(context, WorkoutPhotoViewerActivity::class.java).apply {
            // Story and workout reference are cast to Parcelable, so each must implement it at
            // runtime or the cast throws; a null value adds no extra.
            input.story?.let { putExtra("EXTRA_ACTIVITY_STORY", it as Parcelable) }
            input.workoutRef?.let { putExtra("EXTRA_WORKOUT_REF", it as Parcelable) }
            // The three lists are always written, even when empty.
            putParcelableArrayListExtra("EXTRA_REMOTE_ATTACHMENTS", ArrayList<Parcelable>(input.remoteAttachments))
            putStringArrayListExtra("EXTRA_PENDING_URIS", ArrayList(input.pendingUris))
            putStringArrayListExtra("EXTRA_PREBUILT_URLS", ArrayList(input.prebuiltUrls))
            putExtra("EXTRA_EDITABLE", input.editable)
            input.feedPosition?.let { putExtra("EXTRA_FEED_POSITION_IN", it) }
            // A header sets the flag plus its three fields; with no header, none of these four
            // extras is added.
            input.header?.let {
                putExtra("EXTRA_HAS_HEADER", true)
                putExtra("EXTRA_HEADER_NAME", it.displayName)
                putExtra("EXTRA_HEADER_DATE", it.displayDate)
                putExtra("EXTRA_HEADER_ICON_RES", it.activityTypeIconRes)
            }
        }

    /**
     * resultCode is not checked, so a cancelled result passes its intent through the same as a
     * success.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Intent? = intent
}
