package unnamed

/** Where a link that the messaging screens open comes from. */
enum class MessagingUrlSource {
    MESSAGE
}
