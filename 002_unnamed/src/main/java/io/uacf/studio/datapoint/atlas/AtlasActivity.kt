/*
 * Data point for a motion activity. The one-argument constructor writes the activity type into the
 * prefilled ACTIVITY_TYPE_KEY slot.
 */
package io.uacf.studio.datapoint.atlas

import io.uacf.studio.datapoint.base.DataPoint
import unnamed.StudioDataType
import unnamed.GaitCoachingField

class AtlasActivity : DataPoint {
    @Suppress("unused")
    constructor(): super(studioDataType = StudioDataType.ATLAS_MOTION_ACTIVITY)

    constructor(activityType: String) : this() {
        activityType.let { getValueForField(GaitCoachingField.ACTIVITY_TYPE_KEY)?.setString(it) }
    }
}
