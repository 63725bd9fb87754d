/*
 * Listens to one RecyclerView item's remove animation and reports its progress to
 * DefaultRecyclerAnimator. At start it reports that the removal is starting. At end it detaches
 * itself from the view animator, resets the view through ItemAnimationInfo and sets the default
 * remove animation flag to true. It then reports the removal finished and takes the holder out of
 * the running set before asking the animator to dispatch if idle.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewPropertyAnimator
import androidx.recyclerview.widget.RecyclerView

class RemoveAnimatorListener(
    private val itemAnimator: DefaultRecyclerAnimator,
    private val holder: RecyclerView.ViewHolder,
    private val viewAnimator: ViewPropertyAnimator,
    private val itemAnimation: ItemAnimationInfo,
    private val view: View
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animator: Animator) {
        this.viewAnimator.setListener(null)
        this.itemAnimation.resetView(this.view)
        this.itemAnimator.setDefaultRemoveAnimation(true)
        this.itemAnimator.dispatchRemoveFinished(this.holder)
        // Dropped from the running set before the final check, so dispatchIfIdle can see
        // that this removal is done.
        this.itemAnimator.getRemoveAnimations().remove(this.holder)
        this.itemAnimator.dispatchIfIdle()
    }

    override fun onAnimationStart(animator: Animator) {
        this.itemAnimator.dispatchRemoveStarting(this.holder)
    }
}
