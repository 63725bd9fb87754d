/*
 * Data point prefilled with the fields of the intensity studio type.
 */
package io.uacf.studio.datapoint

import io.uacf.studio.datapoint.base.DataPoint
import unnamed.StudioDataType

class Intensity : DataPoint(studioDataType = StudioDataType.INTENSITY)
