package com.velvadex.android.workout.coaching.graph

import com.github.mikephil.charting.data.CandleDataSet
import com.github.mikephil.charting.data.CandleEntry

/**
 * The target range graph's ranges: a range spent wholly in the target range is drawn in the in-range
 * colour, one spent wholly outside it in the out-of-range colour, one partly in it in the mixed
 * colour; a range with no share (-1) in the set's colour.
 */
class FormCoachingCandleDataSet(values: List<FormCoachingCandleEntry>, label: String) :
    CandleDataSet(values, label) {

    var inRangeColor: Int = 0
    var outOfRangeColor: Int = 0
    var mixedRangeColor: Int = 0

    override fun getCandleColor(entry: CandleEntry): Int {
        val percent = (entry as? FormCoachingCandleEntry)?.percentInRange ?: -1f
        return when {
            percent < 0f -> color
            percent >= 1f -> inRangeColor
            percent == 0f -> outOfRangeColor
            else -> mixedRangeColor
        }
    }
}
