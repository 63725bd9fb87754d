package unnamed

import com.pelritor.workout.photos.presentation.viewmodel.WorkoutPhotoViewerViewModel
import com.ua.zenvenix.activitystory.ActivityStory

/**
 * Coroutine body with two modes, chosen by [mode]:
 * - 0: passes [story] as a [ScreenState] to the manager's state machine if its counter
 *      still equals [index].
 * - otherwise: removes the photo at [index] from [story] and updates the viewer state.
 */
class PhotoActionCoroutine(
    private val mode: Byte,
    private val index: Int,
    private val target: Any,   // view model or state manager
    private val story: Any?,   // activity story for the removal, screen state for mode 0
) {
    suspend fun run() {
        when (mode) {
            0.toByte() -> {
                // Process the state only while the counter still matches index
                val manager = target as SessionStateManager
                // If the counter has moved past index, this state belongs to an older attempt and
                // is ignored.
                if (manager.retryCounter.get() == index) {
                    manager.stateMachine.process(story as ScreenState)
                }
            }
            else -> {
                // Remove the photo at index, then update the viewer state or finish
                val vm = target as WorkoutPhotoViewerViewModel
                val act = story as ActivityStory
                val result: OutcomeValue<ActivityStory?> = vm.removePhotoUseCase.removePhotoAtIndex(act, index)
                // The viewer state changes only on success; failures still reach the logging
                // below.
                if (result !is ResultFailure) {
                    val updatedStory = result as ActivityStory?
                    val state = vm.currentState ?: return
                    val photos = state.photos
                    // The index must still fall inside the current photo list, otherwise nothing
                    // is updated.
                    if (index < 0 || index >= photos.size) return
                    val newPhotos = photos.toMutableList()
                    newPhotos.removeAt(index)
                    // Removing the last photo closes the viewer, passing no story but keeping feed
                    // position and privacy flag.
                    if (newPhotos.isEmpty()) {
                        vm.sendEffect<WorkoutPhotoViewerContract.Effect>(
                            WorkoutPhotoViewerContract.Effect.FinishEvent(
                                WorkoutPhotoViewerResultPayload(
                                    null,
                                    state.feedPosition,
                                    state.privacyUpdated,
                                    true,
                                )
                            )
                        )
                    } else {
                        val maxIndex = newPhotos.size - 1
                        // Clamp to the new last photo: removing index 4 of 5 leaves 4 photos, so
                        // newIndex becomes 3; removing index 1 keeps 1, now the next photo.
                        val newIndex = if (index > maxIndex) maxIndex else index
                        val currentState = vm.currentState ?: return
                        // A null story from the use case keeps the one already in state.
                        val storyToUse = updatedStory ?: currentState.activityStory
                        (vm.getMutableState() as MutableStateHolder).update(
                            null,
                            currentState.copy(
                                photos = newPhotos,
                                index = newIndex,
                                activityStory = storyToUse,
                            )
                        )
                    }
                }
                // Runs after either branch, so any result carrying an exception is logged.
                val throwable = OutcomeValue.exceptionOrNull(result)
                if (throwable != null) {
                    vm.logger.error("WorkoutPhotoViewerVM", "removePhotoAtIndex failed", throwable)
                }
            }
        }
    }
}
