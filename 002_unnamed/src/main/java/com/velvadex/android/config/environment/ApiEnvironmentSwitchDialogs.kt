package com.velvadex.android.config.environment

import android.content.Context
import com.velvadex.android.R
import androidx.appcompat.app.AlertDialog

/** Dialogs for picking an API environment and confirming the switch to it. */
object ApiEnvironmentSwitchDialogs {

    /** Lists the configured environments and asks for confirmation before switching to another one. */
    fun showPicker(
        context: Context,
        switcher: ApiEnvironmentSwitcher,
    ) {
        // Keys are read once, so the indices shown and the index passed to the click handler refer
        // to the same list.
        val keys = switcher.environmentKeys
        AlertDialog.Builder(context, R.style.UaDialog)
            .setTitle("API environment")
            .setSingleChoiceItems(
                keys.toTypedArray<CharSequence>(),
                keys.indexOf(switcher.currentEnvironmentKey),
            ) { dialog, which ->
                dialog.dismiss()
                // Picking the current environment just closes the list without asking for
                // confirmation.
                if (keys[which] != switcher.currentEnvironmentKey) {
                    showConfirmation(context, switcher, keys[which])
                }
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    /**
     * Asks to confirm the switch to [envKey]; refused while a workout is being recorded.
     * [onCancel] runs when the dialog closes without switching.
     */
    fun showConfirmation(
        context: Context,
        switcher: ApiEnvironmentSwitcher,
        envKey: String,
        onCancel: () -> Unit = {},
    ) {
        // While switching is blocked, only a notice is shown, and closing it counts as a cancel.
        if (!switcher.canSwitch) {
            AlertDialog.Builder(context, R.style.UaDialog)
                .setTitle("Workout in progress")
                .setMessage("Finish or discard the workout you are recording before switching environments.")
                .setPositiveButton(android.R.string.ok, null)
                .setOnDismissListener { onCancel() }
                .show()
            return
        }
        // The message warns about sign-out and lost unsynced workouts only when someone is signed
        // in.
        val signOutNotice = if (switcher.isSignedIn) {
            "You will be signed out and the app will restart on $envKey. Workouts that have not synced are discarded."
        } else {
            "The app will restart on $envKey."
        }
        // The dismiss listener also fires after the confirm button closes the dialog. This flag
        // stops onCancel from running on a confirmed switch.
        var confirmed = false
        AlertDialog.Builder(context, R.style.UaDialog)
            .setTitle("Switch to $envKey?")
            .setMessage(signOutNotice)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                confirmed = true
                // onCancel is passed on so that switchTo can report a switch that does not go
                // ahead after confirmation.
                switcher.switchTo(envKey, onCancel)
            }
            .setNegativeButton(android.R.string.cancel, null)
            .setOnDismissListener { if (!confirmed) onCancel() }
            .show()
    }
}
