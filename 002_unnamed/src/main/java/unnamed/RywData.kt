/*
 * Pairs rywToken with an optional rywDelay, where null means no delay was given.
 */
package unnamed

data class RywData(
    val rywToken: String,
    val rywDelay: Long?
)
