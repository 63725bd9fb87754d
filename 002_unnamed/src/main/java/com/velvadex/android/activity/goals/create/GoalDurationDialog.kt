/*
 * A duration picker for goals, with an hour wheel from 0 to 30 and a minute wheel in five-minute
 * steps. setDuration turns seconds into initial wheel values, and the duration getter turns the
 * picked positions back into seconds. newInstance stores the start duration and display flags in
 * the arguments.
 */
package com.velvadex.android.activity.goals.create

import android.os.Bundle
import android.widget.NumberPicker
import com.velvadex.android.R
import com.velvadex.android.activity.dialog.DurationDialog
import javax.inject.Inject

class GoalDurationDialog @Inject constructor() : DurationDialog() {
    /**
     * With min 0, as both callers pass, this gives max + 1 labels, each the index times interval;
     * index 3 on the minute wheel shows 15.
     */
    private fun createDisplayStrings(min: Int, max: Int, postfix: String, interval: Int): Array<String> {
        val displayStrings: MutableList<String> = ArrayList()
        for (i in min until max - min + 1) {
            displayStrings.add("${i * interval} $postfix")
        }
        return displayStrings.toTypedArray()
    }

    /**
     * Returns the selected duration of the dialog
     * @return an `int` representing the selected number in seconds
     */
    override val duration: Int
        get() {
            // Example: hour wheel 1 and minute wheel 3 give 3600 + 900 = 4500 seconds.
            val hrValue = hourNumberPicker.value * 3600
            // each minute step is five minutes
            val minValue = minuteNumberPicker.value * 300
            return hrValue + minValue + secondNumberPicker.value
        }

    override val viewId: Int
        get() = R.layout.visual_refresh_duration_dialog

    /**
     * Sets the initial duration of the dialog
     * @param seconds the initial duration in seconds
     */
    override fun setDuration(seconds: Int) {
        // Example: 4500 seconds gives 75 minutes, hour 1 and second 0; with hours shown, the
        // minute value becomes 75 % 60 / 5 = 3, the index for 15 minutes.
        val minutes = seconds / 60
        initialMinuteValue = minutes
        initialHourValue = minutes / 60
        initialSecondValue = seconds % 60
        if (showHours) {
            initialMinuteValue = minutes % 60 / 5
        }
    }

    override fun setHourPickerMinMax(min: Int) {
        val hourAbbrev = getString(R.string.hourAbbreviation)
        setPickerMinMax(hourNumberPicker, 0, 30, hourAbbrev, 1)
    }

    override fun setListener(listener: DurationDialogListener) {
        this.listener = listener
    }

    override fun setMinutePickerMinMax(min: Int) {
        val minutePostfix = getString(R.string.minuteAbbreviation)
        setPickerMinMax(minuteNumberPicker, 0, 11, minutePostfix, 5)
    }

    private fun setPickerMinMax(numberPicker: NumberPicker, min: Int, max: Int, postfix: String, interval: Int) {
        // The current value is clamped into the new bounds before the range changes.
        if (numberPicker.value > max) {
            numberPicker.value = max
        }
        if (numberPicker.value < min) {
            numberPicker.value = min
        }

        // The range and labels are rebuilt only when the range differs or no labels are set yet.
        if (numberPicker.minValue != min || numberPicker.maxValue != max || numberPicker.displayedValues == null) {
            numberPicker.maxValue = max
            numberPicker.minValue = min
            numberPicker.displayedValues = createDisplayStrings(min, max, postfix, interval)

            numberPicker.invalidate()
        }
    }

    companion object {
        fun newInstance(startDurationSec: Int): GoalDurationDialog {
            val dialog = GoalDurationDialog()
            val args = Bundle(4)
            args.putInt("minDuration", 0)
            args.putInt("startDuration", startDurationSec)
            args.putBoolean("showHours", true)
            args.putBoolean("showSeconds", false)
            dialog.arguments = args
            return dialog
        }
    }
}
