package unnamed

import com.pelritor.workout.share.presentation.viewmodel.WorkoutShareV2ViewModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * A [FlowCollector] that dispatches to different WorkoutShareV2ViewModel methods
 * depending on [kind]:
 *   0 → onEvent(OnPageChanged(page))
 *   otherwise → if the result belongs to the current user text: clear it, then emit the
 *               success effect or call onLoadFailed(null)
 */
class WorkoutShareCollector(
    private val viewModel: WorkoutShareV2ViewModel,
    private val kind: Byte,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0.toByte() -> {
                // Kind 0 expects Int pages; any other value type makes this cast throw.
                val page = value as Int
                viewModel.onEvent(OnPageChanged(page))
            }
            else -> {
                val result = value as ShareUrlResult
                // Results whose request text no longer matches userText are stale and are dropped
                // without effect.
                if (result.requestText != viewModel.userText) return
                viewModel.userText = null
                if (result.succeeded) {
                    viewModel.invokeEmitEffect(ShareEffects.success)
                } else {
                    viewModel.onLoadFailed(null)
                }
            }
        }
    }
}
