package unnamed

import android.content.Context

/**
 * Event handed to the callback when a notification is received.
 *
 * @property context Application context.
 * @property notification (API) Notification instance.
 */
class NotificationReceivedEvent internal constructor(
        override val context: Context,
        override val notification: Notification
) : NotificationEvent {
    /**
     * Flag indicating the callback requested preventing the default action.
     */
    var isPreventDefault: Boolean = false

    /**
     * Flag indicating the callback requested preventing the default action and
     * also discarding the notification.
     */
    var discard: Boolean = false

    /**
     * Prevents the default action without discarding the notification.
     */
    override fun preventDefault() = preventDefault(false)

    /**
     * Same as [preventDefault] but allows you to decide whenever
     * to [discard] the notification or not.
     *
     * @param discard Discard the notification after processing.
     */
    override fun preventDefault(discard: Boolean) {
        // Logs every call, including repeated ones.
        Logger.debug("NotificationReceivedEvent.preventDefault($discard)")

        // Already prevented and now asked to discard: wake the display waiter with false.
        if (isPreventDefault && discard) {
            notification.displayWaiter.wake(success = false)
        }

        // Both flags are overwritten on each call. A later call with false clears discard but
        // leaves isPreventDefault set.
        isPreventDefault = true
        this.discard     = discard
    }
}
