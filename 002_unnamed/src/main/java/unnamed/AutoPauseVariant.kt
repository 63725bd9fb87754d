package unnamed

/**
 * Which auto-pause detectors the studio attaches.
 */
enum class AutoPauseVariant {
    FIRST,
    SECOND
}
