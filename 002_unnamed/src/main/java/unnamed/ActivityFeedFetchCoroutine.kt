/*
 * Suspending invoke picks a repository call by type: 0 loads the feed, 1 refreshes it, and any
 * other value fetches pending workouts.
 */
package unnamed

import com.pelritor.activityfeed.data.ActivityFeedRepositoryImpl

class ActivityFeedFetchCoroutine(
    private val type: Byte,
    private val repository: ActivityFeedRepositoryImpl,
    private val feedType: FeedType
) {
    /**
     * Runs the repository call selected by [type].
     */
    suspend operator fun invoke(): Any? = when (type) {
        0.toByte() -> repository.loadFeed(feedType)
        1.toByte() -> repository.refreshFeed(feedType)
        else -> loadPendingWorkouts()
    }

    /**
     * Community feeds skip the source and give null, and a failed load also gives null.
     */
    private suspend fun loadPendingWorkouts() =
        if (feedType == FeedType.COMMUNITY) null else
            repository.pendingWorkoutsSource.loadPendingWorkouts().getOrNull() as List<*>?
}
