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

    /** Minutes per kilometer for a pace in seconds per meter. */
    @JvmStatic
    fun toMinutesPerKilometer(secondsPerMeter: Double): Double = secondsPerMeter * 1000.0 / 60.0

    /** Minutes per mile for a pace in seconds per meter. */
    @JvmStatic
    fun toMinutesPerMile(secondsPerMeter: Double): Double = secondsPerMeter * METERS_PER_MILE / 60.0

    @JvmStatic
    fun toKilometersPerHour(metersPerSecond: Double): Double = metersPerSecond * 3.6

    @JvmStatic
    fun toMilesPerHour(metersPerSecond: Double): Double = metersPerSecond * 3600.0 / METERS_PER_MILE

    /** Seconds per meter for a speed in meters per second; a standing speed has no pace. */
    @JvmStatic
    fun toPaceSpeed(metersPerSecond: Double): Double? = if (metersPerSecond > 0.0) 1.0 / metersPerSecond else null
}
