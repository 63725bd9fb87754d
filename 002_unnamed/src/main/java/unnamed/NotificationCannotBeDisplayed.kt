package unnamed

/**
 * Emitted when a notification can't be displayed.
 *
 * @property reason The underlying error that kept the notification from being displayed.
 */
public data class NotificationCannotBeDisplayed(public val reason: Throwable) : PainterFactory()
