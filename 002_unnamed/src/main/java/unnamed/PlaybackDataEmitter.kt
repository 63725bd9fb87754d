package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * What a studio playback hands on: its state, the steps and the GPS status read from the log.
 * The emits come from the playback's Handler, so each is launched in a scope on the default dispatcher;
 * each starts at once on the calling thread so they keep the Handler's order.
 */
class PlaybackDataEmitter(dispatcherProvider: DispatcherProvider) {
    private val coroutineScope = CoroutineScope(SupervisorJob() + dispatcherProvider.default)

    /**
     * The pedometer's steps as the log gives them; the pedometer producer reads them while playing back.
     */
    val steps = MutableSharedFlow<Int>(replay = 1)

    internal val playbackStateFlow = MutableSharedFlow<PlaybackState>(replay = 1)

    private val mutableGpsStatusFlow = MutableSharedFlow<PlaybackGpsStatus>(replay = 1)
    internal val gpsStatusFlow: SharedFlow<PlaybackGpsStatus> = mutableGpsStatusFlow.asSharedFlow()

    fun stateFlow(): SharedFlow<PlaybackState> = playbackStateFlow.asSharedFlow()

    fun emitPlaybackStatus(state: PlaybackState) {
        coroutineScope.launch(start = CoroutineStart.UNDISPATCHED) { PlaybackStateUpdate(this@PlaybackDataEmitter, state).run() }
    }

    fun emitStepCount(stepCount: Int) {
        coroutineScope.launch(start = CoroutineStart.UNDISPATCHED) { PlaybackStepsEmitter(this@PlaybackDataEmitter, stepCount).run() }
    }

    /**
     * The logged GPS status, graded by the accuracy the app's GPS holds now.
     */
    fun emitGpsStatus(gpsStatus: GpsStatusPayload, grade: AccuracyLevel, accuracy: Float) {
        coroutineScope.launch(start = CoroutineStart.UNDISPATCHED) {
            mutableGpsStatusFlow.emit(PlaybackGpsStatus(gpsStatus.isGpsEnabled, gpsStatus.isGpsFixed, grade, accuracy))
        }
    }
}
