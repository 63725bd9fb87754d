/*
 * Composable that chooses the photo screen body from the UI state. A ready state shows the preview
 * with the title, the photo index and the view model's event handler, and the loading state shows
 * the loading view.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.pelritor.workout.photos.presentation.viewmodel.WorkoutPhotosViewModel

@Composable
fun WorkoutPhotosContent(
    screenTitle: String,
    photoIndex: Int,
    viewModel: WorkoutPhotosViewModel,
    uiState: UiState,
    modifier: Modifier = Modifier,
) {
    // ReadyState is matched by type, while LoadingState is matched by value.
    when (uiState) {
        is ReadyState -> WorkoutPhotosPreviewCompose(uiState, screenTitle, photoIndex, viewModel::handleEvent, modifier)
        LoadingState -> WorkoutPhotosLoadingCompose(modifier)
    }
}
