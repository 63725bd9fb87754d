/*
 * Serializable settings for one messaging integration, where only enabled must be present when
 * decoding and other fields default to null.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class NativeMessagingDto(
        val integrationId: String? = null,
        val platform: String? = null,
        val enabled: Boolean,
        val brand: BrandDto? = null,
        val title: String? = null,
        val description: String? = null,
        val logoUrl: String? = null
) {
        companion object
}
