package com.velvadex.android.stats.record

import com.velvadex.android.activity.format.DurationFormat
import com.velvadex.android.dataconsumer.consumers.RecordEmitter
import com.velvadex.android.record.RecordTimer
import javax.inject.Inject
import unnamed.collectLatestIn

/**
 * Stat card Item for the workout's duration, refreshed on each timer tick.
 */
class DurationStatItem @Inject constructor() : RecordStatItem() {

    @Inject
    lateinit var recordTimer: RecordTimer

    @Inject
    lateinit var recordEmitter: RecordEmitter

    @Inject
    lateinit var durationFormat: DurationFormat

    override fun clearStats() {
        value = durationFormat.format(0)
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
        value = durationFormat.format((recordTimer.totalMsec / 1000).toInt())
        statView?.updateView(this)
    }
}
