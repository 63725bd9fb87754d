/*
 * Shows an alert with a sorry title, a content-not-found message and an OK button that dismisses
 * the fragment. The dialog is built in onCreateDialog, given button styling from the optional
 * style provider, shown there and then returned.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.os.Bundle

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

import io.uacf.gymworkouts.ui.config.ui.UacfStyleProvider
import io.uacf.gymworkouts.ui.internal.util.configureDialogButtons

import java.util.Objects

/**
 * styleProvider defaults to null, which is also the value in an instance made through the
 * no-argument constructor.
 */
internal class SharedContentNotFoundDialogFragment(styleProvider: UacfStyleProvider? = null) : DialogFragment() {
    private val styleProvider: UacfStyleProvider?

    init {
        this.styleProvider = styleProvider
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Objects.requireNonNull throws a NullPointerException if the fragment has no Context when
        // the dialog is created.
        val alertDialogBuilder: AlertDialog.Builder = AlertDialog.Builder(Objects.requireNonNull<Context>(getContext()))
        alertDialogBuilder.setTitle(R.string.sorry)
        alertDialogBuilder.setMessage(R.string.content_not_found)
        alertDialogBuilder.setPositiveButton(R.string.ok) { _, _ -> dismiss() }
        val dialog: AlertDialog = alertDialogBuilder.create()
        // Styling is applied to the dialog before it is shown; one rebuilt by the system has no style
        // provider and keeps the default buttons.
        configureDialogButtons(dialog, this.styleProvider, null)
        // The dialog is shown here, before DialogFragment receives it.
        dialog.show()
        return dialog
    }

    companion object {
        /**
         * A fixed tag string for this dialog.
         */
        const val TAG: String = "SharedContentNotFoundDialog"
    }
}
