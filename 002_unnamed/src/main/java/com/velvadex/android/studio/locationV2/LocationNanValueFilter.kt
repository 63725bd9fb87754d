package com.velvadex.android.studio.locationV2

import unnamed.DataEvent
import unnamed.FieldName
import unnamed.FilteredDataEvent
import unnamed.SensorType
import unnamed.StudioEvent
import unnamed.TrackerBase

/**
 * This filter removes location coordinates that are missing, NaN or infinite
 */
class LocationNanValueFilter(studioId: String) : TrackerBase() {

    init {
        this.id = studioId
    }

    override suspend fun process(input: DataEvent) {
        // Events other than StudioEvent are neither forwarded nor filtered, so nothing reaches the
        // callback for them.
        when (input) {
            is StudioEvent -> {
                // A missing latitude or longitude defaults to NaN, so absent coordinates are
                // filtered like NaN ones; isInfinite on that default is false and adds nothing.
                val hasNanValue = (input.getDataValueByType(SensorType.LOCATION, FieldName.LATITUDE)?.getFloat64Value()
                        ?: Double.NaN).isNaN()
                        || (input.getDataValueByType(SensorType.LOCATION, FieldName.LONGITUDE)?.getFloat64Value()
                        ?: Double.NaN).isNaN()
                        || (input.getDataValueByType(SensorType.LOCATION, FieldName.LATITUDE)?.getFloat64Value()
                        ?: Double.NaN).isInfinite()
                        || (input.getDataValueByType(SensorType.LOCATION, FieldName.LONGITUDE)?.getFloat64Value()
                        ?: Double.NaN).isInfinite()
                if (hasNanValue) { // convert to filter event
                    // Wrapping in FilteredDataEvent keeps the input attached while marking it as
                    // dropped.
                    emit(FilteredDataEvent(input))
                } else {
                    emit(input)
                }
            }
        }
    }
}
