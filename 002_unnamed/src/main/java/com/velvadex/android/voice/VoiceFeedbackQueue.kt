package com.velvadex.android.voice

import com.velvadex.android.voice.RawAudioManager.Tone
import java.util.LinkedList
import javax.inject.Inject
import unnamed.VoiceFeedbackListener

/**
 * Plays voice feedback one piece after another, in the order it was added: a coaching tone through the raw audio
 * manager, a message through text to speech. The next piece starts when the one playing has finished or failed.
 */
class VoiceFeedbackQueue : VoiceFeedbackListener {

    @Inject
    lateinit var textToSpeechManager: TextToSpeechManager

    @Inject
    lateinit var rawAudioManager: RawAudioManager

    private val queue = LinkedList<Any>()
    private var playing = false

    fun addToneToFeedbackQueue(tone: Tone) = add(tone)

    fun addMessageToFeedbackQueue(message: String) = add(message)

    private fun add(feedback: Any) {
        synchronized(queue) {
            queue.add(feedback)
            if (playing) {
                return
            }
            playing = true
        }
        playNext()
    }

    private fun playNext() {
        val next = synchronized(queue) {
            queue.poll().also { if (it == null) playing = false }
        } ?: return
        when (next) {
            is Tone -> rawAudioManager.playTone(next, this)
            else -> textToSpeechManager.speak(next as String, this)
        }
    }

    override fun onFeedbackCompleted() = playNext()

    override fun onFeedbackFailed() = playNext()
}
