package com.velvadex.android.voice

import android.os.Looper
import android.speech.tts.TextToSpeech
import androidx.test.core.app.ApplicationProvider
import com.velvadex.android.PhoneRunner
import com.velvadex.android.config.BaseApplication
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowTextToSpeech

/**
 * The voice feedback queue plays its pieces one after another: a coaching tone that cannot be played hands on to the
 * next piece, as one that has played does.
 */
@RunWith(PhoneRunner::class)
@Config(application = BaseApplication::class)
class VoiceFeedbackQueueTest {

    @Suppress("UNCHECKED_CAST")
    private fun <T> fromGraph(provider: String): T {
        val graph = ApplicationProvider.getApplicationContext<BaseApplication>().generatedComponent()
        return (graph.javaClass.getDeclaredField(provider).apply { isAccessible = true }.get(graph) as Provider<T>).get()
    }

    private fun waitFor(condition: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun aToneThatCannotPlayLetsTheNextMessageBeSpoken() {
        val queue = fromGraph<VoiceFeedbackQueue>("voiceFeedbackQueueProvider")
        // This phone's media player knows no sound, so the tone fails.
        queue.addToneToFeedbackQueue(RawAudioManager.Tone.SPEED_UP)
        queue.addMessageToFeedbackQueue("Speed up")

        waitFor { ShadowTextToSpeech.getLastTextToSpeechInstance() != null }
        assertNotNull("the message after the tone is not handed to text to speech", ShadowTextToSpeech.getLastTextToSpeechInstance())
        val engine = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        // The text-to-speech engine starts.
        engine.onInitListener.onInit(TextToSpeech.SUCCESS)
        waitFor { engine.lastSpokenText != null }
        assertEquals("Speed up", engine.lastSpokenText)
    }
}
