/*
 * Serializable brand record in which only id has to be passed: every other field defaults to null,
 * and timestamps stay raw strings.
 */
package unnamed

@Serializable
data class BrandDto(
    val id: Long?,
    val accountId: Long? = null,
    val name: String? = null,
    val active: Boolean? = null,
    val deletedAt: String? = null,
    val createdAt: String? = null,
    val updatedAt: String? = null,
    val routeId: Long? = null,
    val signatureTemplate: String? = null
)
