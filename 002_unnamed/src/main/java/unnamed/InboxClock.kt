package unnamed

/** The inbox's time source, in epoch milliseconds. */
interface InboxClock {
    fun now(): Long
}
