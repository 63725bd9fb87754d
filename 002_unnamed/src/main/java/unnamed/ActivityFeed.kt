/*
 * Immutable snapshot of a paged story feed, with loading, paging and failure flags.
 */
package unnamed

data class ActivityFeed(
    val stories: List<Any?>,
    val hasMore: Boolean,
    val hasLoaded: Boolean,
    val isLoading: Boolean,
    val isLoadingMore: Boolean,
    val loadError: Throwable?,
    val loadMoreFailed: Boolean,
    val generation: Long,
    val trackingId: String,
    val feedVariantId: String
)
