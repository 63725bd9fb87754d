/*
 * A kotlinx.serialization data class that carries one string, serialized under the key android.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class BaseUrlDto(
  val android: String
)
