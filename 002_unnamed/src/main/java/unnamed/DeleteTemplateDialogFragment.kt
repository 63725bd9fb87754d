/*
 * Shows a dialog that asks the user to confirm a delete and reports the answer to the
 * CancelCallback passed to the constructor. onCreateDialog builds and styles the AlertDialog, and
 * the companion helpers map Cancel to onCancel and Delete to onComplete on that listener.
 */
package unnamed

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import io.uacf.gymworkouts.ui.config.ui.UacfStyleProvider
import io.uacf.gymworkouts.ui.internal.util.configureDialogButtons

class DeleteTemplateDialogFragment(
    private val styleProvider: UacfStyleProvider?,
    private val deleteTemplateDialogListener: CancelCallback
) : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireNotNull(context))
        builder.setTitle(R.string.gym_routine_template_delete_title)
        builder.setMessage(R.string.gym_routine_template_delete_prompt)
        // Each button handler goes through a companion helper that reads the listener held by this
        // fragment.
        builder.setNegativeButton(R.string.cancel) { _, _ -> notifyCancel(this) }
        builder.setPositiveButton(R.string.delete) { _, _ -> notifyConfirm(this) }
        val dialog = builder.create()
        configureDialogButtons(dialog, styleProvider, null, -1)
        // Touching outside the dialog does not dismiss it, so the buttons stay the way to close
        // it.
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
        return dialog
    }

    companion object {
        const val TAG = "DeleteTemplateDialog"

        @JvmStatic
        fun notifyCancel(deleteTemplateDialogFragment: DeleteTemplateDialogFragment) {
            deleteTemplateDialogFragment.deleteTemplateDialogListener.onCancel()
        }

        @JvmStatic
        fun notifyConfirm(deleteTemplateDialogFragment: DeleteTemplateDialogFragment) {
            deleteTemplateDialogFragment.deleteTemplateDialogListener.onComplete()
        }
    }
}
