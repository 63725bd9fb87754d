/*
 * Connects the workout photos screen to the Activity Result API. createIntent packs the input's
 * five string lists as extras, and parseResult unpacks the extras of the finished screen into a
 * PhotoOutput.
 */
package unnamed

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.pelritor.workout.photos.presentation.WorkoutPhotosActivity

/**
 * Opens the workout photos screen with the record save screen's photos and stats, and reads the
 * photos and stats it finishes with.
 */
class WorkoutPhotosContract : ActivityResultContract<WorkoutPhotosInput, PhotoOutput>() {

    /**
     * The available stat names, values and labels travel as three separate extras, so the screen
     * pairs them only by their shared order. Each list is copied into an ArrayList because that is
     * the type the extra call takes.
     */
    override fun createIntent(context: Context, input: WorkoutPhotosInput): Intent =
        Intent(context, WorkoutPhotosActivity::class.java)
            .putStringArrayListExtra("EXTRA_PHOTO_URIS", ArrayList(input.photoUris))
            .putStringArrayListExtra("EXTRA_SELECTED_STATS", ArrayList(input.selectedStatTypeNames))
            .putStringArrayListExtra("EXTRA_AVAILABLE_STAT_TYPES", ArrayList(input.availableStatTypeNames))
            .putStringArrayListExtra("EXTRA_AVAILABLE_STAT_VALUES", ArrayList(input.availableStatValues))
            .putStringArrayListExtra("EXTRA_AVAILABLE_STAT_LABELS", ArrayList(input.availableStatLabels))

    /**
     * A null intent or missing extras give empty lists, a null cover and false, so callers never
     * get null lists. The result code passes through unchanged.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): PhotoOutput =
        PhotoOutput(
            resultCode = resultCode,
            photoUris = intent?.getStringArrayListExtra("PHOTOS").orEmpty(),
            locationStats = intent?.getStringArrayListExtra("STATS").orEmpty(),
            coverPhotoUri = intent?.getStringExtra("COVER_URI"),
            hasLocationLink = intent?.getBooleanExtra("REMOVE_PHOTO", false) ?: false,
        )
}
