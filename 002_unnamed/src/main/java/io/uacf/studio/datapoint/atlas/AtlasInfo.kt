package io.uacf.studio.datapoint.atlas

import io.uacf.studio.datapoint.base.DataPoint
import unnamed.CoachingType
import unnamed.GaitCoachingField

class AtlasInfo : DataPoint {
    @Suppress("unused")
    constructor(): super(studioDataType = CoachingType.ATLAS_INFO)

    /**
     * Each write only lands if the coaching type prefilled that field.
     */
    constructor(status: Int, address: String) : this() {
        address.let { getValueForField(GaitCoachingField.ATLAS_ADDRESS)?.string = it }
        status.let { getValueForField(GaitCoachingField.ATLAS_STATUS)?.intValue = it }
    }
}
