/*
 * Builds an alert dialog whose positive button runs onMakePublic and whose negative button runs
 * onDismissed, then hands it to configureDialogButtons for styling. Closing the dialog by back
 * press or an outside touch runs neither callback, since only button clicks are wired.
 */
package unnamed

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import io.uacf.gymworkouts.ui.config.ui.UacfStyleProvider
import io.uacf.gymworkouts.ui.internal.util.configureDialogButtons

/**
 * Offers to make a routine public before it is shared: only public routines are shared.
 */
class UpdatePrivacyDialogFragment(
    private val styleProvider: UacfStyleProvider?,
    private val onMakePublic: () -> Unit,
    private val onDismissed: () -> Unit
) : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = AlertDialog.Builder(requireContext())
            .setTitle(R.string.gym_routine_update_privacy_title)
            .setMessage(R.string.gym_routine_update_privacy_prompt)
            .setPositiveButton(R.string.gym_routine_make_public) { _, _ -> onMakePublic() }
            .setNegativeButton(R.string.cancel) { _, _ -> onDismissed() }
            .create()
        // configureDialogButtons gets the possibly null style provider and BUTTON_POSITIVE, and
        // the dialog it returns is the one shown.
        return configureDialogButtons(dialog, styleProvider, null, DialogInterface.BUTTON_POSITIVE)
    }
}
