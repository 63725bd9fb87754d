/*
 * Implements several lifecycle reactions in one observer, selected by kind, with target cast to
 * the type that kind needs. Kind 0 marks a fragment's in-progress navigator transition complete
 * when the fragment is destroyed. Kind 1 pushes each new host lifecycle state into a nav
 * controller and, when it has a graph, into every back-queue entry. Kind 2 keeps a started flag in
 * step with ON_START and ON_STOP. Any other kind disposes the target on ON_DESTROY. A target of
 * the wrong type for its kind throws ClassCastException when the first event arrives.
 */
package unnamed

import android.util.Log
import androidx.fragment.app.Fragment

internal class LifecycleObserver2(
    private val kind: Byte,
    private val target: Any
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: LifecycleEvent) {
        when (kind) {
            0.toByte() -> {
                val navigator: Navigator = target as FragmentNavigator
                if (event == LifecycleEvent.ON_DESTROY) {
                    val fragment = source as Fragment
                    // Picks the last in-progress transition whose id equals the fragment's tag; if
                    // none matches, nothing is marked.
                    val entry = navigator.state.transitionsInProgress.flow.value
                        .lastOrNull { it.id == fragment.tag }
                    if (entry != null) {
                        if (FragmentNavigator.isLoggingEnabled()) Log.v(
                            "FragmentNavigator", "Marking transition " +
                                    "complete for entry $entry due to fragment $source lifecycle reaching DESTROYED"
                        )
                        navigator.state.markTransitionComplete(entry)
                    }
                }
            }
            1.toByte() -> {
                val controller = target as NavController
                controller.hostLifecycleState = event.targetState
                if(controller.graph != null) {
                    // Iterates over a copy of the back queue, so changes made to the queue during
                    // updateState do not affect this loop.
                    controller.backQueue.toMutableList().forEach {
                        it.hostLifecycleState = event.targetState
                        it.updateState()
                    }
                }
            }
            2.toByte() -> {
                val holder = target as StartedStateHolder
                if (event == LifecycleEvent.ON_START) {
                    holder.isStarted = true
                } else if (event == LifecycleEvent.ON_STOP) {
                    holder.isStarted = false
                }
            }
            else -> {
                val disposable = target as LifecycleDisposable
                if (event == LifecycleEvent.ON_DESTROY) {
                    disposable.dispose()
                }
            }
        }
    }
}
