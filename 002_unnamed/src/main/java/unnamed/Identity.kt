/*
 * Holds an optional user ID, optional device ID and a property map, which default to null, null
 * and an empty map.
 */
package unnamed

data class Identity(
    val userId: String? = null,
    val deviceId: String? = null,
    val userProperties: Map<String, Any?> = emptyMap()
)
