package com.velvadex.android.activity.dialog

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.widget.LinearLayout
import android.widget.NumberPicker
import com.velvadex.android.R
import javax.inject.Inject

/**
 * The routes lists' distance filter: a shortest and a longest route length (1 to 200, in the user's miles or
 * kilometres). Filter reports the two lengths, filtered; show all reports the full range, not filtered.
 */
class RouteLengthDialog(context: Context?, minDistance: Int, maxDistance: Int, private val listener: OnNumberSetListener?) :
    AlertDialog(context) {

    interface OnNumberSetListener {
        fun onNumberSet(minDistance: Int, maxDistance: Int, filtered: Boolean)
    }

    private val minPicker = picker(minDistance)
    private val maxPicker = picker(maxDistance)

    init {
        setTitle(R.string.filter)
        setView(LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            addView(minPicker)
            addView(maxPicker)
        })
        // The longer bound is never below the shorter one.
        setButton(DialogInterface.BUTTON_POSITIVE, context?.getString(R.string.filter)) { _, _ ->
            listener?.onNumberSet(minPicker.value, maxOf(minPicker.value, maxPicker.value), true)
        }
        setButton(DialogInterface.BUTTON_NEUTRAL, context?.getString(R.string.routeLengthShowAll)) { _, _ ->
            listener?.onNumberSet(MIN_LENGTH, MAX_LENGTH, false)
        }
        setButton(DialogInterface.BUTTON_NEGATIVE, context?.getString(R.string.cancel)) { _, _ -> }
    }

    private fun picker(value: Int) = NumberPicker(context).apply {
        minValue = MIN_LENGTH
        maxValue = MAX_LENGTH
        this.value = value.coerceIn(MIN_LENGTH, MAX_LENGTH)
    }

    class RouteLengthDialogFactory @Inject constructor() {
        fun create(context: Context?, minDistance: Int, maxDistance: Int, listener: OnNumberSetListener?): RouteLengthDialog =
            RouteLengthDialog(context, minDistance, maxDistance, listener)
    }

    private companion object {
        const val MIN_LENGTH = 1
        const val MAX_LENGTH = 200
    }
}
