package com.velvadex.android

import io.uacf.gymworkouts.ui.internal.util.Convert

/**
 * Unit conversions the formats share: distances are kept in meters, weights in kilograms and
 * speeds in meters per second.
 */
object UnitConverter {
    private const val METERS_PER_MILE = 1609.344

    @JvmStatic
    fun toMiles(meters: Double): Double = meters / METERS_PER_MILE

    @JvmStatic
    fun toKilometers(meters: Double): Double = meters / 1000.0

    @JvmStatic
    fun toPounds(kilograms: Double): Double = Convert.kgToLbs(kilograms)

    /** Seconds per meter for a speed in meters per second; a standing speed has no pace. */
    @JvmStatic
    fun toPaceSpeed(metersPerSecond: Double): Double? = if (metersPerSecond > 0.0) 1.0 / metersPerSecond else null
}
