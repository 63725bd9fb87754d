/*
 * Time and distance constants plus speed conversions from meters per second; conversions pass null
 * through.
 */
package wear.units

object Units {

    val millisPerMinute: Long
        get() = secondsPerMinute() * 1000

    val millisPerHour: Long
        get() = millisPerMinute * 60

    val millisPerDay: Long
        get() = millisPerHour * 24

    fun metersPerKilometer() = 1000.0

    fun metersPerMile() = 1609.344

    var secondsPerHour: Long = 60 * 60
    fun secondsPerMinute() = 60L

    val conversions = Conversions()

    class Conversions {

        // e.g. 2.5 m/s times 3600 over 1000 gives 9.0 km/h.
        fun toKmPerHour(metersPerSecond: Double?) = metersPerSecond?.let { it * secondsPerHour / metersPerKilometer() }

        fun toMilesPerHour(metersPerSecond: Double?) = metersPerSecond?.let { it * secondsPerHour / metersPerMile() }

    }
}
