package com.velvadex.android.workout.coaching.graph

import android.content.Context
import android.util.AttributeSet
import com.github.mikephil.charting.charts.CombinedChart

/**
 * The target range graph of the form coaching screen: the workout's ranges as candles with the line
 * of their averages over them.
 */
class FormCoachingCombinedChart @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    CombinedChart(context, attrs)
