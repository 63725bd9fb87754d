/*
 * PainterFactory subtype that carries the ProactiveMessage whose notification was displayed.
 */
package unnamed

data class NotificationHasBeenDisplayed(
    val proactiveMessage: ProactiveMessage
) : PainterFactory()
