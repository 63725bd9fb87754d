/*
 * Builds a confirmation AlertDialog from a section and its current level, which the caller
 * supplies through setPrivacySetting before the dialog is built. The title depends on the section
 * and the message embeds the current level. OK passes the section to the listener's onAccept. The
 * cancel button and cancelling the dialog both go to onCancel.
 */
package com.velvadex.android.activity.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.velvadex.android.R
import com.velvadex.android.activity.settings.appsettings.PrivacySettingsFragment.Companion.SharingSection
import unnamed.PrivacyAlertListener

/**
 * Asks the user to confirm making a sharing section private, telling what it is shared with now;
 * the listener hears the accepted section or the cancel.
 */
class PrivacyAlertDialogFragment : DialogFragment() {

    private var listener: PrivacyAlertListener? = null
    private var section: SharingSection? = null
    private var currentLevel: String? = null

    fun setListener(listener: PrivacyAlertListener?) {
        this.listener = listener
    }

    fun setPrivacySetting(section: SharingSection?, currentLevel: String?) {
        this.section = section
        this.currentLevel = currentLevel
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // ROUTE and WORKOUT_SHARING each have their own title. Any other section, including a null
        // one, gets the general privacy title.
        val title = when (section) {
            SharingSection.ROUTE -> R.string.default_route_sharing
            SharingSection.WORKOUT_SHARING -> R.string.default_workout_sharing
            else -> R.string.default_privacy_sharing
        }
        // A null current level is placed in the message as an empty string.
        return AlertDialog.Builder(requireContext(), R.style.UaDialog)
            .setTitle(title)
            .setMessage(getString(R.string.privacy_alert_message, currentLevel.orEmpty()))
            .setPositiveButton(R.string.ok) { dialog, _ ->
                listener?.onAccept(section)
                // Closes the dialog once onAccept has returned.
                dialog.dismiss()
            }
            .setNegativeButton(R.string.cancel) { _, _ -> listener?.onCancel() }
            .create()
    }

    /**
     * Covers a cancel that does not come from a button, so the listener hears onCancel just as it
     * does for the cancel button.
     */
    override fun onCancel(dialog: android.content.DialogInterface) {
        super.onCancel(dialog)
        listener?.onCancel()
    }
}
