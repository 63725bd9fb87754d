/*
 * Callback that applies a rollout override with the given string and then publishes the refreshed
 * rollout list.
 */
package unnamed

import com.velvadex.android.rollout.RolloutDisplayState
import com.velvadex.android.rollout.RolloutManager

private class RolloutOverrideAction(
    private val rolloutManager: RolloutManager,
    private val state: RolloutDisplayState,
    private val rollouts: ObservableState
) : kotlin.jvm.functions.Function1<String, Unit> {
    override fun invoke(request: String) {
        rolloutManager.applyOverride(state.rolloutName, request)
        // This is read after applyOverride, so observers of rollouts see the list with the
        // override applied.
        rollouts.value = rolloutManager.displayableRollouts
    }
}
