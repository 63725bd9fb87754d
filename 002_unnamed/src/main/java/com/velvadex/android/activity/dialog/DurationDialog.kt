package com.velvadex.android.activity.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.NumberPicker
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.velvadex.android.R

/**
 * Picks a duration with hour, minute and second wheels and reports it in seconds. The arguments
 * are the smallest duration allowed, the duration to start from, and whether the hour and second
 * wheels are shown. A subclass may give its own layout of the wheels (viewId, ids hour_picker,
 * minute_picker and second_picker), their start values (setDuration), ranges and reading.
 */
open class DurationDialog : DialogFragment() {

    interface DurationDialogListener {
        fun onResult(duration: Int)
    }

    @JvmField
    protected var listener: DurationDialogListener? = null
    private var dismissListener: DialogInterface.OnDismissListener? = null
    private var titleRes = R.string.duration

    protected lateinit var hourNumberPicker: NumberPicker
    protected lateinit var minuteNumberPicker: NumberPicker
    protected lateinit var secondNumberPicker: NumberPicker

    protected var showHours = true
    private var showSeconds = true
    protected var initialHourValue = 0
    protected var initialMinuteValue = 0
    protected var initialSecondValue = 0

    /** The layout holding the wheels; 0 has them made in code. */
    protected open val viewId: Int
        get() = 0

    /** The picked duration in seconds. */
    protected open val duration: Int
        get() {
            val hours = if (showHours) hourNumberPicker.value else 0
            val seconds = if (showSeconds) secondNumberPicker.value else 0
            return hours * 3600 + minuteNumberPicker.value * 60 + seconds
        }

    open fun setListener(listener: DurationDialogListener) {
        this.listener = listener
    }

    fun setTitle(titleRes: Int) {
        this.titleRes = titleRes
    }

    /** The wheels' start values for a duration in seconds. */
    protected open fun setDuration(seconds: Int) {
        initialHourValue = seconds / 3600
        // Without an hour wheel the minutes carry the whole hours too.
        initialMinuteValue = if (showHours) seconds % 3600 / 60 else seconds / 60
        initialSecondValue = seconds % 60
    }

    protected open fun setHourPickerMinMax(min: Int) {
        hourNumberPicker.minValue = min
        hourNumberPicker.maxValue = MAX_HOURS
    }

    protected open fun setMinutePickerMinMax(min: Int) {
        minuteNumberPicker.minValue = min
        minuteNumberPicker.maxValue = if (showHours) 59 else MAX_HOURS * 60 + 59
    }

    fun setDismissListener(listener: DialogInterface.OnDismissListener) {
        dismissListener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        val minDuration = args.getInt(ARG_MIN_DURATION, 0)
        val startDuration = maxOf(args.getInt(ARG_START_DURATION, 0), minDuration)
        showHours = args.getBoolean(ARG_SHOW_HOURS, true)
        showSeconds = args.getBoolean(ARG_SHOW_SECONDS, true)
        setDuration(startDuration)

        val layout = if (viewId != 0) layoutInflater.inflate(viewId, null) else null
        hourNumberPicker = layout?.findViewById(R.id.hour_picker) ?: picker()
        minuteNumberPicker = layout?.findViewById(R.id.minute_picker) ?: picker()
        secondNumberPicker = layout?.findViewById(R.id.second_picker) ?: picker()
        setHourPickerMinMax(0)
        setMinutePickerMinMax(0)
        secondNumberPicker.minValue = 0
        secondNumberPicker.maxValue = 59
        hourNumberPicker.value = initialHourValue.coerceIn(hourNumberPicker.minValue, hourNumberPicker.maxValue)
        minuteNumberPicker.value = initialMinuteValue.coerceIn(minuteNumberPicker.minValue, minuteNumberPicker.maxValue)
        secondNumberPicker.value = initialSecondValue.coerceIn(0, 59)

        val pickers = layout ?: LinearLayout(requireContext()).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER
            if (showHours) addView(hourNumberPicker)
            addView(minuteNumberPicker)
            if (showSeconds) addView(secondNumberPicker)
        }
        if (layout != null) {
            hourNumberPicker.visibility = if (showHours) View.VISIBLE else View.GONE
            secondNumberPicker.visibility = if (showSeconds) View.VISIBLE else View.GONE
        }

        return AlertDialog.Builder(requireContext())
            .setTitle(titleRes)
            .setView(pickers)
            .setPositiveButton(R.string.ok) { _, _ ->
                listener?.onResult(maxOf(duration, minDuration))
            }
            .setNegativeButton(R.string.cancel, null)
            .create()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.onDismiss(dialog)
    }

    private fun picker(): NumberPicker =
        NumberPicker(requireContext()).apply {
            setFormatter { String.format("%02d", it) }
        }

    companion object {
        private const val ARG_MIN_DURATION = "minDuration"
        private const val ARG_START_DURATION = "startDuration"
        private const val ARG_SHOW_HOURS = "showHours"
        private const val ARG_SHOW_SECONDS = "showSeconds"
        private const val MAX_HOURS = 99

        @JvmStatic
        @JvmOverloads
        fun newInstance(minDurationSec: Int, startDurationSec: Int, showHours: Boolean, showSeconds: Boolean = true): DurationDialog {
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
