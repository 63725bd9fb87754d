/*
 * Pairs a work spec ID with a generation; equality compares both.
 */
package unnamed

data class WorkGenerationalId(
    val workSpecId: String,
    val generation: Int
)
