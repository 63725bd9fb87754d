/*
 * Each run call suspends while emitting the stored step count to emitter.steps.
 */
package unnamed

class PlaybackStepsEmitter(
    private val emitter: PlaybackDataEmitter,
    private val steps: Int
) {
    suspend fun run() {
        emitter.steps.emit(steps)
    }
}
