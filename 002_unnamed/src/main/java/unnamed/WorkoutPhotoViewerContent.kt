/*
 * Renders the workout photo viewer inside the app theme and wires its view model to the hosting
 * activity. Content obtains the view model and hands it to the activity. It loads the given state
 * and forwards every emitted event to the activity while the composition lasts. Viewer actions
 * return to the activity through the callback.
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.lifecycle.viewmodel.compose.viewModel
import com.pelritor.workout.photos.presentation.WorkoutPhotoViewerActivity
import com.pelritor.workout.photos.presentation.viewmodel.WorkoutPhotoViewerViewModel

class WorkoutPhotoViewerContent(
    private val activity: WorkoutPhotoViewerActivity,
    private val state: WorkoutPhotoViewerState
) {

    /**
     * Operator invoke lets callers render by calling the instance; the test tag setting exposes
     * tags as resource ids.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    operator fun invoke() {
        MmfTheme {
            MmfSurface(
                modifier = Modifier.fillMaxSize().semantics { testTagsAsResourceId = true },
                color = Color.White
            ) {
                Content()
            }
        }
    }

    @Composable
    private fun Content() {
        val viewModel: WorkoutPhotoViewerViewModel = viewModel()
        activity.viewModel = viewModel

        // Keyed on the view model, so loading runs once per instance and not on every
        // recomposition.
        LaunchedEffect(viewModel) {
            viewModel.load(state)
        }

        LaunchedEffect(viewModel) {
            viewModel.events.collect { activity.onEvent(it) }
        }

        WorkoutPhotoViewer(
            viewModel = viewModel,
            socialBarHost = activity.socialBarHost,
            callback = { activity.onPhotoViewerAction(it) }
        )
    }
}
