package com.velvadex.android.workout.coaching.graph

import com.github.mikephil.charting.data.CandleEntry

/**
 * One range of the target range graph at x: its lower and upper bound (the candle, from low to
 * high), its average (not drawn) and the share of it spent in the target range (-1 when it has none).
 */
class FormCoachingCandleEntry(
    x: Float,
    lower: Float,
    upper: Float,
    average: Float,
    val percentInRange: Float
) : CandleEntry(x, upper, lower, lower, upper)
