package unnamed

/** What the user does on the workout photos screen. */
sealed interface WorkoutPhotosAction

object DoneTapped : WorkoutPhotosAction

data class ChangeTab(val tab: WorkoutPhotosTab) : WorkoutPhotosAction

object AddPhotoTapped : WorkoutPhotosAction

object CancelTapped : WorkoutPhotosAction

object SaveTapped : WorkoutPhotosAction

object AddMorePhotos : WorkoutPhotosAction

/** Photos picked or taken, as URI strings. */
data class AddPhotos(val uris: List<String>) : WorkoutPhotosAction

/** Selects the photo at [index] (the one cover and remove act on). */
data class RemovePhotoIndex(val index: Int) : WorkoutPhotosAction

object MakeCoverTapped : WorkoutPhotosAction

object ShowRemoveConfirm : WorkoutPhotosAction

object HideRemoveConfirm : WorkoutPhotosAction

object RemoveTapped : WorkoutPhotosAction

object ShareTapped : WorkoutPhotosAction

/** Picks the stat slot at [index] to be filled by the next tapped stat. */
data class PhotoTapped(val index: Int) : WorkoutPhotosAction

data class OnAvailableStatTappedAction(val stat: ShareComposerStat) : WorkoutPhotosAction

object CameraUnavailable : WorkoutPhotosAction

object GalleryUnavailable : WorkoutPhotosAction
