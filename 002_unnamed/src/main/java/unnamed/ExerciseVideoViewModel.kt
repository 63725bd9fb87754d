/*
 * Relays the player's EventEmitter events to a VideoControlsPresenter and to a load-failure
 * callback. Each handler reads controller when its event fires, so a presenter attached later
 * still receives later events, and events that come before it are dropped.
 */
package unnamed

import com.brightcove.player.event.EventEmitter
import com.brightcove.player.event.EventType

/**
 * The exercise video screen's player: turns what the video view reports into the controls' state
 * and tells the screen when the video cannot be loaded.
 */
class ExerciseVideoViewModel : VideoPlayerModelImpl() {

    private var onLoadFailed: (() -> Unit)? = null
    private var eventsCallback: AnalyticsBridge? = null

    fun attachPlaybackController(presenter: VideoControlsPresenter) {
        controller = presenter
    }

    fun setOnLoadFailedListener(listener: () -> Unit) {
        onLoadFailed = listener
    }

    fun setEventsCallback(callback: AnalyticsBridge) {
        eventsCallback = callback
    }

    fun attachEventEmitter(emitter: EventEmitter) {
        eventEmitter = emitter
        emitter.on(EventType.DID_PLAY) { controller?.onPlaybackStarted() }
        emitter.on(EventType.DID_PAUSE) { controller?.onPause() }
        emitter.on(EventType.COMPLETED) { controller?.onPause() }
        // Both values are read as integer properties of the event: the playhead position here, and
        // the buffered percentage below.
        emitter.on(EventType.PROGRESS) { controller?.updatePlaybackProgress(it.getIntegerProperty(EventType.PLAYHEAD_POSITION)) }
        emitter.on(EventType.BUFFERED_UPDATE) { controller?.setBufferProgress(it.getIntegerProperty(EventType.PERCENT_COMPLETE)) }
        // Any player error goes to the load-failure listener, not to the controls.
        emitter.on(EventType.ERROR) { notifyLoadFailed() }
    }

    fun notifyLoadFailed() {
        onLoadFailed?.invoke()
    }
}
