package unnamed

/**
 * A heart rate line of a studio log, as playback posts it: the rate, its time, the energy expended
 * so far and the source's device type.
 */
class HeartRatePayload(val heartRate: Int, val timestamp: Long, val energyExpended: Long, val source: Int)
