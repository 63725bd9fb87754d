/*
 * Builds a location data point whose only field is the bearing, which playback copies onto
 * replayed locations.
 */
package io.uacf.studio.datapoint.location

import io.uacf.studio.datapoint.base.DataPoint
import unnamed.StudioDataType
import unnamed.GaitCoachingField

class StudioLocation() : DataPoint(studioDataType = StudioDataType.STUDIO_LOCATION) {
    constructor(bearing: Float) : this() {
        getValueForField(GaitCoachingField.BEARING)?.setFloatValue(bearing)
    }
}
