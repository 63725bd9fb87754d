package unnamed

/** Decides whether the messaging screens open a link themselves (true) or leave it to the app (false). */
abstract class MessagingUrlDelegate {
    abstract fun shouldHandleUrl(url: String, urlSource: MessagingUrlSource): Boolean
}
