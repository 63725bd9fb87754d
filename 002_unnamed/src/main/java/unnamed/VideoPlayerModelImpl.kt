package unnamed

import com.brightcove.player.event.EventEmitter
import com.brightcove.player.event.EventType

/**
 * Sends the controls' commands to the video view through its event emitter.
 */
open class VideoPlayerModelImpl : VideoPlayerModel {

    protected var eventEmitter: EventEmitter? = null
    protected var controller: VideoControlsPresenter? = null

    fun seekTo(position: Int) {
        eventEmitter?.emit(EventType.SEEK_TO, mapOf(EventType.PLAYHEAD_POSITION to position))
    }

    /**
     * The video is in the player's playlist: playback starts.
     */
    fun addVideo(videoId: String) {
        controller?.startPlayback()
    }

    fun restart() = seekTo(0)

    fun setVolume(muted: Boolean) {
        eventEmitter?.emit(EventType.SET_VOLUME, mapOf(EventType.VOLUME to if (muted) 0f else 1f))
    }
}
