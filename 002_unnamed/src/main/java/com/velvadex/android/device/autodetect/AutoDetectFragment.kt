package com.velvadex.android.device.autodetect

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.velvadex.android.R
import com.velvadex.android.device.ShoeUiManager
import unnamed.AutoDetectDismissListener

/**
 * The popup shown when the auto-detect scan finds a shoe that can be paired: pairing opens the
 * shoe's set-up when this app version may pair footwear, else the listener is told an update is
 * needed.
 */
class AutoDetectFragment : DialogFragment() {

    private var dismissListener: AutoDetectDismissListener? = null

    fun setDismissListener(listener: AutoDetectDismissListener?) {
        dismissListener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireActivity())
            .setTitle(R.string.ua_devices_atlas_auto_detect_title)
            .setMessage(R.string.ua_devices_atlas_auto_detect_body)
            .setPositiveButton(R.string.ua_devices_atlas_auto_detect_pair) { _, _ -> pair() }
            .setNegativeButton(R.string.ua_devices_atlas_auto_detect_not_now, null)
            .create()

    private fun pair() {
        if (ShoeUiManager.atlasShoeHomeLoader.shoeManager.hasMinimumFootwearVersion()) {
            startActivity(ShoeUiManager.oobeUpsellIntent)
        } else {
            dismissListener?.onUpdate(this)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.onDismiss(this)
    }
}
