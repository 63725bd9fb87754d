package unnamed

import android.app.Dialog
import android.os.Bundle

import androidx.fragment.app.DialogFragment

import io.uacf.gymworkouts.ui.config.ui.UacfStyleProvider

import java.util.Objects

internal class SharedContentNotFoundDialogFragment(styleProvider: UacfStyleProvider) : DialogFragment() {
    private val styleProvider: UacfStyleProvider

    init {
        this.styleProvider = styleProvider
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Throws NullPointerException when the fragment has no context, so it must be attached.
        val alertDialogBuilder: AlertDialogBuilder = AlertDialogBuilder(Objects.requireNonNull(getContext()))
        alertDialogBuilder.setTitle(R.string.sorry)
        alertDialogBuilder.setMessage(R.string.content_not_found)
        alertDialogBuilder.setPositiveButton(R.string.ok, DialogClickListener(27.toByte(), this))
        val dialog: AppAlertDialog = alertDialogBuilder.create()
        // Styling is applied to the dialog before it is shown.
        TextStyler.applyStyle(dialog, this.styleProvider, null)
        dialog.show()
        return dialog
    }

    companion object {
        /**
         * Constant key for finding this dialog again.
         */
        const val TAG: String = "SharedContentNotFoundDialog"
    }
}
