/*
 * Suspending task that updates a story's privacy to the given level through the view model's use
 * case.
 */
package unnamed

import com.pelritor.activityfeed.presentation.viewmodel.ActivityFeedViewModel
import com.ua.zenvenix.privacy.Privacy

class UpdateStoryPrivacyRoutine(
    private val viewModel: ActivityFeedViewModel,
    private val body: Story,
    private val result: Privacy.Level
) {
    suspend fun run() {
        // run returns only after the use case call completes.
        viewModel.updateStoryPrivacyUseCase(body, result)
    }
}
