/*
 * Mutable GPS state snapshot whose fields default to false, zero or null.
 */
package com.velvadex.android.sensor.gps

import unnamed.AccuracyLevel

data class GpsStatusData(

    var gpsEnabled: Boolean = false,
    var gpsFix: Boolean = false,
    var accuracy: Float = 0f,
    var grade: AccuracyLevel? = null

)
