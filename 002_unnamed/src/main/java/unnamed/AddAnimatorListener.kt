/*
 * Reports one row's add animation to DefaultRecyclerAnimator, which keeps the set of running add
 * animations.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewPropertyAnimator
import androidx.recyclerview.widget.RecyclerView

/**
 * Ends a row's fade-in: a cancelled one shows the row fully, a finished one is reported.
 */
class AddAnimatorListener(
    private val itemAnimator: DefaultRecyclerAnimator,
    private val holder: RecyclerView.ViewHolder,
    private val view: View,
    private val viewAnimator: ViewPropertyAnimator
) : AnimatorListenerAdapter() {

    override fun onAnimationStart(animator: Animator) {
        itemAnimator.dispatchAddStarting(holder)
    }

    override fun onAnimationCancel(animator: Animator) {
        // A cancelled fade can stop part way, so the row is set fully visible. The end callback
        // then follows and does the bookkeeping.
        view.alpha = 1f
    }

    override fun onAnimationEnd(animator: Animator) {
        // Detaches this listener, so a later animation on the same view does not report to this
        // holder again.
        viewAnimator.setListener(null)
        itemAnimator.dispatchAddFinished(holder)
        // The holder leaves the running set before the idle check, so that check can count this
        // animation as done.
        itemAnimator.getAddAnimations().remove(holder)
        itemAnimator.dispatchIfIdle()
    }
}
