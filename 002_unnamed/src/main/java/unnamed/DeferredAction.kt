/*
 * Runs one of two actions when invoked, chosen by type, with every component cast unchecked so a
 * mismatched component throws ClassCastException. Type 0 passes a callback, WindowProperties and
 * WindowDirection to component1. Other types build a transition effect for the container and
 * record a TransitionCleanup in a ValueHolder.
 */
package unnamed

import android.util.Log
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import java.io.Serializable
import kotlin.jvm.internal.Lambda

/**
 * Deferred action of two kinds: type 0 hands new parameters to a compose
 * window; any other type starts a fragment transition on a container.
 */
class DeferredAction(
    val component1: Any?,
    val component2: Any?,
    val component3: Any?,
    val component4: Serializable?,
    val type: Byte
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        when (type.toInt()) {
            0 -> {
                (component1 as androidx.compose.ui.window.d).d(
                    component2 as () -> Unit,
                    component3 as WindowProperties,
                    component4 as WindowDirection
                )
            }

            else -> {
                val operation = component1 as androidx.fragment.app.g
                val transitionImpl = operation.f
                val container = component2 as ViewGroup
                // The effect is stored on the operation before the null check, so on failure that
                // field stays null.
                operation.q = transitionImpl.createTransitionEffect(container, component3)
                // Throwing here means no TransitionCleanup is recorded in component4.
                if (operation.q == null) {
                    throw IllegalStateException(
                        "Unable to start transition ${component3} for container $container."
                    )
                }
                (component4 as ValueHolder).value = TransitionCleanup(operation, component3, container)
                // Level 2 is Log.VERBOSE, matching the Log.v call.
                if (FragmentManager.isLoggingEnabled(2)) {
                    Log.v("FragmentManager", "Started executing operations from ${operation.d} to ${operation.e}")
                }
            }
        }
    }
}
