/*
 * Opens the exercise video screen under Robolectric, with the SDK's collaborators replaced by
 * proxy stubs and the analytics stub recording event names. The component stub gives the screen a
 * VideoPlayerConfig. The open helper builds the activity with or without a video id extra, runs it
 * through setup and drains the main looper. One test taps play and checks the VideoView's path,
 * and the other opens without an id and checks the result code and the event.
 */
package io.uacf.gymworkouts.ui.internal.brightcove

import android.app.Activity
import android.content.Intent
import android.widget.VideoView
import androidx.test.core.app.ApplicationProvider
import com.brightcove.player.edge.Catalog
import io.uacf.gymworkouts.ui.R
import io.uacf.gymworkouts.ui.config.screen.VideoPlayerConfig
import io.uacf.gymworkouts.ui.config.ui.UacfStyleProvider
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import unnamed.AnalyticsBridge
import unnamed.AppComponent
import unnamed.FitnessSessionServiceSdk
import unnamed.InjectorHolder
import unnamed.SdkHolder
import unnamed.SdkInitParams

/**
 * The exercise video screen's job: opened with a video id, it finds that video in the catalog and
 * plays it when the play button is tapped; a video that cannot be found closes it with the error
 * result its launcher reads.
 */
@RunWith(RobolectricTestRunner::class)
class ExerciseVideoActivityTest {
    /**
     * Event names reported through the analytics stub, in call order; each test gets a new list.
     */
    private val events = mutableListOf<String>()

    // An interface implementation that answers every call with its return type's default
    private inline fun <reified T> stub(crossinline onCall: (String, Array<Any?>) -> Unit = { _, _ -> }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            onCall(method.name, args ?: emptyArray())
            // Primitive boolean, int and double returns get zero values, and an enum return type
            // gets its first constant. Any other type has no enum constants and gets null.
            when (method.returnType) {
                java.lang.Boolean.TYPE -> false
                Integer.TYPE -> 0
                java.lang.Double.TYPE -> 0.0
                else -> method.returnType.enumConstants?.first()
            }
        } as T

    @Before
    fun setUpSdk() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        // Only the analytics stub records anything: the first argument of each reportEvent call.
        SdkHolder.setInitParams(SdkInitParams(null, context, stub(), FitnessSessionServiceSdk("http://localhost/"),
            stub<AnalyticsBridge> { name, args -> if (name == "reportEvent") events.add(args[0] as String) },
            stub(), UacfStyleProvider(), emptyMap(), stub(), stub()))
        // Only injectExerciseVideoActivity acts, giving the screen its config with the seek
        // control drawable.
        InjectorHolder.sdkComponent = stub<AppComponent> { name, args ->
            if (name == "injectExerciseVideoActivity") (args[0] as ExerciseVideoActivity).config = VideoPlayerConfig(R.drawable.video_seek_control)
        }
    }

    /**
     * The id goes in the key_video_id extra only when one is given. Idling after setup runs the
     * work the screen posted while starting.
     */
    private fun open(videoId: String?) = Robolectric.buildActivity(ExerciseVideoActivity::class.java,
        Intent(ApplicationProvider.getApplicationContext(), ExerciseVideoActivity::class.java).apply {
            videoId?.let { putExtra("key_video_id", it) }
        }).setup().also { ShadowLooper.idleMainLooper() }.get()

    @Test
    fun playsTheVideoItWasOpenedWith() {
        val activity = open("squat-video")

        activity.findViewById<android.view.View>(R.id.playIcon).performClick()

        val videoView = activity.findViewById<android.view.ViewGroup>(R.id.player).getChildAt(0) as VideoView
        // The player's first child is the VideoView, and its path is the catalog base URL followed
        // by a slash and the video id.
        assertEquals(Catalog.baseUrl() + "/squat-video", shadowOf(videoView).videoPath)
        assertTrue(videoView.isPlaying)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun withoutAVideoIdTheScreenClosesWithTheErrorResult() {
        val activity = open(null)

        assertTrue(activity.isFinishing)
        // Without an id, the screen finishes during setup with result code 10 and reports
        // video_load_failed.
        assertEquals(10, shadowOf(activity as Activity).resultCode)
        assertTrue("video_load_failed" in events)
    }
}
