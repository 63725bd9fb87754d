package unnamed

/**
 * Origin of emitted metadata:
 * - System: the system the application runs on.
 * - User: the individual running the application.
 */
enum class EventMetadata {
    /**
     * Declaration order sets ordinal values, so reordering changes ordinal() and compareTo.
     */
    SYSTEM,
    USER
}
