/*
 * Reads the clock's current time into a Timestamp, then calls block with the receiver.
 */
package unnamed

class PollingCoroutine(
    private val block: suspend (PausableDensity, Timestamp) -> Unit,
    private val receiver: PausableDensity,
    private val clock: ClockSnapshot
) {
    suspend fun run() {
        val frameParams = Timestamp(clock.time)
        block(receiver, frameParams)
    }
}
