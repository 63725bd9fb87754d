/*
 * A kotlinx-serializable upload response with a messageId. The empty companion can host
 * extensions.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class UploadFileResponseDto(
    val messageId: String
) {
    companion object
}
