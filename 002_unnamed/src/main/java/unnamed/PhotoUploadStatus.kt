package unnamed

/** A photo upload's outcome for a workout, as the share screen's photo gateway reports it. */
data class PhotoUploadStatus(val workoutId: String, val success: Boolean)
