/*
 * Linear layout that inflates the one-, two- or three-stat graph layout named by its
 * GraphStatViewType, then fills label and value text views found inside a given view.
 */
package com.velvadex.android.workout

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.velvadex.android.R
import com.velvadex.android.ui.widget.TextView

class WorkoutGraphStatView(context: Context, type: GraphStatViewType) : LinearLayout(context) {

    val graphStatViewType = type

    init {
        LayoutInflater.from(context).inflate(type.layoutId, this, true)
    }

    fun populateStat(view: View, label: String?, value: String?) {
        view.findViewById<TextView>(R.id.graph_stat_label).text = label
        // A null value shows as "null " because the string template renders null as text; the
        // trailing space is added in every case.
        view.findViewById<TextView>(R.id.graph_stat_value).text = "$value "
    }

    enum class GraphStatViewType constructor(val layoutId: Int) {
        ONE(R.layout.workout_graph_one_stat_view),
        TWO(R.layout.workout_graph_two_stat_view),
        THREE(R.layout.workout_graph_three_stat_view)
    }
}
