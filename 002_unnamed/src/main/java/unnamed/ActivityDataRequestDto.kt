/*
 * Serializable request body that pairs an author with an activity.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class ActivityDataRequestDto(
    val author: AuthorDto,
    val activity: Activity
) {
    companion object
}
