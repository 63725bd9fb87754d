/*
 * Pairs an item with start and end offsets; start greater than end goes to Failures.failArgument.
 */
package unnamed

data class Range(
    val item: Any?,
    val start: Int,
    val end: Int,
    val tag: String = "",
) {
    init {
        if (start > end) {
            Failures.failArgument("Reversed range is not supported")
        }
    }
}
