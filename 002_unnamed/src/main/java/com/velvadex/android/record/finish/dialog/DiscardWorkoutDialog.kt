package com.velvadex.android.record.finish.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.core.os.bundleOf
import com.velvadex.android.R
import dagger.hilt.android.AndroidEntryPoint
import unnamed.HiltDiscardWorkoutDialogBase

/**
 * Asks whether to discard the recorded workout. The answer ("DISCARD" or "CANCEL" under
 * DISCARD_ACTION) goes back to the record save screen as the DISCARD_WORKOUT_REQUEST fragment
 * result; with reportResult false the dialog only closes.
 */
@AndroidEntryPoint
class DiscardWorkoutDialog : HiltDiscardWorkoutDialogBase() {

    override fun onCreateDialogSafe(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(activity)
            .setTitle(R.string.discard_workout_title)
            .setPositiveButton(R.string.discard) { _, _ -> answer("DISCARD") }
            .setNegativeButton(R.string.cancel) { _, _ -> answer("CANCEL") }
            .create()
    }

    private fun answer(action: String) {
        if (requireArguments().getBoolean(ARG_REPORT_RESULT)) {
            parentFragmentManager.setFragmentResult("DISCARD_WORKOUT_REQUEST", bundleOf("DISCARD_ACTION" to action))
        }
        dismiss()
    }

    override fun getAnalyticsKey(): String? = null

    companion object {
        private const val ARG_REPORT_RESULT = "report_result"

        @JvmStatic
        fun newInstance(reportResult: Boolean): DiscardWorkoutDialog =
            DiscardWorkoutDialog().apply { arguments = bundleOf(ARG_REPORT_RESULT to reportResult) }
    }
}
