/*
 * Event carrying one ProactiveMessage, with equality and hash code that depend only on that
 * message, so two events with equal messages compare equal and hash alike.
 */
package unnamed

class NotificationHasBeenClicked(val proactiveMessage: ProactiveMessage) : PainterFactory() {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other !is NotificationHasBeenClicked) {
            return false
        } else {
            return if (this.proactiveMessage != other.proactiveMessage) false else true
        }
    }

    override fun hashCode(): Int {
        return proactiveMessage.hashCode()
    }

    override fun toString(): String {
        return "NotificationHasBeenClicked(proactiveMessage=${proactiveMessage})"
    }
}
