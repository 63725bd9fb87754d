package unnamed

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import io.uacf.gymworkouts.ui.config.ui.UacfStyleProvider
import io.uacf.gymworkouts.ui.internal.base.ViewModelAppBarFragment
import io.uacf.gymworkouts.ui.internal.routinedetails.RoutineDetailsViewModel2
import java.util.Objects

/**
 * Asks whether to update the routine's template. Both answers save the routine; only "yes" updates
 * the template first.
 */
class UpdateTemplateDialogFragment(
    private val styleProvider: UacfStyleProvider?,
    private val updateRoutineDialogListener: UpdateRoutineDialogListener
) : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialogBuilder(Objects.requireNonNull(context))
        builder.setTitle(StringIds.update_routine_dialog_title)
        builder.setMessage(getString(StringIds.update_routine_dialog_message))
        builder.setNegativeButton(StringIds.no,
            DialogInterface.OnClickListener { _, _ -> onUpdateDeclined(this@UpdateTemplateDialogFragment) }
        )
        builder.setPositiveButton(StringIds.yes,
            DialogInterface.OnClickListener { _, _ -> onUpdateConfirmed(this@UpdateTemplateDialogFragment) }
        )
        val dialog = builder.create()
        TextStyler.styleDialog(dialog, styleProvider, null)
        // Taps outside the dialog don't dismiss it, so a stray touch can't skip the yes/no choice.
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()

        return dialog
    }

    companion object {

        const val TAG = "UpdateTemplateDialog"

        @JvmStatic
        fun onUpdateConfirmed(updateDialog: UpdateTemplateDialogFragment) {
            // The listener must be a RoutineDetailsUpdateListener; any other implementation throws
            // ClassCastException here.
            val listener = updateDialog.updateRoutineDialogListener as RoutineDetailsUpdateListener
            // Order: update the template, then save the routine, then track the confirmation.
            val fragment: ViewModelAppBarFragment = listener.`this$0`
            (fragment.viewModel as RoutineDetailsViewModel2).updateTemplate()
            (listener.`this$0`.viewModel as RoutineDetailsViewModel2).saveRoutine()
            (listener.`this$0`.viewModel as RoutineDetailsViewModel2).analytics.trackTemplateUpdateConfirmed()
        }

        @JvmStatic
        fun onUpdateDeclined(updateDialog: UpdateTemplateDialogFragment) {
            val listener = updateDialog.updateRoutineDialogListener as RoutineDetailsUpdateListener
            // Declining still saves the routine; only the template update is skipped.
            val fragment: ViewModelAppBarFragment = listener.`this$0`
            (fragment.viewModel as RoutineDetailsViewModel2).saveRoutine()
            (listener.`this$0`.viewModel as RoutineDetailsViewModel2).analytics.trackTemplateUpdateDeclined()
        }

    }
}
