package unnamed

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * Represents a wrapper for metadata as a map of strings to any type.
 *
 * @property metadata A map where the keys are strings and the values can be of any type.
 */
@Serializable
data class MetadataDto(
    @JvmField
    val metadata: Map<String, @Contextual Any>
)
