package unnamed

import android.view.View
import android.view.ViewPropertyAnimator

/**
 * How DefaultRecyclerAnimator animates a removed row away, and how the row's view is put back.
 */
interface ItemAnimationInfo {
    fun applyRemoveAnimation(view: View, animator: ViewPropertyAnimator): ViewPropertyAnimator
    fun resetView(view: View)
}
