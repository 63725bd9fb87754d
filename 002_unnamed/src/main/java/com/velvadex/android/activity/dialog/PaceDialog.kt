/*
 * Lets the user pick a pace on two number pickers, minutes and seconds per mile or per kilometre,
 * and hands it back in seconds per meter. newInstance puts the starting pace and the unit flag
 * into the arguments. onCreateDialog converts the start into whole seconds per unit for the
 * pickers, and on OK it converts the pickers' total back. The result listener and the dismiss
 * listener are plain fields set through their setters.
 */
package com.velvadex.android.activity.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.NumberPicker
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.velvadex.android.R
import com.velvadex.android.common.Utils

/**
 * Picks a pace as minutes and seconds per mile (imperial) or per kilometre, and reports it in
 * seconds per meter, the unit it is opened with.
 */
class PaceDialog : DialogFragment() {

    /**
     * Receives the picked pace in seconds per meter, the same unit newInstance takes.
     */
    fun interface PaceDialogListener {
        fun onResult(secondsPerMeter: Double)
    }

    private var listener: PaceDialogListener? = null
    private var dismissListener: DialogInterface.OnDismissListener? = null

    fun setListener(listener: PaceDialogListener) {
        this.listener = listener
    }

    fun setDismissListener(listener: DialogInterface.OnDismissListener) {
        dismissListener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        val useImperial = args.getBoolean(ARG_USE_IMPERIAL, false)
        val metersPerUnit = if (useImperial) Utils.milesToMeters(1.0) else Utils.kmToMeters(1.0)
        // Seconds per meter times the meters in one unit gives seconds per unit, rounded to whole
        // seconds because the pickers step by one. If the argument is missing it reads as 0, so
        // both pickers start at 00.
        val startSecondsPerUnit = Math.round(args.getDouble(ARG_SECONDS_PER_METER, 0.0) * metersPerUnit).toInt()

        // Splits the start into minutes and seconds: for example, 330 seconds shows 5 on the
        // minute picker and 30 on the second picker.
        val minutePicker = picker(0, MAX_MINUTES, startSecondsPerUnit / 60)
        val secondPicker = picker(0, 59, startSecondsPerUnit % 60)
        val pickers = LinearLayout(requireContext()).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER
            addView(minutePicker)
            addView(secondPicker)
        }

        return AlertDialog.Builder(requireContext())
            .setTitle(if (useImperial) R.string.minPerMile else R.string.minPerKm)
            .setView(pickers)
            .setPositiveButton(R.string.ok) { _, _ ->
                val secondsPerUnit = minutePicker.value * 60 + secondPicker.value
                // Divides by the same meters per unit used on the way in, so the pace round-trips
                // to the nearest second. A pick of 00:00 sends 0.0. Cancel has no click handler,
                // so nothing is reported.
                listener?.onResult(secondsPerUnit / metersPerUnit)
            }
            .setNegativeButton(R.string.cancel, null)
            .create()
    }

    /**
     * The fragment's own dismiss handling runs first, then the caller's dismiss listener, if one
     * is set.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.onDismiss(dialog)
    }

    private fun picker(min: Int, max: Int, value: Int): NumberPicker =
        NumberPicker(requireContext()).apply {
            minValue = min
            maxValue = max
            // Clamps the start into the picker's range, so a pace of 99 minutes or more shows 99
            // on the minute picker and a negative one shows 00.
            this.value = value.coerceIn(min, max)
            setFormatter { String.format("%02d", it) }
        }

    companion object {
        private const val ARG_SECONDS_PER_METER = "secondsPerMeter"
        private const val ARG_USE_IMPERIAL = "useImperial"
        private const val MAX_MINUTES = 99

        @JvmStatic
        @JvmOverloads
        fun newInstance(secondsPerMeter: Double, useImperial: Boolean = false): PaceDialog {
            val dialog = PaceDialog()
            val args = Bundle(2)
            args.putDouble(ARG_SECONDS_PER_METER, secondsPerMeter)
            args.putBoolean(ARG_USE_IMPERIAL, useImperial)
            dialog.arguments = args
            return dialog
        }
    }
}
