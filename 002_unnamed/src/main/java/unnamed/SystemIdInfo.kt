/*
 * Pairs a work spec ID and generation with an integer system ID.
 */
package unnamed

internal data class SystemIdInfo(
    val workSpecId: String,
    val generation: Int,
    val systemId: Int
)
