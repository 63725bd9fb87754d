package unnamed

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import io.uacf.gymworkouts.ui.config.ui.UacfStyleProvider
import java.util.Objects

class DeleteTemplateDialogFragment(
    private val styleProvider: UacfStyleProvider?,
    private val deleteTemplateDialogListener: CancelCallback
) : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Throws if the fragment is not attached to a context.
        val builder = AlertDialogBuilder(Objects.requireNonNull(context))
        builder.setTitle(IdRes.gym_routine_template_delete_title)
        builder.setMessage(IdRes.gym_routine_template_delete_prompt)
        builder.setNegativeButton(IdRes.cancel, DeleteTemplateButtonListener(this,
            0
        ))
        builder.setPositiveButton(IdRes.delete, DeleteTemplateButtonListener(this,
            1
        ))
        val dialog = builder.create()
        TextStyler.apply(dialog, styleProvider, null, -1)
        // The dialog is closed only through one of its buttons.
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
        return dialog
    }

    companion object {
        const val TAG = "DeleteTemplateDialog"

        /**
         * JvmStatic lets Java call these as static methods on the class.
         */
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
