/*
 * Shows a three-button dialog about logging a routine. The positive button calls start on the
 * listener, the neutral button calls stop, and cancel only dismisses.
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
 * Asks how a routine is logged: as it stands (start) or through its details first (stop).
 */
class LogRoutineDialogFragment(
    private val styleProvider: UacfStyleProvider?,
    private val logRoutineListener: Startable
) : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = AlertDialog.Builder(requireContext())
            .setTitle(R.string.gym_routine_log_title)
            .setPositiveButton(R.string.gym_routine_log_now) { _, _ -> logRoutineListener.start() }
            .setNeutralButton(R.string.gym_routine_log_edit_first) { _, _ -> logRoutineListener.stop() }
            .setNegativeButton(R.string.cancel, null)
            .create()
        // Styles the built dialog's buttons through the style provider, which may be null, passing
        // the positive button's id.
        return configureDialogButtons(dialog, styleProvider, null, DialogInterface.BUTTON_POSITIVE)
    }
}
