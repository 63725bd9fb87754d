/*
 * Holds the display name, date and activity icon resource for a photo viewer header.
 */
package unnamed

data class WorkoutPhotoViewerHeader(
    val displayName: String,
    val displayDate: String,
    val activityTypeIconRes: Int,
)
