/*
 * Drives the on-screen controls of a Brightcove video view: the poster preview, the play icon, a
 * seek bar with time text, the caption and volume buttons, and a loading indicator. bindVideo
 * shows the poster and then the initial play icon. The first tap on that icon adds the video to
 * the player and the model, and later taps restart it, while the play/pause area toggles the
 * controls. Caption and volume choices persist in PlayerDefaults; before the video is added, they
 * are queued as DeferredAction objects, which startPlayback runs before it starts the player.
 * Shown controls hide after three seconds through a cancellable coroutine job.
 */
package unnamed

import android.animation.Animator
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.brightcove.player.model.Video
import com.brightcove.player.view.BaseVideoView
import com.brightcove.player.view.BrightcoveExoPlayerVideoView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import io.uacf.gymworkouts.ui.R
import io.uacf.gymworkouts.ui.config.screen.VideoPlayerConfig
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class VideoControlsPresenter(
  private val viewContainer: View,
  private val playerModel: VideoPlayerModel,
  private val playerConfig: VideoPlayerConfig
) : SeekBar.OnSeekBarChangeListener, VideoPlayerListener {
  /**
   * Holds the caption and volume choices under key_cc_default and key_volume_defaults, read in
   * init and written by each toggle.
   */
  private val playerDefaults = PlayerDefaults(viewContainer.context)

  /**
   * Click behaviours called through the invoke helpers below; the play icon action restarts the
   * video and does not pause it.
   */
  private val playPauseAction: () -> Unit = { restartVideo() }
  private val addVideoClickListener: () -> Unit = { addVideoAndPlay() }
  private val ccAction: () -> Unit = { toggleCaptions() }
  private val volumeAction: () -> Unit = { toggleVolume() }
  private val clickHandler: () -> Unit = { toggleControls() }

  /**
   * Set when the video is added and cleared by onPlaybackStarted, so hideControls can hide the
   * controls before playback reports it has started.
   */
  private var isStarting = false
  private var isVolumeOn = true
  private var isCCOn = false
  private var isTracking = false
  /**
   * Last seek bar position, sent to the model only when the user lifts the thumb.
   */
  private var seekTo = 0
  private var isPlaying = false
  private var currentVideo: Video? = null
  /**
   * Becomes true on the first play tap and is never reset. It decides whether the side controls
   * show, whether controls can hide, and whether toggles apply at once or are queued.
   */
  private var videoAddedToPlaylist = false
  private var isControlsShown = false
  /**
   * Only one auto-hide job is kept; each new schedule cancels the previous one.
   */
  private var pendingControlsAutoDismiss: Job? = null

  /**
   * Player settings queued while the video is not yet added to the playlist.
   *
   * Executed and cleared by [startPlayback].
   */
  private val deferredActions = mutableSetOf<DeferredAction>()

  /**
   * The seek bar, time text, close, caption and volume buttons, which are shown and hidden
   * together.
   */
  private val sidePlaybackControls: List<View>
  /**
   * Null when the container is not a ConstraintLayout; the volume margin is then never adjusted.
   */
  private val controlsAdjustmentHelper: VolumeMarginAdjuster?

  fun updatePlayPauseIcon() {
    viewContainer.findViewById<ImageView>(R.id.playIcon).setImageResource(
      if (isPlaying) R.drawable.ic_pause_video
      else R.drawable.ic_play_video
    )
  }

  /**
   * Cuts both values to whole seconds by integer division, so a currentTime of 65400 with a max of
   * 180000 shows 65 and 180 seconds. The formatter uses the user's display measurement system from
   * the SDK init parameters.
   */
  fun updateTimeText(currentTime: Int) {
    val progressText = viewContainer.findViewById<TextView>(R.id.progressText)
    val formatter = DurationFormat2(viewContainer.context, SdkHolder.uacfGymWorkoutsUiSdkInitParams.gymWorkoutsCurrentUserPreferences.getDisplayMeasurementSystem())
    // Times are in milliseconds, the formatter takes whole seconds
    progressText.text = progressText.context.getString(
      R.string.brc_video_timing_template,
      DurationFormat2.formatDuration(formatter, (currentTime / 1000L).toInt(), returnEmptyDash = false),
      DurationFormat2.formatDuration(formatter, (viewContainer.findViewById<SeekBar>(R.id.seekBar).max / 1000L).toInt(), returnEmptyDash = false)
    )
  }

  /**
   * Keeps the volume button inside the video area by assuming [defaultAspectRatio] (16:9)
   * until [adjustMargin] is called with the video's real aspect ratio.
   */
  inner class VolumeMarginAdjuster(
    private val parent: ConstraintLayout,
    defaultAspectRatio: Double = 16.0 / 9.0
  ) {
    /**
     * Applies the default ratio after the first layout pass, once measured sizes exist, then
     * unregisters itself so it runs only once.
     */
    inner class AdjusterLayoutListener(
      private val defaultAspectRatio: Double
    ) : ViewTreeObserver.OnGlobalLayoutListener {
      override fun onGlobalLayout() {
        adjustMargin(defaultAspectRatio)
        parent.viewTreeObserver.removeOnGlobalLayoutListener(this)
      }
    }

    /**
     * The ratio is height over width. With a parent 1080 wide and 1080 tall and a ratio of 0.5,
     * expectedHeight is 540, so the top margin becomes the default plus 270. A button whose layout
     * params are not ConstraintLayout params is left alone.
     */
    fun adjustMargin(expectedAspectRatio: Double) {
      parent.run {
        val defaultMargin = context.resources.getDimension(R.dimen.video_player_cc_volume_btn_margin)
        val expectedHeight = measuredWidth * expectedAspectRatio

        (findViewById<View>(R.id.volume_btn).layoutParams as? ConstraintLayout.LayoutParams)?.run {
          topMargin = (defaultMargin + ((measuredHeight - expectedHeight) / 2.0)).toInt()
        }
      }
    }

    init {
      parent.viewTreeObserver.addOnGlobalLayoutListener(AdjusterLayoutListener(defaultAspectRatio))
    }
  }

  init {
    with(viewContainer.findViewById<SeekBar>(R.id.seekBar)) {
      setOnSeekBarChangeListener(this@VideoControlsPresenter)
      thumb = context.getDrawable(R.drawable.video_seek_control)
      secondaryProgress = 0
      progress = 0
    }

    // Hidden until hideControlsInitial shows it.
    viewContainer.findViewById<ImageView>(R.id.playIcon).run {
      visibility = View.GONE
    }

    viewContainer.findViewById<ProgressBar>(R.id.loadingProgress)
      .indeterminateDrawable = viewContainer.context.getDrawable(playerConfig.loadingIndicatorRes)

    // The saved choices are queued below, so startPlayback passes them to the player even if the
    // user never toggles them.
    isCCOn = playerDefaults.getBoolean("key_cc_default", false)
    isVolumeOn = playerDefaults.getBoolean("key_volume_defaults", true)

    deferredActions.add(VolumeToggleAction())
    deferredActions.add(ApplyCaptionsAction())

    viewContainer.findViewById<ImageView>(R.id.cc_btn).setImageResource(
      if (isCCOn) R.drawable.ic_caption_on else R.drawable.ic_no_captions
    )

    viewContainer.findViewById<ImageView>(R.id.volume_btn).setImageResource(
      if (isVolumeOn) R.drawable.ic_volume_on else R.drawable.ic_volume_off
    )

    sidePlaybackControls = listOf<View>(
      viewContainer.findViewById(R.id.seekBar),
      viewContainer.findViewById(R.id.progressText),
      viewContainer.findViewById(R.id.closeVideoBtn),
      viewContainer.findViewById(R.id.cc_btn),
      viewContainer.findViewById(R.id.volume_btn)
    )

    controlsAdjustmentHelper = if (viewContainer is ConstraintLayout) {
      VolumeMarginAdjuster(viewContainer)
    } else null

    // These buttons respond from the start; before the video is added, their effect on the player
    // is queued.
    viewContainer.findViewById<View>(R.id.volume_btn).setOnClickListener { invokeVolumeAction() }
    viewContainer.findViewById<View>(R.id.cc_btn).setOnClickListener { invokeCcAction() }

    updateTimeText(0)
  }

  private fun invokePlayPause() = playPauseAction.invoke()
  private fun invokeClickHandler() = clickHandler.invoke()
  private fun invokeVolumeAction() = volumeAction.invoke()
  private fun invokeCcAction() = ccAction.invoke()
  private fun invokeAddVideoAction() = addVideoClickListener.invoke()

  fun setBufferProgress(buffered: Int) {
    viewContainer.findViewById<SeekBar>(R.id.seekBar).secondaryProgress = buffered
  }

  /**
   * Clears the buffered progress and shows the spinner together with its background.
   */
  fun resetBuffering() {
    viewContainer.findViewById<SeekBar>(R.id.seekBar).secondaryProgress = 0
    setLoadingVisible(true)
  }

  /**
   * Controls stay up while paused, and no auto-hide is scheduled here.
   */
  fun onPause() {
    isPlaying = false
    updatePlayPauseIcon()

    if (!isControlsShown) {
      showControls(animated = false)
    }
  }

  /**
   * Hides the poster and, if the controls are showing, starts the three-second hide countdown.
   */
  fun onPlaybackStarted() {
    isPlaying = true
    isStarting = false
    updatePlayPauseIcon()
    viewContainer.findViewById<View>(R.id.preview).visibility = View.GONE

    if (isControlsShown) {
      scheduleAutoDismiss()
    }
  }

  /**
   * Fires for user drags and for changes made by updatePlaybackProgress. seekTo is overwritten
   * either way but reaches the model only in onStopTrackingTouch.
   */
  override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
    seekTo = progress
    updateTimeText(seekTo)
  }

  /**
   * Cancels the pending hide so the controls stay up while dragging.
   */
  override fun onStartTrackingTouch(seekBar: SeekBar) {
    isTracking = true

    pendingControlsAutoDismiss?.cancel()
  }

  /**
   * Sends the last dragged position, then restarts the hide countdown.
   */
  override fun onStopTrackingTouch(seekBar: SeekBar) {
    isTracking = false
    (playerModel as VideoPlayerModelImpl).seekTo(seekTo)
    scheduleAutoDismiss()
  }

  /**
   * Shows the play icon without animation, hides the spinner, and makes the next tap on the icon
   * add the video. Side controls stay hidden while videoAddedToPlaylist is false.
   */
  fun hideControlsInitial() {
    showControls(animated = false)
    setLoadingVisible(visible = false)

    with(viewContainer.findViewById<ImageView>(R.id.playIcon)) {
      setOnClickListener { invokeAddVideoAction() }
    }
  }

  /**
   * Fits the volume margin to the rendered video's height-to-width ratio, runs each queued action
   * once and empties the queue, then starts the player. The margin step is skipped when there is
   * no adjuster or no render view.
   */
  fun startPlayback() {
    controlsAdjustmentHelper?.run {
      viewContainer.findViewById<BaseVideoView>(R.id.player).renderView?.run {
        adjustMargin(measuredVideoHeight.toDouble() / measuredVideoWidth)
      }
    }

    deferredActions.forEach { it.run() }
    deferredActions.clear()
    viewContainer.findViewById<BaseVideoView>(R.id.player).start()
  }

  /**
   * Sets the seek bar max to the video duration and shows the poster, then calls
   * hideControlsInitial once the image loads or fails. With a missing or blank poster URL, a fixed
   * image is shown and hideControlsInitial runs at once.
   */
  fun bindVideo(video: Video) {
    currentVideo = video

    viewContainer.findViewById<SeekBar>(R.id.seekBar).max = video.duration

    viewContainer.findViewById<View>(R.id.preview).visibility = View.VISIBLE

    video.posterImage?.toString()?.takeIf { it.isNotBlank() }?.run {
      this.let {
        val preview = viewContainer.findViewById<ImageView>(R.id.preview)
        Glide.with(preview.context).asDrawable().load(it).listener(object :
          RequestListener<Drawable> {
          override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>?,
            isFirstResource: Boolean
          ): Boolean {
            hideControlsInitial()
            // Returning false leaves Glide's own handling in place, so the target is still
            // updated.
            return false
          }

          override fun onResourceReady(
            resource: Drawable?,
            model: Any?,
            target: Target<Drawable>?,
            dataSource: DataSource?,
            isFirstResource: Boolean
          ): Boolean {
            hideControlsInitial()
            return false
          }
        }).into(viewContainer.findViewById<ImageView>(R.id.preview))
      }
    } ?: run {
      viewContainer.findViewById<ImageView>(R.id.preview).setImageResource(R.drawable.no_video_preview)
      hideControlsInitial()
    }
  }

  /**
   * Ignored while the user drags, so the thumb does not jump under the finger.
   */
  fun updatePlaybackProgress(progress: Int) {
    if (!isTracking) {
      viewContainer.findViewById<SeekBar>(R.id.seekBar).progress = progress
      updateTimeText(progress)
    }
  }

  fun setLoadingVisible(visible: Boolean) {
    viewContainer.findViewById<View>(R.id.loadingProgress).visibility = if (visible) View.VISIBLE else View.GONE
    viewContainer.findViewById<View>(R.id.controlsBackground).visibility = if (visible) View.VISIBLE else View.GONE
  }

  /**
   * Marks the controls as shown; the side controls appear only after the video has been added.
   */
  fun showControls(animated: Boolean) {
    isControlsShown = true
    updatePlayPauseIcon()

    viewContainer.findViewById<ImageView>(R.id.playIcon).run {
      if (animated) {
        // The fade starts in FadeAnimator's constructor, so no reference to it is kept.
        FadeAnimator(this, true)
      } else {
        visibility = View.VISIBLE
        isEnabled = true
      }
    }

    if (videoAddedToPlaylist) {
      setSideControlsVisible(visible = true, animated = animated)
    }
  }

  fun setSideControlsVisible(visible: Boolean, animated: Boolean) {
    for (control in sidePlaybackControls) {
      if (animated) {
        FadeAnimator(control, visible)
      } else {
        with(control) {
          this.visibility = if (visible) View.VISIBLE else View.GONE
          isEnabled = visible
        }
      }
    }
  }

  /**
   * Fades a view from alpha 0 to 1 when appearing, or from 1 to 0 when disappearing, over 400 ms;
   * the view stays visible and disabled during the fade. At the end it takes its final visibility
   * and enabled state, and alpha goes back to 1, so a later non-animated show is opaque.
   */
  inner class FadeAnimator(private val targetView: View, private val appearance: Boolean) : Animator.AnimatorListener {
    private val alphaState = Pair(0f, 1f)
    private val targetVisibility = if (appearance) View.VISIBLE else View.GONE
    private val animationDuration = 400L
    private val stateSelector: (Boolean, Pair<Float, Float>) -> Float =
      { show, state -> if (show) state.first else state.second }

    init {
      with(targetView) {
        alpha = stateSelector(appearance, alphaState)
        isEnabled = false
        visibility = View.VISIBLE

        animate()
          .alpha(stateSelector(!appearance, alphaState))
          .setDuration(animationDuration)
          .setListener(this@FadeAnimator)
          .start()
      }
    }

    override fun onAnimationEnd(animation: Animator) {
      with(targetView) {
        visibility = targetVisibility
        alpha = alphaState.second
        isEnabled = appearance
      }
      animation.removeAllListeners()
    }

    override fun onAnimationRepeat(animation: Animator) = Unit
    /**
     * Only the listener is detached; the visibility, alpha and enabled settings from
     * onAnimationEnd are not applied.
     */
    override fun onAnimationCancel(animation: Animator) {
      animation.removeAllListeners()
    }
    override fun onAnimationStart(animation: Animator) = Unit
  }

  /**
   * Replaces any pending hide with a new one that runs on the main thread after three seconds. The
   * job lives in GlobalScope, so only the cancel calls in this class stop it.
   */
  fun scheduleAutoDismiss() {
    pendingControlsAutoDismiss?.cancel()
    pendingControlsAutoDismiss = GlobalScope.launch(Dispatchers.Main) {
      delay(3.seconds)
      hideControls()
    }
  }

  /**
   * The subtitle locale is fixed to "en"; only the on/off state follows isCCOn.
   */
  fun applyCaptionSettings(view: BaseVideoView) {
    with(view) {
      setClosedCaptioningEnabled(isCCOn)
      setSubtitleLocale("en")
    }
  }

  /**
   * Adds the bound video to the player view and rewires the play icon to restart and the
   * play/pause area to toggle the controls. hideControls then goes ahead because
   * videoAddedToPlaylist and isStarting are both true. The model gets the video id, or an empty id
   * when no video is bound.
   */
  private fun addVideoAndPlay() {
    viewContainer.findViewById<BrightcoveExoPlayerVideoView>(R.id.player).add(currentVideo)

    viewContainer.findViewById<ImageView>(R.id.playIcon).setOnClickListener { invokePlayPause() }

    viewContainer.findViewById<View>(R.id.playPauseBtn).setOnClickListener { invokeClickHandler() }

    isStarting = true
    videoAddedToPlaylist = true
    hideControls()
    (playerModel as VideoPlayerModelImpl).addVideo(currentVideo?.id ?: "")
  }

  /**
   * Restarts through the model and adds the same video id again.
   */
  private fun restartVideo() {
    (playerModel as VideoPlayerModelImpl).restart()
    playerModel.addVideo(currentVideo?.id ?: "")
  }

  /**
   * setVolume is passed !isVolumeOn, the same value VolumeToggleAction passes. Before the video is
   * added, the change is queued instead; the set keeps one volume action however many toggles
   * occur, and that action reads isVolumeOn when it runs.
   */
  private fun toggleVolume() {
    val volumeButton = viewContainer.findViewById<View>(R.id.volume_btn)
    isVolumeOn = !isVolumeOn
    viewContainer.findViewById<ImageView>(R.id.volume_btn).setImageResource(if (isVolumeOn) R.drawable.ic_volume_on else R.drawable.ic_volume_off)

    if (videoAddedToPlaylist) {
      (playerModel as VideoPlayerModelImpl).setVolume(!isVolumeOn)
    } else {
      deferredActions.add(VolumeToggleAction())
    }

    with(playerDefaults) {
      putBoolean("key_volume_defaults", isVolumeOn)
    }

    scheduleAutoDismiss()
  }

  /**
   * Same pattern as toggleVolume: applied to the player at once after the video is added,
   * otherwise queued, then saved, and the hide countdown restarts.
   */
  private fun toggleCaptions() {
    val ccButton = viewContainer.findViewById<View>(R.id.cc_btn)
    isCCOn = !isCCOn
    viewContainer.findViewById<ImageView>(R.id.cc_btn).setImageResource(if (isCCOn) R.drawable.ic_caption_on else R.drawable.ic_no_captions)

    if (videoAddedToPlaylist) {
      with(viewContainer.findViewById<BaseVideoView>(R.id.player)) {
        applyCaptionSettings(this as BaseVideoView)
      }
    } else {
      deferredActions.add(ApplyCaptionsAction())
    }

    with(playerDefaults) {
      putBoolean("key_cc_default", isCCOn)
    }

    scheduleAutoDismiss()
  }

  /**
   * Showing the controls also starts the countdown that hides them again.
   */
  private fun toggleControls() {
    if (isControlsShown) {
      hideControls()
    } else {
      scheduleAutoDismiss()
      showControls(animated = true)
    }
  }

  private fun hideControls() {
    // Reduces to videoAddedToPlaylist && (isPlaying || isStarting). Controls hide only after the
    // video is added and while it plays or is starting; while paused they stay, and a scheduled
    // hide then does nothing.
    if (videoAddedToPlaylist && (!videoAddedToPlaylist || isPlaying || isStarting)) {
      pendingControlsAutoDismiss?.cancel()
      isControlsShown = false

      updatePlayPauseIcon()

      viewContainer.findViewById<ImageView>(R.id.playIcon).run {
        FadeAnimator(this, false)
      }

      if (videoAddedToPlaylist) {
        setSideControlsVisible(visible = false, animated = true)
      }
    }
  }

  /**
   * Equality and hash depend only on the concrete class, so the deferredActions set holds at most
   * one action of each subclass, and adding a second one changes nothing.
   */
  abstract inner class DeferredAction {
    abstract fun run()

    override fun equals(other: Any?) = this::class == other?.let { it::class }
    override fun hashCode(): Int = this::class.hashCode()
  }

  inner class VolumeToggleAction : DeferredAction() {
    override fun run() {
      // Update the Player state, not video state so toggling this function acts as set not as toggle
      (playerModel as VideoPlayerModelImpl).setVolume(!isVolumeOn)
    }
  }

  /**
   * Reads isCCOn when it runs, not when it is queued.
   */
  inner class ApplyCaptionsAction : DeferredAction() {
    override fun run() {
      with(viewContainer.findViewById<BaseVideoView>(R.id.player)) {
        applyCaptionSettings(this)
      }
    }
  }
}
