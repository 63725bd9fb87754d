/*
 * Callable that runs one of three actions picked by callBackType, casting its untyped fields to
 * the types each action needs. The secondary constructor fixes the type to 1 and swaps visibility
 * and container into the primary constructor's order.
 */
package unnamed

import android.util.Log
import android.view.ViewGroup

internal class TransitionLambda(val target: Any, val container: Any, val visibility: Any, val callBackType: Byte) : () -> Unit {

    constructor(target: androidx.fragment.app.g, visibility: Any, container: ViewGroup) : this(target, container, visibility, 1)

    override fun invoke() {
        when (callBackType) {
            0.toByte() -> {
                target as androidx.fragment.app.g
                target.f
                    .beginDelayedTransition(
                        container as ViewGroup,
                        visibility
                    )
            }
            1.toByte() -> {
                target as androidx.fragment.app.g
                val transitionOperations = target.c
                val specialEffectsControllerImpl = target.f
                // Only the first operation that is not seeking matters: a completion listener is
                // set with the first operation's fragment, the signal is completed at once, and
                // the method returns before the start path.
                for (info in transitionOperations) {
                    if (!info.operation.isSeeking) {
                        if (androidx.fragment.app.y.N(2)) {
                            Log.v("FragmentManager", "Completing animating immediately")
                        }
                        val uiSignal = CompletionSignal()
                        specialEffectsControllerImpl.setCompletionListener(
                            transitionOperations[0].operation.fragment,
                            visibility,
                            uiSignal,
                            DispatchRunnable3(
                                0,
                                target
                            )
                        )
                        uiSignal.complete()
                        return
                    }
                }
                // Reached only when every operation is seeking or the list is empty; target.q must
                // then be non-null or the !! throws.
                if (androidx.fragment.app.y.N(2)) {
                    Log.v("FragmentManager", "Animating to start")
                }
                specialEffectsControllerImpl.setListenerForTransitions(
                    target.q!!,
                    DispatchRunnable(
                        target,
                        container as ViewGroup,
                        25
                    )
                )
            }
            else -> {
                // Removes the attach-state listener held in container and the pending listener
                // held in visibility.
                target as ComposeView
                target.removeOnAttachStateChangeListener(container as AttachStateListener)
                ContentRenderer2.get(target).listeners.remove(visibility as PendingListener)
            }
        }
    }

}
