package com.velvadex.android.studio.location

import com.velvadex.android.record.RecordTimer
import io.uacf.datapoint.base.generated.DataType
import io.uacf.datapoint.base.generated.Field
import io.uacf.studio.util.StorageMonitor
import javax.inject.Inject

class HorizontalAccuracyStorageMonitor @Inject constructor() : StorageMonitor() {

    // ** Injections ** //

    /** The activity's record timer. */
    @Inject
    lateinit var recordTimer: RecordTimer

    // ** Methods ** //

    override fun dataType(): String {
        // Together with field(), this selects which stored values get averaged: horizontal
        // accuracy of location points.
        return DataType.LOCATION.id
    }

    override fun field(): String {
        return Field.HORIZONTAL_ACCURACY.id
    }

    /**
     * A null average is stored as 0 accuracy rather than being skipped, so a window with no
     * samples overwrites any earlier value.
     */
    override fun onStoreAvg(start: Long, end: Long, avg: Number?) {
        avg.also {
            recordTimer.recordStatsManager.setAvgGpsAccuracy(it?.toFloat() ?: 0f)
        }
    }

    override fun onComplete() {
    }

}
