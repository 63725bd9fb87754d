/*
 * Effect carrying an index, a photo count and a nullable story id, compared by value as a data
 * class.
 */
package unnamed

data class TrackSwipe(
    val index: Int, val photoCount: Int, val storyId: String?
) : Effect()
