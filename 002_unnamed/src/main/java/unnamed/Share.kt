/*
 * Serializable SHARE route point, named "share" when serialized, with an id and a metadata map
 * that defaults to empty.
 */
package unnamed

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("share")
@Serializable
data class Share(
    override val id: String,
    val metadata: Map<String, @Contextual Any> = mapOf()
) : RoutePoint(RoutePointType.SHARE)
