package unnamed

/**
 * Where a studio playback stands, as PlaybackDataEmitter's state flow tells the record screen.
 */
enum class PlaybackState {
    START_COMMAND_RECEIVED,
    PLAYBACK_STARTED,
    STOPPED,
    FAILED
}
