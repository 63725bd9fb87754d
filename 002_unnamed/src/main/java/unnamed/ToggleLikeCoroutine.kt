/*
 * Private suspending helpers: one forwards a like toggle to the view model's use case, the other
 * animates scale feedback.
 */
package unnamed

import com.pelritor.activityfeed.presentation.viewmodel.ActivityFeedViewModel
import com.ua.zenvenix.activitystory.ActivityStoryImpl

private suspend fun ActivityFeedViewModel.toggleLike(story: ActivityStoryImpl, liked: Boolean) {
    toggleLikeUseCase.toggleLike(story, liked)
}

private suspend fun ScaleAnimator.scaleFeedback(liked: Boolean, scaleSpec: ScaleAnimationSpec) {
    // A liked story targets full scale 1, an unliked one shrinks to 0.8.
    val targetScale = if (liked) 1f else 0.8f
    animateTo(targetScale, scaleSpec)
}
