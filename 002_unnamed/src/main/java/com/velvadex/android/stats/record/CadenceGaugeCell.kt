package com.velvadex.android.stats.record

import android.content.Context
import android.util.AttributeSet
import com.velvadex.android.R
import com.velvadex.android.ui.widget.TextView
import unnamed.StatItem

/**
 * The record screen's cadence gauge cell: the gauge, its label and the target range's ends.
 */
class CadenceGaugeCell : RecordStatView {
    private lateinit var gauge: CadenceGauge
    private lateinit var label: TextView
    private lateinit var rangeMin: TextView
    private lateinit var rangeMax: TextView

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun init(context: Context, attrs: AttributeSet?) {
        inflate(context, R.layout.cadence_gauge_cell, this)
        gauge = findViewById(R.id.gauge)!!
        label = findViewById(R.id.statLabel)!!
        rangeMin = findViewById(R.id.target_range_min)!!
        rangeMax = findViewById(R.id.target_range_max)!!
    }

    override fun updateView(item: StatItem) {
        if (item is CadenceGaugeItem) {
            gauge.state = item.gaugeState
            gauge.position = item.gaugePosition
            label.text = item.getLabel()
            rangeMin.text = item.targetRangeMinString
            rangeMax.text = item.targetRangeMaxString
        }
    }
}
