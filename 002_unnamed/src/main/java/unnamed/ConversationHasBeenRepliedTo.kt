/*
 * Wraps a ProactiveMessage as a PainterFactory subtype whose equality, hash and text form depend
 * only on that message.
 */
package unnamed

class ConversationHasBeenRepliedTo(val proactiveMessage: ProactiveMessage) : PainterFactory() {

    override fun toString(): String {
        return "ConversationHasBeenRepliedTo(proactiveMessage=$proactiveMessage)"
    }

    /**
     * Equal instances hold equal messages, so delegating the hash keeps them consistent.
     */
    override fun hashCode(): Int {
        return proactiveMessage.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConversationHasBeenRepliedTo) return false

        if (proactiveMessage != other.proactiveMessage) return false

        return true
    }
}
