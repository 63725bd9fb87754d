/*
 * Serializable route point of type LOCATION_REQUEST, encoded under the name "locationRequest",
 * carrying a request id, text and metadata whose values use contextual serializers.
 */
package unnamed

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("locationRequest")
class LocationRequest2(override val requestId: String, val metadata: Map<String, @Contextual Any> = emptyMap(), val text: String) : RoutePoint(type = RoutePointType.LOCATION_REQUEST)
 {

    /**
     * Two instances are equal when requestId, metadata and text all match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocationRequest2) return false

        if (requestId != other.requestId) return false
        if (metadata != other.metadata) return false
        if (text != other.text) return false

        return true
    }

    override fun hashCode(): Int {
        var result = requestId.hashCode()
        // Folds each field in with the factor 31, using the same fields that equals compares.
        result = 31 * result + metadata.hashCode()
        result = 31 * result + text.hashCode()
        return result
    }

    override fun toString(): String {
        // The printed name omits the trailing 2 of the class name.
        return "LocationRequest(id=$requestId, metadata=$metadata, text=$text)"
    }
}
