package unnamed

import com.ua.zenvenix.EntityRef
import com.ua.zenvenix.activitystory.ActivityStory

/** What the workout photo viewer is opened with. */
data class WorkoutPhotoViewerState(
    val activityStory: ActivityStory?,
    val workoutRef: EntityRef<*>?,
    val photos: List<WorkoutPhotoItem>,
    val editable: Boolean,
    val feedPosition: Int?,
    val header: WorkoutPhotoViewerHeader?,
)

sealed interface WorkoutPhotoViewerScreenState

object PhotoViewerLoadingState : WorkoutPhotoViewerScreenState

/** The viewer's photos and the one shown; [privacyUpdated] is set once the story's privacy changed while it was open. */
data class PhotoViewerState(
    val photos: List<WorkoutPhotoItem>,
    val index: Int,
    val activityStory: ActivityStory?,
    val info: WorkoutPhotoViewerHeader?,
    val editable: Boolean,
    val feedPosition: Int?,
    val privacyUpdated: Boolean,
) : WorkoutPhotoViewerScreenState

/** The user confirmed removing the photo shown. */
object PhotoDialogConfirmed : com.pelritor.workout.photos.presentation.state.WorkoutPhotoViewerUiEvent

object PhotoDialogCancelled : com.pelritor.workout.photos.presentation.state.WorkoutPhotoViewerUiEvent

/** The viewer asks the user to confirm removing the photo shown. */
object ConfirmDeleteRequest : Effect()

/** The viewer opens the share screen for the story. */
data class PhotoShareEffect(val story: ActivityStory) : Effect()

/** A photo was removed from the story. */
object PhotoDeletedEffect : Effect()

/** The user moved to photo [index] of [photoCount]. */
data class SwipeEffect(val index: Int, val photoCount: Int, val storyId: String?) : Effect()
