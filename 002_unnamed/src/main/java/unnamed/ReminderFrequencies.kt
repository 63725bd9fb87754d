/*
 * Constant string keys for three reminder frequency levels, plus a default warm-up waiting time.
 */
package unnamed

object ReminderFrequencies {
    const val FREQ_LOW: String = "low"

    const val FREQ_RECOMMENDED: String = "recommended"

    const val FREQ_HIGH: String = "high"

    const val DEFAULT_WARM_UP_WAITING_TIME: Long = 240000
}
