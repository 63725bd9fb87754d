/*
 * Animator listener that starts the activity's spotlight animation once the watched animation
 * ends. Android also calls onAnimationEnd after a cancel. Nothing runs when spotlightView is null.
 */
package unnamed

import android.animation.Animator
import io.uacf.gymworkouts.ui.internal.routinedetails.GymWorkoutsPrivacyCoachmarkDialogActivity

class PrivacyCoachmarkAnimatorListener(private val activity: GymWorkoutsPrivacyCoachmarkDialogActivity) : Animator.AnimatorListener {

    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        activity.spotlightView?.startSpotlightAnimation()
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
    }

}
