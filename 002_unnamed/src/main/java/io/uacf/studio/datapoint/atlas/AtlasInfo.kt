/*
 * Data point carrying a device address string and an integer status. Each is written into its
 * prefilled ATLAS_ADDRESS or ATLAS_STATUS slot only when that slot exists.
 */
package io.uacf.studio.datapoint.atlas

import io.uacf.studio.datapoint.base.DataPoint
import unnamed.StudioDataType
import unnamed.GaitCoachingField

class AtlasInfo : DataPoint {
    @Suppress("unused")
    constructor(): super(studioDataType = StudioDataType.ATLAS_INFO)

    constructor(status: Int, address: String) : this() {
        address.let { getValueForField(GaitCoachingField.ATLAS_ADDRESS)?.setString(it) }
        status.let { getValueForField(GaitCoachingField.ATLAS_STATUS)?.setIntValue(it) }
    }
}
