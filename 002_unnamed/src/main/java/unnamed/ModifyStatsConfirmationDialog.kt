/*
 * Builds a yes/no confirmation alert for changing workout stats. Only the positive button runs the
 * onYes callback given to the constructor, while the negative button has no listener and just
 * dismisses. Buttons are styled through the optional style provider before the dialog is returned.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import io.uacf.gymworkouts.ui.config.ui.UacfStyleProvider
import io.uacf.gymworkouts.ui.internal.util.configureDialogButtons
import io.uacf.gymworkouts.ui.R.string as StringIds

/**
 * shows a dialog before modify workout stats
 */

@SuppressLint("ValidFragment")
class ModifyStatsConfirmationDialog(private val ctx: Context?,
                                    private val styleProvider: UacfStyleProvider?,
                                    private val onYes: ()-> Unit) : DialogFragment() {

    companion object {
        const val TAG = "ModifyStatsConfirmation"
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // ctx must be non-null by the time the dialog is created, or the !! throws.
        val x = AlertDialog.Builder(ctx!!).apply {
            setTitle(StringIds.modify_stats)
            setMessage(StringIds.modify_stats_dialog_body)
        }.setNegativeButton(StringIds.no, null)
            .setPositiveButton(StringIds.yes) { _, _ -> onYes() }
            .create()

        configureDialogButtons(x, styleProvider, null)
        x.show()
        return x
    }
}
