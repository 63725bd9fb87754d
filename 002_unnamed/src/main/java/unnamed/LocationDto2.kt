/*
 * A serializable name/address pair; either field may be null.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class LocationDto2(
  val name: String?,
  val address: String?,
) {
  override fun toString(): String = "LocationDto(name=$name, address=$address)"
}
