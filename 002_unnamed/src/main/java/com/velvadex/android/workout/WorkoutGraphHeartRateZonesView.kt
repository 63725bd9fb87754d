/*
 * Linear layout that shows heart-rate zone labels and inflates one of two layouts, chosen by
 * isNewScreen at construction. Callers fill each zone's text view with populateZone, whose format
 * takes a unit, or with populateZoneNew, whose format does not.
 */
package com.velvadex.android.workout

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.velvadex.android.R
import com.velvadex.android.ui.widget.TextView

class WorkoutGraphHeartRateZonesView(
    context: Context, private var isNewScreen: Boolean
) : LinearLayout(context) {

    init {
        if (isNewScreen) {
            LayoutInflater.from(context).inflate(R.layout.workout_graph_hr_zones, this, true)
        } else {
            LayoutInflater.from(context).inflate(R.layout.workout_graph_hr_zones_old, this, true)
        }
    }

    fun populateZone(view: TextView, minValue: Int, maxValue: Int, unit: String) {
        view.text = String.format(context.getString(R.string.hrZoneTextFormat), minValue, maxValue, unit)
    }

    fun populateZoneNew(view: TextView, minValue: Int, maxValue: Int) {
        view.text = String.format(context.getString(R.string.workout_analysis_hrZoneTextFormat), minValue, maxValue)
    }

    /**
     * Only changes the flag; the layout inflated in init stays as it was.
     */
    fun setNewScreen(newScreen: Boolean) {
        isNewScreen = newScreen
    }
}
