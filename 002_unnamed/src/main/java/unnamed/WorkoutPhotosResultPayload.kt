/*
 * Immutable result of a photo workflow, with URIs, stat names, cover and removeAll flag.
 */
package unnamed

data class WorkoutPhotosResultPayload(
    val resultCode: Short,
    val photoUris: List<String>,
    val statTypeNames: ArrayList<String>,
    val coverPhotoUri: String?,
    val removeAll: Boolean
)
