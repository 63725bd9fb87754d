/*
 * Serializable container for a list of Brand entries under the key brands.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
internal data class BrandsDto(
    val brands: List<Brand>
)
