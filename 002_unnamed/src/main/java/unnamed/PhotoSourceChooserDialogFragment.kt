/*
 * Shows a dialog with a take-photo option and a choose-photo option. Tapping either one dismisses
 * the dialog, then reports the matching ChooserSelection to the registered callback. The style
 * provider comes from the fragment arguments in onCreate. The selection and dismiss callbacks are
 * plain fields that are set through the setters and are not stored in the arguments.
 */
package unnamed

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import io.uacf.thumbprint.ui.databinding.DialogProfilePhotoBinding
import io.uacf.thumbprint.ui.config.ui.UacfStyleProvider

class PhotoSourceChooserDialogFragment : DialogFragment() {
    private var _binding: DialogProfilePhotoBinding? = null
    private var callback: PhotoSourceChooserCallback? = null
    private var styleProvider: UacfStyleProvider? = null
    private var onDismissCallback: DialogInterface.OnDismissListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stays null when the fragment has no arguments or no entry under the key.
        styleProvider = arguments?.getParcelable(STYLE_PROVIDER_KEY)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding = DialogProfilePhotoBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.dialog_profile_photo, null)
        )
        _binding = binding

        // onDismissCallback is read when the user cancels the dialog, so setOnDismissCallback must
        // come before that to take effect.
        val dialog = AlertDialog.Builder(requireActivity())
            .setOnDismissListener(onDismissCallback)
            .setView(binding.root)
            .create()

        // A transparent window background leaves only the inflated view visibly drawn.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding.takePhotoOption.setOnClickListener {
            it.onTakePhotoClicked(dialog)
        }

        binding.choosePhotoOption.setOnClickListener {
            it.onChoosePhotoClicked(dialog)
        }

        return dialog
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // A cancel also reaches the dismiss callback here, in addition to the listener handed to
        // the AlertDialog.
        onDismissCallback?.onDismiss(dialog)
    }

    /**
     * The dialog is dismissed before the callback runs.
     */
    private fun View.onTakePhotoClicked(dialog: AlertDialog) {
        dialog.dismiss()

        callback?.onChooserSelection(ChooserSelection.TAKE_PHOTO_SELECTED)
    }

    private fun View.onChoosePhotoClicked(dialog: AlertDialog) {
        dialog.dismiss()

        callback?.onChooserSelection(ChooserSelection.CHOOSE_PHOTO_SELECTED)
    }

    /**
     * Without a callback, selections only dismiss the dialog, because of the safe calls.
     */
    fun setCallback(callback: PhotoSourceChooserCallback) {
        this.callback = callback
    }

    fun setOnDismissCallback(onDismissCallback: DialogInterface.OnDismissListener) {
        this.onDismissCallback = onDismissCallback
    }

    companion object {
        private const val STYLE_PROVIDER_KEY = "StyleProvider"
    }
}
