/*
 * Follows the ViewPropertyAnimator that slides one RecyclerView row. It tells
 * DefaultRecyclerAnimator when the move starts and ends, so the animator can keep track of the
 * moves still running.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewPropertyAnimator
import androidx.recyclerview.widget.RecyclerView

/**
 * Ends a row's move: a cancelled move snaps the row to its place, a finished one is reported.
 */
class MoveAnimatorListener(
    private val itemAnimator: DefaultRecyclerAnimator,
    private val holder: RecyclerView.ViewHolder,
    private val deltaX: Int,
    private val view: View,
    private val deltaY: Int,
    private val viewAnimator: ViewPropertyAnimator
) : AnimatorListenerAdapter() {

    override fun onAnimationStart(animator: Animator) {
        itemAnimator.dispatchMoveStarting(holder)
    }

    override fun onAnimationCancel(animator: Animator) {
        // Only an axis that moved is reset. With a deltaX of 0, translationX is left as it is.
        if (deltaX != 0) view.translationX = 0f
        if (deltaY != 0) view.translationY = 0f
    }

    override fun onAnimationEnd(animator: Animator) {
        // Android calls onAnimationEnd after a cancel too, so a cancelled move is also reported
        // here. The view's animator is reused, so its listener is cleared first.
        viewAnimator.setListener(null)
        itemAnimator.dispatchMoveFinished(holder)
        itemAnimator.getMoveAnimations().remove(holder)
        itemAnimator.dispatchIfIdle()
    }
}
