package unnamed

import java.util.Calendar

object UnitConversions {
    private val KM_IN_A_MI = 1.609344f
    /**
     * This is pounds per kilogram, so lbToKg divides: 10 lb / 2.2046225 ≈ 4.536 kg.
     */
    private val KILO_IN_A_LB = 2.2046225f
    private val CM_IN_A_INCH = 2.54f
    private val EN_DASH = "\u2013"
    /**
     * This is read once, from the default locale, when the object first loads.
     */
    private val isMondayFirstDayOfWeek = Calendar.getInstance().firstDayOfWeek == Calendar.MONDAY

    fun lbToKg(lb: Float): Float {
        return lb / KILO_IN_A_LB
    }

    /**
     * mph to meters per second.
     */
    fun mphToMetersPerSecond(mph: Double): Double {
        // For example, 10 mph * 1609.344 m / 3600 s ≈ 4.47 m/s.
        return mph * KM_IN_A_MI * 1000.0 / 3600.0
    }

    fun milesToMeters(miles: Float): Float {
        return KM_IN_A_MI * 1000.0f * miles
    }

    /**
     * Converts from a pace (mins / mile) to a speed (m / s).
     *
     * @param pace (minutes per mile)
     * @return speed (meters per second)
     */
    fun paceToSpeed(pace: Double): Double {
        // This is seconds per metre. For example, 8 min/mi gives 480 / 1609.344 ≈ 0.298, so the
        // speed is ≈ 3.35 m/s.
        val minPerKm = ( (pace * 60.0) / (1000.0 * KM_IN_A_MI) )
        return (1 / minPerKm)
    }

    fun speedToPace(speed: Double): Double {
        return (KM_IN_A_MI * 1000.0) / (speed * 60.0)
    }


}
