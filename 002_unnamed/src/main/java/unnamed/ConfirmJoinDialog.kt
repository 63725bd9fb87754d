/*
 * Confirmation dialog fragment that builds a styled AlertDialog with cancel and join buttons. Only
 * the join button runs the onConfirm callback supplied at construction.
 */
package unnamed

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import io.uacf.gymworkouts.ui.config.ui.UacfStyleProvider
import io.uacf.gymworkouts.ui.internal.util.configureDialogButtons

class ConfirmJoinDialog(
    private val styleProvider: UacfStyleProvider?,
    private val onConfirm: () -> Unit,
) : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // context!! throws if the fragment is not attached when the dialog is created.
        val builder = AlertDialog.Builder(context!!)
        builder.setTitle(R.string.join_now_title)
        builder.setMessage(getString(R.string.join_now_body))
        // Cancel only closes the dialog and never calls onConfirm.
        builder.setNegativeButton(R.string.cancel) { _, _ ->
            dismiss()
        }
        builder.setPositiveButton(R.string.join) { _, _ ->
            onConfirm()
        }

        val dialog = builder.create()
        // Styling is applied after create() because it needs the built dialog.
        configureDialogButtons(dialog, styleProvider, null)
        // A touch outside the dialog does not close it, so it closes through a button or the back
        // key.
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()

        return dialog
    }

    companion object {
        const val TAG = "ConfirmJoinDialog"
    }
}
