package unnamed

/** How adding a photo to a workout ended: its upload was queued for [workoutId], or it was refused or failed. */
sealed interface AddPhotoResult {
    data class Enqueued(val workoutId: String) : AddPhotoResult

    object Ineligible : AddPhotoResult

    object Failed : AddPhotoResult
}
