package com.velvadex.android

/**
 * Unit conversions the formats share: distances are kept in meters, weights in kilograms and
 * speeds in meters per second.
 */
object UnitConverter {
    private const val METERS_PER_MILE = 1609.344
    private const val LBS_PER_KG = 2.20462262

    @JvmStatic
    fun toMiles(meters: Double): Double = meters / METERS_PER_MILE

    @JvmStatic
    fun toKilometers(meters: Double): Double = meters / 1000.0

    @JvmStatic
    fun toPounds(kilograms: Double): Double = kilograms * LBS_PER_KG

    /** Seconds per meter for a speed in meters per second; a standing speed has no pace. */
    @JvmStatic
    fun toPaceSpeed(metersPerSecond: Double): Double? = if (metersPerSecond > 0.0) 1.0 / metersPerSecond else null
}
