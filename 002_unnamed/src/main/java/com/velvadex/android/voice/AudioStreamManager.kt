package com.velvadex.android.voice

import android.content.Context
import android.media.AudioManager
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The audio stream that voice feedback plays on: it asks the system for the audio focus while a message or tone
 * plays (other apps' music ducks under it or pauses) and gives it back afterwards.
 */
@Singleton
class AudioStreamManager @Inject constructor(
    @ApplicationContext private val context: Context
) {

    /** Voice feedback plays on the music stream, beside the music the user runs to. */
    val desiredStream: Int = AudioManager.STREAM_MUSIC

    private val audioManager: AudioManager
        get() = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    private val focusListener = AudioManager.OnAudioFocusChangeListener { }

    private var hasFocus = false

    fun hasStream(): Boolean = hasFocus

    /** Asks for the focus for a short while; with duck, other players only lower their volume. */
    @Suppress("DEPRECATION")
    fun acquireStream(duck: Boolean) {
        val gain = if (duck) AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK else AudioManager.AUDIOFOCUS_GAIN_TRANSIENT
        hasFocus = audioManager.requestAudioFocus(focusListener, desiredStream, gain) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED
    }

    @Suppress("DEPRECATION")
    fun releaseStream() {
        audioManager.abandonAudioFocus(focusListener)
        hasFocus = false
    }
}
