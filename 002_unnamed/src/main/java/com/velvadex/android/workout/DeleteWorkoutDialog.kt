/*
 * Builds a two-button AlertDialog over the host activity and hands the caller's listener unchanged
 * to the positive button, so the deletion itself stays with the caller.
 */
package com.velvadex.android.workout

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import com.velvadex.android.R
import dagger.hilt.android.AndroidEntryPoint
import unnamed.HiltDeleteWorkoutDialog

/**
 * Asks whether to delete the workout; the caller's listener runs on "Delete", "Cancel" only closes.
 */
@AndroidEntryPoint
class DeleteWorkoutDialog(private val positiveListener: DialogInterface.OnClickListener) : HiltDeleteWorkoutDialog() {

    override fun onCreateDialogSafe(savedInstanceState: Bundle?): Dialog {
        // A null listener on Cancel lets the platform simply dismiss the dialog.
        return AlertDialog.Builder(activity)
            .setTitle(R.string.delete_workout_title)
            .setMessage(R.string.delete_workout_message)
            .setPositiveButton(R.string.delete, positiveListener)
            .setNegativeButton(R.string.cancel, null)
            .create()
    }

    /**
     * This dialog names no analytics key.
     */
    override fun getAnalyticsKey(): String? = null
}
