/*
 * Shows an alert with two buttons: the positive one runs the caller's onSave and the negative one
 * only dismisses. onSave is a lambda held from the constructor and is not read anywhere else.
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
 * Asks whether the changes made to a routine are kept before the workout is logged.
 */
class SaveChangesDialog(
    private val styleProvider: UacfStyleProvider?,
    private val onSave: () -> Unit
) : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The title, prompt and button labels come from string resources.
        val dialog = AlertDialog.Builder(requireContext())
            .setTitle(R.string.gym_routine_save_changes_title)
            .setMessage(R.string.gym_routine_save_changes_prompt)
            .setPositiveButton(R.string.gym_routine_save_changes) { _, _ -> onSave() }
            .setNegativeButton(R.string.cancel) { dialogInterface, _ -> dialogInterface.dismiss() }
            .create()
        // The dialog is returned through configureDialogButtons, which is given the style provider
        // and the positive button's id.
        return configureDialogButtons(dialog, styleProvider, null, DialogInterface.BUTTON_POSITIVE)
    }
}
