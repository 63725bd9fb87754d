/*
 * Data wrapper around an untyped, nullable result, with value-based equality.
 */
package unnamed

data class AsyncTypefaceResult(
    val result: Any?
)
