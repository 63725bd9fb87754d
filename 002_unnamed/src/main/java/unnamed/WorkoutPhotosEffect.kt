package unnamed

/** One-off instructions from the workout photos view model to its screen. */
sealed interface WorkoutPhotosEffect

object CloseScreen : WorkoutPhotosEffect

data class FinishWithResult(val payload: WorkoutPhotosResultPayload) : WorkoutPhotosEffect

/** Opens the picker for at most [maxCount] photos. */
data class PickPhotos(val maxCount: Int) : WorkoutPhotosEffect

data class ShowMessage(val messageRes: Int) : WorkoutPhotosEffect
