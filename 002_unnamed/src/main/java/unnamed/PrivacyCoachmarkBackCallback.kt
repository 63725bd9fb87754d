/*
 * On back press, sets a cancelled result on the privacy coachmark activity and then closes the
 * coachmark; the callback is enabled from construction.
 */
package unnamed

import android.app.Activity
import androidx.activity.OnBackPressedCallback
import io.uacf.gymworkouts.ui.internal.routinedetails.GymWorkoutsPrivacyCoachmarkDialogActivity

class PrivacyCoachmarkBackCallback(
    private val activity: GymWorkoutsPrivacyCoachmarkDialogActivity
) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        activity.setResult(Activity.RESULT_CANCELED)
        activity.closeCoachmark()
    }
}
