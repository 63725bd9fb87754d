/*
 * Connects a privacy-center view model's stream of UI effects to screen callbacks. collectEffects
 * logs that collection is starting, then passes each emitted effect to a
 * PrivacyCenterEffectHandler built from the stored logger, callbacks, state and context.
 */
package unnamed

import android.content.Context
import com.pelritor.privacy.presentation.viewmodel.PrivacyCenterMainViewModel

internal class UiEffectsCollector(
    private val logger: Logger2,
    private val viewModel: PrivacyCenterMainViewModel,
    private val onClose: () -> Unit,
    private val onAction: (Any?, Any?, Any?) -> Unit,
    private val onRetry: () -> Unit,
    private val onSettings: () -> Unit,
    private val onLearnMore: () -> Unit,
    private val onDismiss: () -> Unit,
    private val state: SingleFlightFetcher,
    private val context: Context
) {
    /**
     * Suspends until the collection of viewModel.uiEffects returns, so it must be called from a
     * coroutine. Each call builds a new handler.
     */
    suspend fun collectEffects() {
        logger.debug("PrivacyCenterMainScreen", "Starting to collect UI effects")
        viewModel.uiEffects.collect(
            PrivacyCenterEffectHandler(
                logger,
                onClose,
                onAction,
                onRetry,
                onSettings,
                onLearnMore,
                onDismiss,
                state,
                context
            )
        )
    }
}
