/*
 * Builds the yes/no alert about updating a routine template, with buttons styled through
 * configureDialogButtons and outside touches unable to dismiss it. Each button calls a static
 * companion handler that receives the fragment, casts its listener to RoutineDetailsUpdateListener
 * and drives the view model of that listener's fragment.
 */
package unnamed

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import io.uacf.gymworkouts.ui.config.ui.UacfStyleProvider
import io.uacf.gymworkouts.ui.internal.base.ViewModelAppBarFragment
import io.uacf.gymworkouts.ui.internal.routinedetails.RoutineDetailsFragmentViewModel
import io.uacf.gymworkouts.ui.internal.util.configureDialogButtons

/**
 * Asks whether to update the routine's template with its changes. Both answers go on to log the
 * workout from the routine as it stands; only "yes" saves the template first.
 */
class UpdateTemplateDialogFragment(
    private val styleProvider: UacfStyleProvider?,
    private val updateRoutineDialogListener: UpdateRoutineDialogListener
) : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // requireNotNull throws IllegalArgumentException if the fragment has no context, so this
        // only works while the fragment is attached.
        val builder = AlertDialog.Builder(requireNotNull(context))
        builder.setTitle(R.string.update_routine_dialog_title)
        builder.setMessage(getString(R.string.update_routine_dialog_message))
        builder.setNegativeButton(R.string.no,
            DialogInterface.OnClickListener { _, _ -> onUpdateDeclined(this@UpdateTemplateDialogFragment) }
        )
        builder.setPositiveButton(R.string.yes,
            DialogInterface.OnClickListener { _, _ -> onUpdateConfirmed(this@UpdateTemplateDialogFragment) }
        )
        val dialog = builder.create()
        configureDialogButtons(dialog, styleProvider, null)
        // Only outside touches are blocked. A back-press cancel still closes the dialog and calls
        // neither handler, so no workout is started.
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()

        return dialog
    }

    companion object {

        const val TAG = "UpdateTemplateDialog"

        @JvmStatic
        fun onUpdateConfirmed(updateDialog: UpdateTemplateDialogFragment) {
            // The listener must be a RoutineDetailsUpdateListener whose fragment's viewModel is a
            // RoutineDetailsFragmentViewModel; any other type makes a cast throw
            // ClassCastException.
            val listener = updateDialog.updateRoutineDialogListener as RoutineDetailsUpdateListener
            // Order: update the template, then log the workout, then track the confirmation.
            val fragment: ViewModelAppBarFragment<*> = listener.fragment
            (fragment.viewModel as RoutineDetailsFragmentViewModel).saveTemplate()
            (listener.fragment.viewModel as RoutineDetailsFragmentViewModel).startWorkoutFromDraft()
            (listener.fragment.viewModel as RoutineDetailsFragmentViewModel).getAnalytics().trackUpdateConfirmTapped()
        }

        @JvmStatic
        fun onUpdateDeclined(updateDialog: UpdateTemplateDialogFragment) {
            // The same cast rules as in onUpdateConfirmed apply; this path records the cancel tap
            // instead of the confirm tap.
            val listener = updateDialog.updateRoutineDialogListener as RoutineDetailsUpdateListener
            // Declining still logs the workout; only the template update is skipped.
            val fragment: ViewModelAppBarFragment<*> = listener.fragment
            (fragment.viewModel as RoutineDetailsFragmentViewModel).startWorkoutFromDraft()
            (listener.fragment.viewModel as RoutineDetailsFragmentViewModel).getAnalytics().trackUpdateCancelTapped()
        }

    }
}
