/*
 * Data point for a total stride count, stored in the prefilled ATLAS_TOTAL_STRIDES slot.
 */
package io.uacf.studio.datapoint.atlas

import io.uacf.studio.datapoint.base.DataPoint
import unnamed.StudioDataType
import unnamed.GaitCoachingField

class AtlasStrides : DataPoint {
    @Suppress("unused")
    constructor(): super(studioDataType = StudioDataType.ATLAS_STRIDES)

    constructor(totalStrides: Long) : this() {
        // Float is exact only up to 16,777,216, so larger totals are rounded.
        totalStrides.toFloat().let { getValueForField(GaitCoachingField.ATLAS_TOTAL_STRIDES)?.setFloatValue(it) }
    }
}
