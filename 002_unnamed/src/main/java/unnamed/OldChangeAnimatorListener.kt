package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewPropertyAnimator

/**
 * Ends the old side of a row's change: the view is put back in place and shown, then reported.
 */
class OldChangeAnimatorListener(
    private val itemAnimator: DefaultRecyclerAnimator,
    private val changeInfo: DefaultRecyclerAnimator.ChangeInfo,
    private val viewAnimator: ViewPropertyAnimator,
    private val view: View
) : AnimatorListenerAdapter() {

    override fun onAnimationStart(animator: Animator) {
        itemAnimator.dispatchChangeStarting(changeInfo.getOldHolder(), true)
    }

    override fun onAnimationEnd(animator: Animator) {
        viewAnimator.setListener(null)
        view.alpha = 1f
        view.translationX = 0f
        view.translationY = 0f
        itemAnimator.dispatchChangeFinished(changeInfo.getOldHolder(), true)
        itemAnimator.getChangeAnimations().remove(changeInfo.getOldHolder())
        itemAnimator.dispatchIfIdle()
    }
}
