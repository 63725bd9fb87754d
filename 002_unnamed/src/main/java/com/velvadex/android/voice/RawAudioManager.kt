/*
 * Plays short coaching chimes from raw resources through a single MediaPlayer and reports the
 * outcome to a VoiceFeedbackListener. playTone maps the Tone to a resource and runs a work task
 * whose doWork builds and starts a player. The player's completion and error callbacks then notify
 * the most recently stored listener. shutdown shares the mediaPlayer and voiceFeedbackListener
 * fields with playback: it stops and releases the player, releases the audio stream and clears
 * both fields.
 */
package com.velvadex.android.voice

import android.content.Context
import android.media.MediaPlayer
import com.velvadex.android.R
import com.velvadex.android.common.MmfLogger
import com.velvadex.android.common.SystemSettings
import com.velvadex.android.rollout.RolloutManager
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import unnamed.BaseWorkTask
import unnamed.DispatcherProvider
import unnamed.VoiceFeedbackListener

@Singleton
class RawAudioManager @Inject constructor() {

    @ApplicationContext
    @Inject
    lateinit var context: Context

    @Inject
    lateinit var systemSettings: SystemSettings

    @Inject
    lateinit var rolloutManager: RolloutManager

    @Inject
    lateinit var audioStreamManager: AudioStreamManager

    @Inject
    lateinit var dispatcherProvider: DispatcherProvider

    private var voiceFeedbackListener: VoiceFeedbackListener? = null

    private var mediaPlayer: MediaPlayer? = null

    /**
     * Sets the stream type, points the player at the resource's descriptor range and prepares it
     * synchronously. The descriptor is closed right after setDataSource, even if that throws. Any
     * failure releases the half-built player, is logged and gives null; a null descriptor also
     * gives null.
     */
    private fun createMediaPlayer(resId: Int): MediaPlayer? {
        try {
            return context.resources.openRawResourceFd(resId)?.let { afd ->
                val player = MediaPlayer()
                try {
                    player.apply {
                        try {
                            setAudioStreamType(audioStreamManager.desiredStream)
                            setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
                        } finally {
                            afd.close()
                        }
                        prepare()
                    }
                } catch (e: Exception) {
                    player.release()
                    throw e
                }
            }
        } catch (e: Exception) {
            MmfLogger.error(RawAudioManager::class.java, "Unable to create mediaPlayer for tone.", e)
        }

        return null
    }

    private fun playAudioBackground(rawAudioResId: Int, voiceFeedbackListener: VoiceFeedbackListener) {
        // The previous player is released before it is replaced; only the newest one is reachable by
        // shutdown.
        mediaPlayer?.release()
        mediaPlayer = createMediaPlayer(rawAudioResId)

        // The stream is acquired even when createMediaPlayer returned null. In that case the
        // listener gets onFeedbackFailed at once and nothing starts.
        if (!audioStreamManager.hasStream()) {
            audioStreamManager.acquireStream(true)
        }

        // Stored before start because the callbacks read this field. A later playTone replaces it.
        this.voiceFeedbackListener = voiceFeedbackListener
        if (mediaPlayer == null) {
            voiceFeedbackListener.onFeedbackFailed()
        }
        mediaPlayer?.apply {
            setOnCompletionListener(MyCompletionListener())
            setOnErrorListener(MyErrorListener())
            start()
        }
    }

    fun playTone(tone: Tone, voiceFeedbackListener: VoiceFeedbackListener) {
        // For example, Tone.SPEED_UP plays R.raw.coaching_chime_speedup.
        MyAudioPlayerTask(getTonesResId(tone), voiceFeedbackListener).execute()
    }

    internal inner class MyAudioPlayerTask(private val rawAudioResId: Int,
                                           private val voiceFeedbackListener: VoiceFeedbackListener
    ) : BaseWorkTask<Void?, Void?>(dispatcherProvider) {
        override suspend fun doWork(input: Void?): Void? {
            // Exceptions from playAudioBackground are caught here, so the listener hears
            // onFeedbackFailed and the task returns null normally.
            try {
                this@RawAudioManager.playAudioBackground(rawAudioResId, voiceFeedbackListener)
            } catch (e: Exception) {
                MmfLogger.error(RawAudioManager::class.java, "unable to play audio moving on", e)
                voiceFeedbackListener.onFeedbackFailed()
            }
            return null
        }

        override fun onSuccess(output: Void?) {
            clear()
        }

        override fun onError(exception: Exception) {
            clear()
        }
    }

    /**
     * Common audio manager voice tones.
     */
    enum class Tone {
        END,
        MAINTAIN,
        SLOW_DOWN,
        SPEED_UP,
        START
    }

    inner class MyCompletionListener : MediaPlayer.OnCompletionListener {
        override fun onCompletion(player: MediaPlayer) {
            // Notify the listener that the feedback is completed.
            voiceFeedbackListener?.onFeedbackCompleted()
        }
    }

    inner class MyErrorListener : MediaPlayer.OnErrorListener {
        /**
         * Turns what and extra into readable log text, then reports failure. Returning true marks
         * the error as handled, so MediaPlayer does not also call the completion listener.
         */
        override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
            MmfLogger.debug(RawAudioManager::class.java, "MediaPlayer onError. Failed to play media file")
            val errorReason: String
            errorReason = when (what) {
                MediaPlayer.MEDIA_ERROR_SERVER_DIED -> "Media server died. Must release MediaPlayer object and instantiate new one"
                else -> "Unspecified media player error"
            }
            val errorType: String
            errorType = when (extra) {
                MediaPlayer.MEDIA_ERROR_UNSUPPORTED -> "Media framework doesn't support feature"
                MediaPlayer.MEDIA_ERROR_MALFORMED -> "Bitstream doesn't conform to related coding standard or file spec"
                MediaPlayer.MEDIA_ERROR_IO -> "File or network related error"
                MediaPlayer.MEDIA_ERROR_TIMED_OUT -> "Some operation takes too long to complete, usually more than 3-5 seconds"
                else -> "Unspecified error type"
            }
            MmfLogger.error(RawAudioManager::class.java, "Failed to play audio. Error Reason = $errorReason. Error type = $errorType.")

            // Notify the listener that the feedback has failed.
            voiceFeedbackListener?.onFeedbackFailed()
            return true
        }
    }

    /**
     * Shuts down the manager.
     */
    fun shutdown() {
        MmfLogger.debug(RawAudioManager::class.java, "Shutting down RawAudioManager")

        // The stream is released whether or not a player exists.
        mediaPlayer?.apply {
            // Stop and release the media player.
            try {
                // stop throws IllegalStateException in some player states. It is logged and
                // release still runs.
                stop()
            } catch (e: IllegalStateException) {
                MmfLogger.error(RawAudioManager::class.java, "Unable to stop mediaPlayer.", e)
            }
            release()
        }
        if (audioStreamManager.hasStream()) {
            audioStreamManager.releaseStream()
        }
        // Cleared after release so a later call finds no player to release twice and no stale
        // listener to notify.
        mediaPlayer = null
        voiceFeedbackListener = null
    }

    /**
     * The when is exhaustive over Tone, so adding a constant needs a case here.
     */
    private fun getTonesResId(tone: Tone): Int {
        return when (tone) {
            Tone.START -> R.raw.coaching_chime_start
            Tone.END -> R.raw.coaching_chime_end
            Tone.MAINTAIN -> R.raw.coaching_chime_maintain
            Tone.SPEED_UP -> R.raw.coaching_chime_speedup
            Tone.SLOW_DOWN -> R.raw.coaching_chime_slowdown
        }
    }

}
