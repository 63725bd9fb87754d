/*
 * Runs one share-screen action for a WorkoutShareViewModel, chosen by kind. Kind 0 runs the
 * download task on the IO dispatcher, shows a toast when it returns true, and then resets the UI
 * state. Any other kind adds the content as a photo to the current workout. An enqueued result
 * hands its workout id to the view model. A skipped or duplicate result resets state and emits
 * PhotoHandledEvent.
 */
package unnamed

import com.pelritor.workout.share.data.service.ShareDownloaderImpl
import com.pelritor.workout.share.presentation.viewmodel.WorkoutShareViewModel

class ShareWorkoutTask(private val viewModel: WorkoutShareViewModel, private val contentId: String, private val kind: Byte) {

    suspend fun run() {
        if (kind.toInt() == 0) {
            val shared = ComposeUtils.runWithContextSuspend(SuspendTask3(contentId, WorkoutShareViewModel.getShareDownloader(viewModel) as ShareDownloaderImpl, null, 8), DefaultDispatcher.IO) as Boolean
            if (shared) {
                WorkoutShareViewModel.emitEvent(viewModel, ShowToast2())
            }
            refreshState()
        } else {
            val useCase = WorkoutShareViewModel.getAddPhotoToWorkoutUseCase(viewModel)
            val input = WorkoutShareViewModel.getInput(viewModel)
                ?: throw UninitializedPropertyAccessException("lateinit property input has not been initialized")
            when (val result = useCase.repository.addPhoto(input.workoutId, WorkoutShareViewModel.getActivityStory(viewModel), contentId)) {
                is Enqueued -> {
                    WorkoutShareViewModel.onPhotoEnqueued(viewModel, result.workoutId)
                }
                AddPhotoSkipped, AddPhotoDuplicate -> {
                    refreshState()
                    WorkoutShareViewModel.emitEvent(viewModel, PhotoHandledEvent)
                }
            }
        }
    }

    private fun refreshState() {
        val state = WorkoutShareViewModel.getCurrentState(viewModel)
        // With no current state there is nothing to reset, so the holder is left untouched.
        if (state != null) {
            val holder = WorkoutShareViewModel.getStateHolder(viewModel)
            val updated = ShareUiState.copyWith(state, 0, null, false, 1023)
            (holder as MutableStateHolder).updateState(null, updated)
        }
    }
}
