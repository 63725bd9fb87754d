package unnamed

import com.pelritor.workout.share.presentation.viewmodel.ChallengeShareViewModel
import kotlinx.coroutines.CoroutineScope

// Passes each value read from the share state on to the view model.
fun collectShareStateChanges(
    state: ChallengeShareState,
    viewModel: ChallengeShareViewModel
): suspend CoroutineScope.() -> Unit = {
    zf6.Y(kx4.e0(StateReader(state, 1))).collect(ShareStateCollector(5, viewModel))
}

// Handles the view model's effects; the stream never completes.
fun collectShareEffects(
    viewModel: ChallengeShareViewModel,
    state: ChallengeShareState
): suspend CoroutineScope.() -> Unit = {
    viewModel.effectStream.collect(ShareStateCollector(6, state))
}
