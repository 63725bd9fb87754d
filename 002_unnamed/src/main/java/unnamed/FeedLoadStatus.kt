/*
 * Immutable snapshot of a feed's first-load and load-more progress and failures.
 */
package unnamed

data class FeedLoadStatus(val isLoading: Boolean = false, val loadError: Throwable? = null, val isLoadingMore: Boolean = false, val loadMoreFailed: Boolean = false);
