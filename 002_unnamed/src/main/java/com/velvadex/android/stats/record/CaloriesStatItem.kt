package com.velvadex.android.stats.record

import com.velvadex.android.activity.format.CaloriesFormat
import com.velvadex.android.dataconsumer.consumers.RecordEmitter
import com.velvadex.android.record.RecordTimer
import javax.inject.Inject
import unnamed.collectLatestIn

/**
 * Stat card Item for the calories burned. RecordTimer works the total out on each tick, just
 * before it reports the duration update this item listens to.
 */
class CaloriesStatItem @Inject constructor() : RecordStatItem() {

    @Inject
    lateinit var recordTimer: RecordTimer

    @Inject
    lateinit var recordEmitter: RecordEmitter

    @Inject
    lateinit var caloriesFormat: CaloriesFormat

    override fun clearStats() {
        value = caloriesFormat.formatShort(0L, false, false)
        statView?.updateView(this)
    }

    override fun getLabel(): String {
        return statType?.let { context.getString(it.nameResourceId) } ?: ""
    }

    override fun registerStatFlows() {
        recordEmitter.durationUpdated.collectLatestIn(scope) {
            updateInitialView()
        }
    }

    override fun updateInitialView() {
        value = caloriesFormat.formatShort(recordTimer.recordStatsManager.totalCalories.toLong(), false, false)
        statView?.updateView(this)
    }
}
