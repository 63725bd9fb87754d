/*
 * When the keyboard view's animation ends, clears its listener and hides it. If its callbacks
 * carry a fragment, it shows that fragment's action button and sets the active set state to true.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import io.uacf.gymworkouts.ui.internal.RoutinesKeyboardView

class RoutinesKeyboardAnimatorListener(
    private val view: RoutinesKeyboardView
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        view.clearListener()
        view.visibility = View.GONE
        (view.callbacks as DetailsKeyboardCallbacks?)?.fragment?.let {
            it.actionButton.apply {
                visibility = View.VISIBLE
            }
            it.detailsAdapter.setActiveSetState(true)
        }
    }
}
