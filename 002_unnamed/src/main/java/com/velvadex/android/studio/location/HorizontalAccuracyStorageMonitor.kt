package com.velvadex.android.studio.location

import unnamed.AggregatingEventHandler
import unnamed.FieldName
import unnamed.LocationDataEmitter
import unnamed.SensorType

class HorizontalAccuracyStorageMonitor(private val locationDataEmitter: LocationDataEmitter) : AggregatingEventHandler() {

    // ** Methods ** //

    override val name: String = "HorizontalAccuracyStorageMonitor"

    // Together with valueName, this selects which aggregated values are read: horizontal
    // accuracy of location points.
    override val pointName: String = SensorType.LOCATION.id

    override val valueName: String = FieldName.HORIZONTAL_ACCURACY.id

    /**
     * A null average is stored as 0 accuracy rather than being skipped, so a window with no
     * samples overwrites any earlier value.
     */
    override suspend fun aggregateAvg(value: Number?) {
        value.also {
            locationDataEmitter.emitAvgGpsAccuracy(it?.toFloat() ?: 0f)
        }
    }

    override suspend fun onFinish() {
    }

}
