/*
 * Immutable value holding retry text, two Int colors and a LoadMoreStatus.
 */
package unnamed

data class LoadMoreState(
    val failedRetryText: String?,
    val progressBarColor: Int,
    val failedRetryTextColor: Int,
    val status: LoadMoreStatus
)
