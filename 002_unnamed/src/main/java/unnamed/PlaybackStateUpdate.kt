package unnamed

/**
 * Posts the new playback state to the emitter's playback state stream.
 * */
class PlaybackStateUpdate(
    private val emitter: PlaybackDataEmitter,
    private val newState: PlaybackState
) {
    suspend fun run() {
        // Suspends until the playback state flow's collectors take the new state.
        emitter.playbackStateFlow.emit(newState)
    }
}
