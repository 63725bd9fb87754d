/*
 * Builds the exit-confirmation dialog for the out-of-box flow and returns it unshown, so the
 * caller must call show. Only the exit button reaches the caller's callback.
 */
package com.ua.qualevel.ui.oobe.util

import android.content.Context
import android.content.DialogInterface

import androidx.appcompat.app.AlertDialog

import com.ua.qualevel.ui.R

import kotlin.jvm.JvmStatic

object AtlasOobeAlertDialogUtil {

    @JvmStatic
    fun createOobeConfirmCancelDialog(
        context: Context,
        callback: OobeConfirmCancelCallback
    ): AlertDialog {
        return AlertDialog.Builder(context)
            .setTitle(R.string.ua_devices_atlas_oobe_exit_confirmation)
            .setMessage(R.string.ua_devices_atlas_oobe_exit_confirmation_description)
            .setPositiveButton(R.string.ua_devices_atlas_fota_skip_resume_button_title, null)
            .setNegativeButton(R.string.ua_devices_atlas_oobe_exit_confirmation_exit,
                DialogInterface.OnClickListener { _, _ -> callback.onConfirmCancel() })
            .create()
    }

    interface OobeConfirmCancelCallback {
        fun onConfirmCancel()
    }
}
