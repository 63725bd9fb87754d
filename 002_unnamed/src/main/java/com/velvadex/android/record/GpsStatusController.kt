/*
 * Between `register` and `unregister`, it collects `recordEmitter.recordingDialogAction` on the
 * main dispatcher. It shows one reused `AlertDialog` for the power-save-mode and wrong-clock
 * cases, and dismisses it for `START_WITHOUT_GPS` or `CANCEL_START`. The positive button opens
 * battery or date settings through the host activity, the negative button starts recording, and
 * cancelling just closes the dialog. Each prompt overwrites the shared dialog's title, message,
 * buttons and listeners. `onDestroy` closes any dialog still showing.
 */
package com.velvadex.android.record

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import com.velvadex.android.R
import com.velvadex.android.activity.core.HostActivity
import com.velvadex.android.common.PackageFeatures
import com.velvadex.android.dataconsumer.consumers.DialogAction
import com.velvadex.android.dataconsumer.consumers.RecordEmitter
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import com.velvadex.android.common.BaseController
import unnamed.DispatcherProvider

/**
 * Field injection fills the `lateinit` properties, so any use before injection throws
 * `UninitializedPropertyAccessException`.
 */
class GpsStatusController @Inject constructor() : BaseController() {

    @Inject lateinit var dispatcherProvider: DispatcherProvider
    @Inject lateinit var recordEmitter: RecordEmitter
    @Inject lateinit var recordManager: RecordManager
    /**
     * This context builds the dialog and supplies strings. It must also be a `HostActivity`, or
     * the casts in the positive listener throw.
     */
    @Inject lateinit var context: Context
    @Inject lateinit var packageFeatures: PackageFeatures

    /**
     * Holds the scope while registered and is null otherwise; `unregister` cancels it before
     * clearing it.
     */
    private var scope: CoroutineScope? = null

    /**
     * Created on first access (a prompt, a dismiss or `onDestroy`) and reused afterwards. Because
     * of this, `onDestroy` before any prompt builds a dialog only to find it hidden.
     */
    private val alertDialog: AlertDialog by lazy {
        AlertDialog.Builder(context).create()
    }

    /**
     * The positive listener captures `action`, so a click follows whichever prompt was shown last.
     */
    private fun prompt(titleStr: String, msgStr: String, action: DialogAction) {
        alertDialog.setTitle(titleStr)
        alertDialog.setMessage(msgStr)

        alertDialog.setButton(
            DialogInterface.BUTTON_POSITIVE,
            context.getString(R.string.settings),
            MyOnPositiveClickListener(action) as DialogInterface.OnClickListener
        )
        alertDialog.setButton(
            DialogInterface.BUTTON_NEGATIVE,
            context.getString(R.string.not_now),
            MyOnNegativeClickListener() as DialogInterface.OnClickListener
        )
        // A cancelable dialog can be closed with back, which fires `MyOnCancelListener` rather
        // than either button.
        alertDialog.setCancelable(true)
        alertDialog.setOnCancelListener(MyOnCancelListener())
        alertDialog.show()
    }

    override fun register(): GpsStatusController {
        // The `SupervisorJob` keeps a failing child from cancelling the scope. The main dispatcher
        // is used because the dialog is created and shown from these callbacks.
        scope = CoroutineScope(SupervisorJob() + dispatcherProvider.main).also {
            it.launch {
                // `launchIn(this)` starts the collection as a child of the outer launch, so
                // cancelling the scope also stops the collection.
                recordEmitter.recordingDialogAction.onEach {
                    if (it == DialogAction.POWER_SAVE_MODE) {
                        // The two strings are joined with a single space into one message.
                        val message = "${context.getString(R.string.bestPowerSaveModeAccuracy)} ${context.getString(R.string.gotoBatterySettings)}"
                        val title = context.getString(R.string.batterySettingsTitle)
                        prompt(title, message, it)
                    } else if (it == DialogAction.SYSTEM_CLOCK_WRONG) {
                        val message = "${context.getString(R.string.systemClockWrongAccuracy)} ${context.getString(R.string.gotoTimeSettings)}"
                        val title = context.getString(R.string.timeSettingsTitle)
                        prompt(title, message, it)
                    } else if (it == DialogAction.START_WITHOUT_GPS || it == DialogAction.CANCEL_START) {
                        // Any other action is ignored and leaves the dialog as it is.
                        alertDialog.dismiss()
                    }
                }.launchIn(this)
            }
        }

        return this
    }

    override fun unregister(): GpsStatusController {
        // Cancelling stops the event collection only; a dialog already showing stays open until
        // `onDestroy` or user input.
        scope?.cancel()
        scope = null

        return this
    }

    /** Closes a prompt still showing, so its window does not outlive the screen. */
    fun onDestroy() {
        if (alertDialog.isShowing) alertDialog.dismiss()
    }

    inner class MyOnPositiveClickListener(private val action: DialogAction) : DialogInterface.OnClickListener {

        override fun onClick(dialogInterface: DialogInterface, which: Int) {
            // Any other action makes the positive button only close the dialog.
            if (action == DialogAction.POWER_SAVE_MODE)
                showBatterySettings()
            else if (action == DialogAction.SYSTEM_CLOCK_WRONG)
                showTimeSettings()
        }

        private fun showBatterySettings() {
            (context as HostActivity?)?.apply {
                // When `hasBatterySaverSettings()` is true the battery-saver screen opens;
                // otherwise the power-usage summary opens.
                val intent = if (packageFeatures.hasBatterySaverSettings()) {
                    Intent(Settings.ACTION_BATTERY_SAVER_SETTINGS)
                } else {
                    Intent(Intent.ACTION_POWER_USAGE_SUMMARY)
                }
                // Both settings screens use request code 1, so a result cannot be told apart by
                // its code.
                startActivityForResult(intent, 1)
            }
        }

        private fun showTimeSettings() {
            (context as HostActivity?)?.apply {
                val intent = Intent(Settings.ACTION_DATE_SETTINGS)
                startActivityForResult(intent, 1)
            }
        }
    }

    inner class MyOnNegativeClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialogInterface: DialogInterface, i: Int) {
            // Choosing "not now" starts recording straight away with arguments `true`, `false`.
            recordManager.startRecording(true, false)
        }
    }

    /**
     * Handler for onCancel on dialog
     */
    inner class MyOnCancelListener : DialogInterface.OnCancelListener {
        override fun onCancel(dialogInterface: DialogInterface) {
            // Unlike the negative button, cancelling starts no recording.
            dialogInterface.dismiss()
        }
    }
}
