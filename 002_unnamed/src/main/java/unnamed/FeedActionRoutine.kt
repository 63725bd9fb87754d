/*
 * Runs one feed use case inside a coroutine scope, chosen by the variant byte. A variant of zero
 * prefetches the given request through the view model's prefetch use case. Any other value
 * refreshes it through the refresh use case instead.
 */
package unnamed

import com.pelritor.activityfeed.domain.usecase.PrefetchActivityFeedUseCase
import com.pelritor.activityfeed.domain.usecase.RefreshActivityFeedUseCase
import com.pelritor.activityfeed.presentation.viewmodel.ActivityFeedViewModel
import kotlinx.coroutines.CoroutineScope

class FeedActionRoutine(val viewModel: ActivityFeedViewModel, val request: FeedRequest, val variant: Byte) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (variant == 0.toByte()) {
            val prefetchUseCase: PrefetchActivityFeedUseCase = ActivityFeedViewModel.getPrefetchActivityFeedUseCase(viewModel)
            prefetchUseCase.invoke(request) // prefetch
        } else {
            val refreshUseCase: RefreshActivityFeedUseCase = ActivityFeedViewModel.getRefreshActivityFeedUseCase(viewModel)
            // The second argument is always true from this routine.
            refreshUseCase.invoke(request, true) // refresh
        }
    }
}
