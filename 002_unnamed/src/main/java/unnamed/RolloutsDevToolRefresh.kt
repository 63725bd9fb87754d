package unnamed

import android.content.Context
import com.velvadex.android.rollout.RolloutManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Re-fetches SDK variants on the IO dispatcher, shows a snackbar if that fails, then updates displayable rollouts for dev UI. */
suspend fun RolloutsDevToolRefresh(
    refreshing: MutableState<Boolean>,
    uacfVariantSdk: UacfVariantSdk,
    snackbarHostState: SnackbarHostState,
    context: Context,
    rolloutManager: RolloutManager,
    rollouts: MutableState<List<RolloutData>?>
) {
    refreshing.value = true
    // runCatching turns any refresh failure into a value, so the rollout list and the refreshing
    // flag below are still updated after an error.
    val refreshError = runCatching { withContext(Dispatchers.IO) { DevToolVariantSdkRefresh(uacfVariantSdk) } }
        .exceptionOrNull()
    if (refreshError != null) {
        // Falls back to the exception's class name when it has no message.
        val msg = refreshError.message ?: refreshError.javaClass.simpleName
        snackbarHostState.showSnackbar(
            message = context.getString(StringResources.rollouts_dev_tool_refresh_failed, msg),
        )
    }
    rollouts.value = rolloutManager.displayableRollouts
    refreshing.value = false
}
