/*
 * Turns a back event into calls on an OnBackPressedDispatcher's callbacks; the kind byte picks the
 * branch, and both branches share the dispatcher's inProgressCallback.
 */
package unnamed

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class BackProgressLambda(
    @JvmField val dispatcher: OnBackPressedDispatcher,
    @JvmField val kind: Byte,
) : Lambda<Unit>(1), Function1<BackEventCompat, Unit> {

    // Kind 0 starts a back gesture, any other kind reports its progress
    override fun invoke(event: BackEventCompat) {
        when (kind.toInt()) {
            0 -> {
                // The enabled callback nearest the end of the list is picked.
                val callback = dispatcher.callbacks.lastOrNull { it.isEnabled }
                // A gesture already running is cancelled before the new callback replaces it.
                if (dispatcher.inProgressCallback != null) {
                    dispatcher.onBackCancelled()
                }
                dispatcher.inProgressCallback = callback
                callback?.handleOnBackStarted(event)
            }
            else -> {
                // Progress goes to the callback that started the gesture, falling back to the last
                // enabled one if none was recorded.
                val callback = dispatcher.inProgressCallback
                    ?: dispatcher.callbacks.lastOrNull { it.isEnabled }
                callback?.handleOnBackProgressed(event)
            }
        }
    }
}
