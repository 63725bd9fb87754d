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

/**
 * Picks a duration with hour, minute and second wheels and reports it in seconds. The arguments
 * are the smallest duration allowed, the duration to start from, and whether the hour and second
 * wheels are shown.
 */
open class DurationDialog : DialogFragment() {

    interface DurationDialogListener {
        fun onResult(duration: Int)
    }

    private var listener: DurationDialogListener? = null
    private var dismissListener: DialogInterface.OnDismissListener? = null

    private lateinit var hourNumberPicker: NumberPicker
    private lateinit var minuteNumberPicker: NumberPicker
    private lateinit var secondNumberPicker: NumberPicker

    fun setListener(listener: DurationDialogListener) {
        this.listener = listener
    }

    fun setDismissListener(listener: DialogInterface.OnDismissListener) {
        dismissListener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        val minDuration = args.getInt(ARG_MIN_DURATION, 0)
        val startDuration = maxOf(args.getInt(ARG_START_DURATION, 0), minDuration)
        val showHours = args.getBoolean(ARG_SHOW_HOURS, true)
        val showSeconds = args.getBoolean(ARG_SHOW_SECONDS, true)

        hourNumberPicker = picker(0, MAX_HOURS, startDuration / 3600)
        // Without an hour wheel the minutes carry the whole hours too.
        minuteNumberPicker = if (showHours) {
            picker(0, 59, startDuration % 3600 / 60)
        } else {
            picker(0, MAX_HOURS * 60 + 59, startDuration / 60)
        }
        secondNumberPicker = picker(0, 59, startDuration % 60)

        val pickers = LinearLayout(requireContext()).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER
            if (showHours) addView(hourNumberPicker)
            addView(minuteNumberPicker)
            if (showSeconds) addView(secondNumberPicker)
        }

        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.duration)
            .setView(pickers)
            .setPositiveButton(R.string.ok) { _, _ ->
                val hours = if (showHours) hourNumberPicker.value else 0
                val seconds = if (showSeconds) secondNumberPicker.value else 0
                val duration = hours * 3600 + minuteNumberPicker.value * 60 + seconds
                listener?.onResult(maxOf(duration, minDuration))
            }
            .setNegativeButton(R.string.cancel, null)
            .create()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.onDismiss(dialog)
    }

    private fun picker(min: Int, max: Int, value: Int): NumberPicker =
        NumberPicker(requireContext()).apply {
            minValue = min
            maxValue = max
            this.value = value.coerceIn(min, max)
            setFormatter { String.format("%02d", it) }
        }

    companion object {
        private const val ARG_MIN_DURATION = "minDuration"
        private const val ARG_START_DURATION = "startDuration"
        private const val ARG_SHOW_HOURS = "showHours"
        private const val ARG_SHOW_SECONDS = "showSeconds"
        private const val MAX_HOURS = 99

        @JvmStatic
        fun newInstance(minDurationSec: Int, startDurationSec: Int, showHours: Boolean, showSeconds: Boolean): DurationDialog {
            val dialog = DurationDialog()
            val args = Bundle(4)
            args.putInt(ARG_MIN_DURATION, minDurationSec)
            args.putInt(ARG_START_DURATION, startDurationSec)
            args.putBoolean(ARG_SHOW_HOURS, showHours)
            args.putBoolean(ARG_SHOW_SECONDS, showSeconds)
            dialog.arguments = args
            return dialog
        }
    }
}
