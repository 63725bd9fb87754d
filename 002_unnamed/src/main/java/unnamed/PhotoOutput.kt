package unnamed

/**
 * What the workout photos screen finished with: its result code (634 after the last photo was
 * removed, 987 after an edit), the photos now attached, the composer stats chosen, and whether
 * every photo is to be removed.
 */
class PhotoOutput(
    val resultCode: Int,
    val photoUris: List<String>,
    val locationStats: List<String>,
    val coverPhotoUri: String?,
    val hasLocationLink: Boolean,
) {
    val photos: List<String>
        get() = photoUris
}
