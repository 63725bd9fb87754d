/*
 * Plays one exercise video full-screen: onCreate inflates the layout, injects dependencies, hides
 * the system UI, and connects a VideoControlsPresenter and the player's event emitter to the view
 * model. It then starts a coroutine that looks the video up by the ID passed in the intent and
 * binds the result to the controls. A failed load ends the activity with result code 10. This
 * happens either through the view model's load-failed listener or through an exception thrown by
 * the lookup. onStart and onStop time the visible period, which is reported as a screen-viewed
 * event.
 */
package io.uacf.gymworkouts.ui.internal.brightcove

import android.app.Activity
import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import com.brightcove.player.edge.Catalog
import com.brightcove.player.model.Video
import io.uacf.gymworkouts.ui.R
import io.uacf.gymworkouts.ui.config.screen.VideoPlayerConfig
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import unnamed.ExerciseVideoBinding
import unnamed.ExerciseVideoViewModel
import unnamed.InjectorHolder
import unnamed.GymWorkoutsRolloutManager
import unnamed.ScreenName
import unnamed.ScreenViewed
import unnamed.SdkHolder
import unnamed.SystemUiController
import unnamed.VideoCallback
import unnamed.VideoControlsPresenter
import com.brightcove.player.mediacontroller.BrightcoveMediaController
import com.brightcove.player.view.BrightcovePlayer

internal class ExerciseVideoActivity : BrightcovePlayer() {
    private var _binding: ExerciseVideoBinding? = null
    /**
     * Throws if read before onCreate assigns _binding.
     */
    private val binding get() = _binding!!
    private lateinit var playbackController: VideoControlsPresenter
    private val viewModel = ExerciseVideoViewModel()
    /**
     * Read from SdkHolder when the activity is constructed, so the SDK init params must already be
     * set by then.
     */
    private val clientEventsCallback = SdkHolder.uacfGymWorkoutsUiSdkInitParams.uacfClientEventsCallback
    private var systemUiController: SystemUiController? = null
    /**
     * Milliseconds timestamp taken in onStart; onStop subtracts it to get the visible duration.
     */
    private var started = 0L
    /**
     * Kept so onDestroy can cancel a lookup that is still running.
     */
    private var loadJob: Job? = null

    @Inject
    lateinit var config: VideoPlayerConfig

    @Inject
    lateinit var gymWorkoutsRolloutManager: GymWorkoutsRolloutManager

    /**
     * Registered as the view model's load-failed listener. It reports an event with an empty
     * payload, then closes with result code 10.
     */
    private fun handleLoadFailure() {
        clientEventsCallback.reportEvent("video_load_failed", Any())
        setResult(10)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ExerciseVideoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must run before the presenter is built below, because that reads the lateinit config.
        InjectorHolder.injector.injectExerciseVideoActivity(this)
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        window.setBackgroundDrawable(null)
        fullScreen()
        systemUiController = SystemUiController(window.decorView).apply {
            enableImmersiveMode()
        }

        playbackController = VideoControlsPresenter(binding.root, viewModel, config)
        viewModel.attachPlaybackController(playbackController)
        viewModel.setOnLoadFailedListener { handleLoadFailure() }

        findViewById<ImageView>(R.id.closeVideoBtn).setOnClickListener { finish() }
        // The cast selects the BrightcoveMediaController overload, so null leaves the player
        // without that controller and VideoControlsPresenter supplies the controls.
        binding.player.setMediaController(null as BrightcoveMediaController?)
        val eventEmitter = binding.player.eventEmitter
        viewModel.attachEventEmitter(eventEmitter)
        viewModel.setEventsCallback(SdkHolder.uacfGymWorkoutsUiSdkInitParams.uacfClientEventsCallback)

        // GlobalScope is not tied to the activity lifecycle, which is why onDestroy cancels
        // loadJob explicitly.
        loadJob = GlobalScope.launch(Dispatchers.Main) {
            try {
                // The continuation is handed to VideoCallback together with the view model, and
                // the coroutine stays suspended until that continuation is resumed.
                val video = suspendCancellableCoroutine<Video> {
                    val catalog = Catalog(
                        eventEmitter,
                        getString(R.string.ua_brc_account),
                        getString(R.string.ua_brc_policy)
                    )
                    // A missing extra is passed to the catalog as an empty ID rather than null.
                    catalog.findVideoByID(intent.getStringExtra("key_video_id") ?: "",
                        VideoCallback(viewModel, it)
                    )
                }
                playbackController.bindVideo(video)
            } catch (e: Exception) {
                // Rethrowing cancellation stops a cancel from onDestroy from being treated as a
                // load failure that would call setResult and finish again.
                if (e is CancellationException) throw e
                setResult(10)
                finish()
            }
        }
    }

    override fun onDestroy() {
        loadJob?.cancel()
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        started = System.currentTimeMillis()
    }

    override fun onStop() {
        super.onStop()
        val stopped = System.currentTimeMillis()
        // For example, with started at 1000 and stopped at 6000, the event carries 5000 ms.
        clientEventsCallback.reportEvent("screen_viewed", ScreenViewed(ScreenName.EXERCISE_VIDEO_PLAYER, stopped - started))
    }

    companion object {
        const val DEFAULT_VALUE = Activity.RESULT_CANCELED
    }
}
