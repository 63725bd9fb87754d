/*
 * Shows one stride length as a stat card value. Both the current and the average stride flows are
 * collected in the item's scope. Each reading is formatted and pushed to the bound cell only when
 * the item's stat type matches that flow, so a current-stride card ignores averages and the
 * reverse.
 */
package com.velvadex.android.stats.record

import com.velvadex.android.activity.format.StrideLengthFormat
import com.velvadex.android.rollout.RolloutManager
import com.velvadex.android.stats.StatType
import javax.inject.Inject
import unnamed.StrideLengthDataEmitter
import unnamed.collectLatestIn

/**
 * Stat card Item for the current or average stride length.
 */
class StrideLengthStatItem @Inject constructor() : RecordStatItem() {

    @Inject
    lateinit var strideLengthFormat: StrideLengthFormat

    @Inject
    lateinit var rolloutManager: RolloutManager

    @Inject
    lateinit var strideLengthDataEmitter: StrideLengthDataEmitter

    /**
     * Clearing shows zero, formatted the same way as any reading.
     */
    override fun clearStats() {
        updateView(0f)
    }

    override fun getLabel(): String {
        return if (statType == StatType.STRIDE_LENGTH_AVG) strideLengthFormat.getAvgLabel(false) else strideLengthFormat.getLabel()
    }

    /**
     * For any other stat type, neither flow changes the value.
     */
    override fun registerStatFlows() {
        strideLengthDataEmitter.curStrideLength.collectLatestIn(scope) { length ->
            if (statType == StatType.STRIDE_LENGTH_CUR) {
                updateView(length)
            }
        }
        strideLengthDataEmitter.avgStrideLength.collectLatestIn(scope) { length ->
            if (statType == StatType.STRIDE_LENGTH_AVG) {
                updateView(length)
            }
        }
    }

    private fun updateView(length: Float) {
        value = strideLengthFormat.format(length.toDouble(), false, false)
        // Without a bound cell the value is still stored, ready for the next redraw.
        statView?.updateView(this)
    }
}
