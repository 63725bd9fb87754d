/*
 * Pairs session data with application info as a value for a session-start event.
 */
package unnamed

class SessionEvent(
    val sessionData: SessionData,
    val applicationInfo: ApplicationInfo
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return other is SessionEvent &&
            sessionData == other.sessionData &&
            applicationInfo == other.applicationInfo
    }

    /**
     * The event type is always SESSION_START, so it is mixed into the hash and toString but needs
     * no check in equals.
     */
    override fun hashCode(): Int {
        return (
            (EventType.SESSION_START.hashCode() * 31 + sessionData.hashCode()) * 31 +
                applicationInfo.hashCode()
            )
    }

    override fun toString(): String {
        return "SessionEvent(eventType=${EventType.SESSION_START}, sessionData=$sessionData, " +
            "applicationInfo=$applicationInfo)"
    }
}
