package com.velvadex.android.studio.locationV2

import io.uacf.datapoint.base.generated.DataType
import io.uacf.datapoint.base.generated.Field
import io.uacf.studio.Processor
import io.uacf.studio.events.DataEvent
import io.uacf.studio.events.EventInterface
import io.uacf.studio.events.FilterEvent

/**
 * This filter removes location coordinates that are missing, NaN or infinite
 */
class LocationNanValueFilter(studioId: String) : Processor() {

    init {
        this.studioId = studioId
    }

    override fun onInput(input: EventInterface) {
        // Events other than DataEvent are neither forwarded nor filtered, so nothing reaches the
        // callback for them.
        when (input) {
            is DataEvent -> {
                // A missing latitude or longitude defaults to NaN, so absent coordinates are
                // filtered like NaN ones; isInfinite on that default is false and adds nothing.
                val hasNanValue = (input.getDataValue(Field.LATITUDE, DataType.LOCATION)?.float64Value
                        ?: Double.NaN).isNaN()
                        || (input.getDataValue(Field.LONGITUDE, DataType.LOCATION)?.float64Value
                        ?: Double.NaN).isNaN()
                        || (input.getDataValue(Field.LATITUDE, DataType.LOCATION)?.float64Value
                        ?: Double.NaN).isInfinite()
                        || (input.getDataValue(Field.LONGITUDE, DataType.LOCATION)?.float64Value
                        ?: Double.NaN).isInfinite()
                if (hasNanValue) { // convert to filter event
                    // Wrapping in FilterEvent keeps the input attached while marking it as
                    // dropped.
                    processCallback(FilterEvent(input))
                } else {
                    processCallback(input)
                }
            }
        }
    }
}
