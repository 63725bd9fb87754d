// Stand-in for the Brightcove player SDK: a video view that plays the stream of the video added
// to it with Android's VideoView (MediaPlayer), takes its commands from its EventEmitter and
// reports what the player does there.
package com.brightcove.player.view

import android.content.Context
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.VideoView
import com.brightcove.player.event.EventEmitter
import com.brightcove.player.event.EventType
import com.brightcove.player.mediacontroller.BrightcoveMediaController
import com.brightcove.player.model.Video

/**
 * Plays the added video's stream in an Android VideoView, takes seek and volume commands from its
 * EventEmitter and reports playing, pausing, progress every 500 ms while playing, buffering,
 * completion and errors there. setMediaController, setClosedCaptioningEnabled and
 * setSubtitleLocale do nothing in this stub, whereas the Brightcove SDK applies the controller,
 * captions and subtitle locale.
 */
open class BaseVideoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    val eventEmitter = EventEmitter()
    val renderView: RenderView = RenderView(context)
    private var mediaPlayer: MediaPlayer? = null
    private var volume = 1f
    private val progressHandler = Handler(Looper.getMainLooper())
    private val progressTick = object : Runnable {
        override fun run() {
            if (renderView.isPlaying) {
                eventEmitter.emit(EventType.PROGRESS, mapOf(EventType.PLAYHEAD_POSITION to renderView.currentPosition))
                progressHandler.postDelayed(this, 500)
            }
        }
    }

    init {
        addView(renderView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        renderView.setOnPreparedListener { player ->
            mediaPlayer = player
            player.setVolume(volume, volume)
            player.setOnBufferingUpdateListener { _, percent ->
                eventEmitter.emit(EventType.BUFFERED_UPDATE, mapOf(EventType.PERCENT_COMPLETE to percent))
            }
        }
        renderView.setOnCompletionListener { eventEmitter.emit(EventType.COMPLETED) }
        renderView.setOnErrorListener { _, _, _ ->
            eventEmitter.emit(EventType.ERROR)
            true
        }
        eventEmitter.on(EventType.SEEK_TO) { renderView.seekTo(it.getIntegerProperty(EventType.PLAYHEAD_POSITION)) }
        eventEmitter.on(EventType.SET_VOLUME) {
            volume = (it.properties[EventType.VOLUME] as? Number)?.toFloat() ?: 1f
            mediaPlayer?.setVolume(volume, volume)
        }
    }

    fun setMediaController(controller: BrightcoveMediaController?) {}

    fun add(video: Video?) {
        video ?: return
        renderView.setVideoPath(video.sourceUrl)
    }

    fun start() {
        renderView.start()
        eventEmitter.emit(EventType.DID_PLAY)
        progressHandler.post(progressTick)
    }

    fun pause() {
        renderView.pause()
        eventEmitter.emit(EventType.DID_PAUSE)
    }

    fun setClosedCaptioningEnabled(enabled: Boolean) {}

    fun setSubtitleLocale(locale: String) {}

    class RenderView(context: Context) : VideoView(context) {
        val measuredVideoWidth get() = measuredWidth
        val measuredVideoHeight get() = measuredHeight
    }
}
