package com.velvadex.android.activity.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.velvadex.android.R
import javax.inject.Inject
import unnamed.OkCallback

/**
 * The premium upgrade dialog, which the workout details screen makes through a Provider. Its
 * dialog types and arguments (setArguments(DialogType, entryPoint)) come in with the screens that
 * call them.
 */
class PremiumUpgradeDialog @Inject constructor() : DialogFragment() {

    /** What the dialog says: WELCOME greets a user whose premium purchase went through. */
    enum class DialogType { WELCOME }

    private var listener: OkCallback? = null

    fun setArguments(type: DialogType, entryPoint: String?) {
        arguments = Bundle().apply {
            putSerializable(ARG_TYPE, type)
            putString(ARG_ENTRY_POINT, entryPoint)
        }
    }

    fun setDialogListener(listener: OkCallback?) {
        this.listener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireActivity())
            .setTitle(R.string.premium_welcome_title)
            .setMessage(R.string.premium_welcome_message)
            .setPositiveButton(android.R.string.ok) { _, _ -> listener?.onOk() }
            .create()

    private companion object {
        const val ARG_TYPE = "premiumUpgradeDialog_type"
        const val ARG_ENTRY_POINT = "premiumUpgradeDialog_entryPoint"
    }
}
