/*
 * Loads fonts in list order and publishes the first typeface synthesized from a successful load
 * through a state value. loadFonts tries only fonts whose load mode is 2, passing each to the
 * CanvasHandle with a callback lambda, and stops at the first non-null result. loadWithTimeout
 * bounds a single load to 15000 ms. However loadFonts ends, publish clears loading and reports the
 * state value with whether the coroutine is still active.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext

class FontLoader(private val fonts: List<FontFamily>, initial: Any?, private val request: TypefaceRequest, private val fontLoader: CanvasHandle, private val onResult: (ValueHolder7) -> Unit, private val scope: MediaStorage) : StateValue {

    private val state = ComposeStateFactory.createState(initial)

    /**
     * Stays true until publish runs in loadFonts' finally block.
     */
    var loading = true

    override val value: Any?
        get() = state.value

    suspend fun loadFonts() {
        try {
            for (font in fonts) {
                if (font.loadMode() == 2) {
                    val result = fontLoader.load(font, scope, MultiCaseSuspendLambda(this, font, null, 2))
                    if (result != null) {
                        state.value = TypefaceSynthesis.synthesize(request.synthesis, result, font, request.weight, request.style)
                        return
                    }

                    // Yields after a null result before the next font is tried.
                    CoroutineYield.yieldNow()
                }
            }
        } finally {
            publish()
        }
    }

    suspend fun loadWithTimeout(font: FontFamily): Any? {
        try {
            return CoroutineTimeouts.runWithTimeout(15000L, SwitchSuspendLambda(this, font, null, 19))
        } catch (e: CancellationException) {
            // A cancelled caller gets the exception; otherwise the timeout just yields no result
            if (!AppUtils2.isCoroutineActive(coroutineContext)) {
                throw e
            }
        } catch (e: Exception) {
            // Other failures go to the context's error handler, if one is present, and the method
            // then returns null.
            val handler = coroutineContext[CoroutineErrorHandler]
            handler?.handleException(
                coroutineContext, IllegalStateException("Unable to load font $font", e)
            )
        }
        return null
    }

    private suspend fun publish() {
        val present = AppUtils2.isCoroutineActive(coroutineContext)
        loading = false
        onResult(ValueHolder7(state.value, present))
    }
}
