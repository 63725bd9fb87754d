package unnamed

/**
 * Represents the update that an [ActivityEvent] was received in the SDK
 *
 * @property activityEvent the received [ActivityEvent]
 * @property conversation the [Conversation] that this activity event belongs to, if found
 */
public data class ActivityEventReceived(
    public val activityEvent: ActivityEvent,
    public val conversation: Conversation?,
) : ApiResult() {
    /** Event that carries a received ActivityEvent. */
    public constructor(activityEvent: ActivityEvent) : this(activityEvent, null)
}
