/*
 * Drives the workout-recording screen: it inflates a map and a replaceable overlay, hands the
 * overlay's views to the injected record, header, button and stats controllers, and passes
 * lifecycle calls on to them. The overlay is bound in onCreateViewSafe and again whenever the
 * orientation differs from lastOrientation, because a fresh inflation means every controller must
 * be pointed at the new views. Controllers are registered in onStartSafe and reset or unregistered
 * in onStopSafe, so their listeners and the two coroutine jobs live only while the screen is
 * started. Expanding the stats is shown on a bottom sheet when the overlay has one, or else by
 * widening a landscape side panel. A form-coaching takeover chains animations that hide the
 * coaching stat cells and then fade them back in, using the state kept in
 * coachingTipVisibleBeforeTakeover.
 */
package com.velvadex.android.activity.record

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.transition.ChangeBounds
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.velvadex.android.R
import com.velvadex.android.activity.core.HostActivity
import com.velvadex.android.activity.record.shoehomebutton.AtlasShoeHomeButton
import com.velvadex.android.activity.record.shoehomebutton.ShoeHomeController
import com.velvadex.android.activity.settings.workoutsettings.WorkoutSettingsFragment
import com.velvadex.android.analytics.AnalyticsManager
import com.velvadex.android.analytics.PerformanceManager
import com.velvadex.android.common.MmfLogger
import com.velvadex.android.dataprivacy.ExistingUserConsentNavigationController
import com.velvadex.android.device.DeviceManagerWrapper
import com.velvadex.android.device.atlas.AtlasGradientUtils
import com.velvadex.android.device.atlas.shoehome.AtlasShoeHomeLoaderImpl
import com.velvadex.android.device.versioning.ShoeVersionUtil
import com.velvadex.android.formcoaching.FormCoachingPreferences
import com.velvadex.android.gymworkouts.sdk.GymWorkouts
import com.velvadex.android.map.MapController
import com.velvadex.android.map.view.MapView
import com.velvadex.android.messaging.onesignal.OneSignalIAMManager
import com.velvadex.android.record.GpsStatusController
import com.velvadex.android.record.RecordButtonsController
import com.velvadex.android.record.RecordController
import com.velvadex.android.record.RecordHeaderController
import com.velvadex.android.record.RecordTimer
import com.velvadex.android.record.finish.RecordSaveBundleBuilder
import com.velvadex.android.record.finish.fragment.RecordSaveFragment
import com.velvadex.android.record.popups.PopupCoordinator
import com.velvadex.android.record.popups.content.PostWorkoutContentManager
import com.velvadex.android.record.showsRecordBottomNav
import com.velvadex.android.rollout.RolloutManager
import com.velvadex.android.sensor.gps.LocationManager
import com.velvadex.android.stats.record.CadenceGaugeCell
import com.velvadex.android.stats.record.CoachingTipCell
import com.velvadex.android.stats.record.RecordStatView
import com.velvadex.android.stats.record.RecordStatsController
import com.velvadex.android.stats.record.RecordStatsView
import com.velvadex.android.ui.UIDataEmitter
import com.velvadex.android.ui.widget.LockableBottomSheetBehavior
import com.ua.zenvenix.activitytype.ActivityType
import com.ua.zenvenix.route.RouteRef
import dagger.hilt.android.AndroidEntryPoint
import io.uacf.gymworkouts.ui.internal.util.DraftsRoutineManager
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import unnamed.BottomNavScreen
import unnamed.EventTracker
import unnamed.ToggleListener
import unnamed.collectLatestIn

/**
 * [RecordFragment] to perform recording workout. Allows clients to start, finish, and pause
 * recording, see journey on map and see stats across workout.
 */
@AndroidEntryPoint
class RecordFragment : Hilt_RecordFragment(), BottomNavScreen {

    /**
     * Taken from the stats view's CoordinatorLayout params on each bindOverlay. It is null when
     * that view has no LockableBottomSheetBehavior, and then the landscape-panel paths in
     * MyStatActionCallback and syncStatsContainer take over.
     */
    private var bottomSheetBehavior: LockableBottomSheetBehavior<*>? = null

    /**
     * Set by MyOnRecordFinishListener.onFinish when a finish arrives while the fragment is not
     * resumed. onStartSafe shows the save screen once for it and clears it.
     */
    private var navigateToRecordSaveOnStart = false

    @Inject
    @get:JvmName("getInjectedAnalyticsManager")
    lateinit var analyticsManager: AnalyticsManager
    @Inject
    lateinit var recordButtonsController: RecordButtonsController
    @Inject
    lateinit var recordHeaderController: RecordHeaderController
    @Inject
    lateinit var recordController: RecordController
    @Inject
    lateinit var recordStatsController: RecordStatsController
    @Inject
    lateinit var recordTimer: RecordTimer
    @Inject
    lateinit var gpsStatusController: GpsStatusController
    @Inject
    lateinit var locationManager: LocationManager
    @Inject
    lateinit var mapController: MapController
    @Inject
    lateinit var subscriptionPromoHandler: SubscriptionPromoHandler
    @Inject
    lateinit var shoeHomeController: ShoeHomeController
    @Inject
    lateinit var atlasShoeHomeLoader: AtlasShoeHomeLoaderImpl
    @Inject
    lateinit var deviceManagerWrapper: DeviceManagerWrapper
    @Inject
    lateinit var existingUserConsentNavigationController: ExistingUserConsentNavigationController
    @Inject
    lateinit var rolloutManager: RolloutManager
    @Inject
    lateinit var formCoachingPreferences: FormCoachingPreferences
    @Inject
    lateinit var uiDataEmitter: UIDataEmitter
    @Inject
    lateinit var oneSignalIAMManager: OneSignalIAMManager
    @Inject
    lateinit var postWorkoutContentManager: PostWorkoutContentManager
    @Inject
    lateinit var popupCoordinator: PopupCoordinator
    /**
     * Replaced on each bindOverlay, so it always refers to the button in the overlay that is
     * currently inflated.
     */
    private var recordButton: Button? = null
    private var formCoachingTakeoverView: ImageView? = null
    /**
     * Holds three states. Null means no takeover fade-in is pending. True or false records whether
     * the coaching tip was visible when the takeover hid the stats, and that choice sets the
     * fade-in order in startFormCoachingStatsFadeIn.
     */
    private var coachingTipVisibleBeforeTakeover: Boolean? = null
    /**
     * Null when the inflated overlay has no record_landscape_panel, which turns
     * setLandscapePanelExpanded into a no-op.
     */
    private var landscapeStatsPanel: View? = null
    /**
     * Waits for the in-app message window before popups are registered. It is cancelled on each
     * new start and on stop, so at most one is pending.
     */
    private var popupRegistrationJob: Job? = null
    /**
     * Collects drawer-closed events while started. It is replaced in onStartSafe and cancelled in
     * onStopSafe.
     */
    private var drawerEventsJob: Job? = null

    /** Constructor  */
    init {
        // Gives the fragment an empty Bundle by default, so the requireArguments() calls in
        // onCreateViewSafe and onResumeSafe find a bundle even when no factory args were set.
        // Missing keys then read as null, false or 0.
        arguments = createArgs()
    }

    /**
     * Orientation the current overlay was inflated for. It stays 0 until onCreateViewSafe reads
     * the configuration, and it is compared in rebuildOverlayIfOrientationChanged and onStartSafe.
     */
    private var lastOrientation: Int = 0

    // ── MAP LAYOUT ──

    /**
     * Pushes the map view's end edge past the landscape stats panel and its top edge below
     * the header.
     */
    private fun applyMapLayout() {
        // Does nothing before onCreateViewSafe sets the map view or after onDestroyView clears it.
        val map = mapView ?: return

        val marginEndPx = resources.getDimensionPixelSize(R.dimen.record_map_margin_end)
        // Layout params are written only when the end margin differs, so an unchanged margin
        // triggers no new layout pass. The cast to FrameLayout.LayoutParams expects the map's
        // parent to be a FrameLayout.
        if (((map.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd ?: 0) != marginEndPx) {
            (map.layoutParams as FrameLayout.LayoutParams).also {
                it.marginEnd = marginEndPx
                map.layoutParams = it
            }
        }

        // Reads the header's visibility as it is now in the overlay, so the top margin matches a
        // freshly inflated header without waiting for the visibility listener to fire.
        onHeaderVisibilityChanged(
            overlayContainer?.findViewById<View>(R.id.header_layout)?.visibility == View.VISIBLE
        )
    }

    // ── OVERLAY BINDING ──

    private fun bindOverlay(overlay: View) {
        // Hands every view of one inflated overlay to the controllers. It is called from
        // onCreateViewSafe and again after each orientation rebuild, so the controllers always
        // hold views from the overlay now in the container. The safe casts leave
        // bottomSheetBehavior null when the stats view is not set up as a lockable bottom sheet.
        bottomSheetBehavior = (overlay.findViewById<View>(R.id.stats_view).layoutParams as? CoordinatorLayout.LayoutParams)
            ?.behavior as? LockableBottomSheetBehavior<*>
        // A new callback object on each bind starts with cleared dragging flags for the new sheet.
        bottomSheetBehavior?.setBottomSheetCallback(MyBottomSheetCallback())

        recordStatsController
            .setCollapseButton(overlay.findViewById(R.id.collapse_button))

        recordButton = overlay.findViewById<Button>(R.id.recordActionButton)
        // The setters run first and updateRecordingUiStates runs last, so the current recording
        // state is drawn onto the newly bound buttons.
        recordButtonsController
            .setRecordActionLayout(overlay.findViewById(R.id.recordActionLayout))
            .setRecordActionButton(recordButton)
            .setHoldToFinishButton(overlay.findViewById(R.id.holdToFinishButton))
            .setHoldToFinishLayout(overlay.findViewById(R.id.holdToFinishLayout))
            .setStudioPlaybackButtonLayout(overlay.findViewById(R.id.studioPlaybackButtons))
            .setStudioPlaybackPauseResumeButton(
                overlay.findViewById(R.id.studioPlaybackPauseButton)
            )
            .setStudioPlaybackFinishButton(overlay.findViewById(R.id.studioPlaybackFinishButton))
            .setStudioPlaybackChangeSpeedButton(
                overlay.findViewById(R.id.studioPlaybackChangeSpeedButton)
            )
            .updateRecordingUiStates()

        // Header clicks go to HeaderClickListener, which refuses to open workout settings while a
        // recording is running and not paused.
        recordHeaderController
            .setView(overlay.findViewById(R.id.header_layout))
            .setHeaderTitle(overlay.findViewById(R.id.header_title))
            .setChooseActivityLabel(overlay.findViewById(R.id.choose_activity_label))
            .setHeaderClickListener(HeaderClickListener())

        // The record controller gets the camera, GPS, route, stats and sensor views of this
        // overlay. Its own refreshViews is called separately after a rebuild.
        recordController
            .setCameraIcon(overlay.findViewById(R.id.cameraIcon))
            .setCameraBadgeIcon(overlay.findViewById(R.id.vrCameraBadgeIcon))
            .setNoGpsContainer(overlay.findViewById(R.id.no_gps_container))
            .setGpsIcon(overlay.findViewById(R.id.gpsIcon))
            .setRouteView(overlay.findViewById(R.id.routeLayout))
            .setStatView(overlay.findViewById<RecordStatsView>(R.id.stats_view))
            .setFullStatHoldToFinishBlurBackground(
                overlay.findViewById(R.id.full_stats_hold_to_finish_blur)
            )
            .setSensorsView(overlay.findViewById<LinearLayout>(R.id.sensors))

        // Either lookup may return null when the overlay layout lacks that view. The methods that
        // use these fields check for null before acting.
        formCoachingTakeoverView = overlay.findViewById(R.id.takeover_animation)
        landscapeStatsPanel = overlay.findViewById(R.id.record_landscape_panel)
    }

    /**
     * Ends a takeover at once; it is used before a rotation discards the overlay. Clearing
     * coachingTipVisibleBeforeTakeover makes startFormCoachingStatsFadeIn return early, so if a
     * fade-out end callback still fires, it cannot fade in stats on the overlay being replaced.
     */
    private fun finishFormCoachingTakeover() {
        val takeoverView = formCoachingTakeoverView ?: return

        takeoverView.clearAnimation()
        takeoverView.clearAnimation()
        takeoverView.visibility = View.GONE
        coachingTipVisibleBeforeTakeover = null
    }

    /**
     * Resumes in-app messages, then registers PopupCoordinator only after resumeWindowComplete
     * emits its first value. Any earlier waiting job is cancelled first. Because onStopSafe
     * cancels the job, a stop before that emission means register is never called for that start.
     */
    private fun checkForOneSignalIAMsBeforePopups() {
        MmfLogger.info(RecordFragment::class.java, "🔔 Checking for OneSignal IAMs before showing popups")
        oneSignalIAMManager.resumeInAppMessages()
        popupRegistrationJob?.cancel()
        popupRegistrationJob = lifecycleScope.launch {
            oneSignalIAMManager.resumeWindowComplete.first()
            MmfLogger.info(
                RecordFragment::class.java,
                "🔔 OneSignal IAM check complete - registering PopupCoordinator"
            )
            popupCoordinator.register()
        }
    }

    /**
     * Inflates the overlay again when the orientation has changed, so the layout for the new
     * orientation is used. For example, if lastOrientation is portrait and a landscape
     * configuration arrives, the overlay is rebuilt and lastOrientation becomes landscape. A
     * second landscape call then returns at the equality check.
     */
    private fun rebuildOverlayIfOrientationChanged(newOrientation: Int) {
        val container = overlayContainer ?: return
        if (newOrientation == lastOrientation) return
        // Read before the views are removed, because the rebind below must restore this expansion
        // state.
        val wasShowingFullStats = recordStatsController.isShowingFullStats()

        // Hold-to-finish and the takeover are ended before removal, because their views are about
        // to leave the hierarchy.
        recordButtonsController.cancelHoldToFinish()
        finishFormCoachingTakeover()
        container.removeAllViews()

        val freshOverlay = layoutInflater.inflate(R.layout.record_overlay, container, false)
        container.addView(freshOverlay)
        bindOverlay(freshOverlay)

        // Order matters here. The stats views rebind with the saved state, the record controller
        // refreshes its new views, and only then are the map margins and the sheet or panel state
        // synced to the new overlay.
        recordStatsController.rebindStatsView(wasShowingFullStats)
        recordController.refreshViews()
        applyMapLayout()
        syncStatsContainer()

        // Updated only after the whole rebuild, so a rebuild that stopped partway would be tried
        // again on the next call.
        lastOrientation = newOrientation
    }

    /**
     * Runs when the takeover fade-out starts. It records whether the coaching tip was showing and
     * hides the cells with INVISIBLE, so they keep their space for the fade-in. With no form
     * coaching stat view it records nothing, and the fade-in then returns without doing anything.
     */
    private fun hideFormCoachingStatsBeforeFadeIn() {
        val formCoachingStatView = recordStatsController.getFormCoachingStatView() ?: return
        val cadence = formCoachingStatView.findViewById<CadenceGaugeCell>(R.id.cadence_gauge)
        val stat1 = formCoachingStatView.findViewById<RecordStatView>(R.id.stat_view_1)
        val stat2 = formCoachingStatView.findViewById<RecordStatView>(R.id.stat_view_2)
        val tip = formCoachingStatView.findViewById<CoachingTipCell>(R.id.coaching_tip)
        val dots = recordStatsController.getPagerDotsView()

        coachingTipVisibleBeforeTakeover = tip.visibility == View.VISIBLE
        cadence.visibility = View.INVISIBLE
        stat1.visibility = View.INVISIBLE
        stat2.visibility = View.INVISIBLE
        tip.visibility = View.INVISIBLE
        dots?.visibility = View.INVISIBLE
    }

    /**
     * Used as the header controller's visibility listener and also called from applyMapLayout. A
     * visible header gives the map a top margin of record_map_margin_top; a hidden one gives 0, so
     * the map fills the space under it.
     */
    private fun onHeaderVisibilityChanged(headerVisible: Boolean) {
        val map = mapView ?: return
        val newTopMarginPx = if (headerVisible) {
            resources.getDimensionPixelSize(R.dimen.record_map_margin_top)
        } else {
            0
        }

        if (((map.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) != newTopMarginPx) {
            (map.layoutParams as FrameLayout.LayoutParams).also {
                it.topMargin = newTopMarginPx
                map.layoutParams = it
            }
        }
    }

    /**
     * Chains three stages. The takeover image runs the expand animation. When that ends, the
     * coaching stats are shown and expanded and the fade-out starts. The fade-out's start hides
     * the stat cells, and its end hides the image and fades the cells back in. Resetting
     * coachingTipVisibleBeforeTakeover first drops any value left from an earlier run.
     */
    private fun performFormCoachingTakeoverAnimation() {
        coachingTipVisibleBeforeTakeover = null
        formCoachingTakeoverView?.visibility = View.VISIBLE
        applyGradientToFormCoachingTakeover()
        // Flag the form coaching stats to play the green fill animation
        formCoachingPreferences.shouldPlayGreenFillAnimation = true

        val fadeOutAnimation = AnimationUtils.loadAnimation(
            context,
            R.anim.form_coaching_takeover_fade_out
        ).apply {
            // The fade-out begins 400 ms after it is started from the expand animation's end
            // callback.
            startOffset = 400
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) = hideFormCoachingStatsBeforeFadeIn()
                override fun onAnimationRepeat(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {
                    formCoachingTakeoverView?.visibility = View.GONE
                    startFormCoachingStatsFadeIn()
                }
            })
        }

        val expandAnimation = AnimationUtils.loadAnimation(
            context,
            R.anim.form_coaching_takeover_expand
        ).apply {
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationRepeat(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {
                    // Expand and show the form coaching stats, then fade out the takeover
                    recordStatsController.showAndExpandFormCoachingStats()
                    formCoachingTakeoverView!!.startAnimation(fadeOutAnimation)
                }
            })
        }

        // When the overlay has no takeover view, nothing starts and none of the callbacks run.
        formCoachingTakeoverView?.startAnimation(expandAnimation)
    }

    /**
     * Colours the takeover image from the connected device's version and colorway. It returns
     * without changing the drawable when no device is connected or the shoe manager has no shoe
     * for that address, so the image keeps its previous drawable.
     */
    private fun applyGradientToFormCoachingTakeover() {
        val macAddress = deviceManagerWrapper.connectedAtlas?.address ?: return
        val atlasShoe = atlasShoeHomeLoader.shoeManager.getAtlasShoe(macAddress) ?: return

        val drawable = AtlasGradientUtils.getGradientDrawableForAtlasDevice(
            context!!,
            ShoeVersionUtil.getAtlasDeviceVersion(atlasShoe),
            atlasShoe.colorway
        ).apply {
            shape = GradientDrawable.OVAL
            cornerRadius = 15f
        }

        formCoachingTakeoverView!!.setImageDrawable(drawable)
    }

    /**
     * Shows stats expansion in layouts without a bottom sheet: expanded means MATCH_PARENT width,
     * and collapsed means record_landscape_panel_width. It returns early when there is no panel or
     * the width already matches, so no transition starts. With animate set, a 250 ms ChangeBounds
     * transition on the overlay container animates the width change made next.
     */
    private fun setLandscapePanelExpanded(expanded: Boolean, animate: Boolean) {
        val panel = landscapeStatsPanel ?: return
        val targetWidthPx = if (expanded) {
            RelativeLayout.LayoutParams.MATCH_PARENT
        } else {
            resources.getDimensionPixelSize(R.dimen.record_landscape_panel_width)
        }
        if (panel.layoutParams.width == targetWidthPx) return
        if (animate) {
            overlayContainer?.let { container ->
                TransitionManager.beginDelayedTransition(container, ChangeBounds().setDuration(250))
            }
        }
        (panel.layoutParams as RelativeLayout.LayoutParams).also {
            it.width = targetWidthPx
            panel.layoutParams = it
        }
    }

    /**
     * Runs on every onStartSafe, and its decision arrives through the callback. An in-progress gym
     * workout is resumed. Otherwise a saved draft routine is resumed, and when there is neither,
     * the host is asked to show a deep link after the intro.
     */
    private fun shouldRestoreGymWorkouts() {
        val launcher = getHostActivity() ?: return
        val gymWorkouts = GymWorkouts.getInstance()
        gymWorkouts.checkForWorkoutInProgress { resumeWorkoutInProgress ->
            if (resumeWorkoutInProgress) {
                // Only the in-progress branch invalidates the app start timestamp; the draft
                // branch does not.
                PerformanceManager.invalidateAppStartTimestamp()
                gymWorkouts.resumeWorkout(launcher)
            } else {
                // Fall back to a saved draft routine, if any
                val hasDraftRoutine = DraftsRoutineManager.getDraftRoutine(launcher) != null
                if (hasDraftRoutine) {
                    gymWorkouts.resumeWorkout(launcher)
                } else {
                    launcher.showDeeplinkAfterIntro(false)
                }
            }
        }
    }

    /**
     * Uses coachingTipVisibleBeforeTakeover once: null means no pending takeover, and the field is
     * cleared first so a repeated call does nothing. The fades are staggered by startOffset.
     * Cadence starts at 200 ms. If the tip was visible, the tip starts at 400 and the dots at 600.
     * Otherwise stat1 starts at 400, stat2 at 600 and the dots at 800.
     */
    private fun startFormCoachingStatsFadeIn() {
        val coachingTipWasVisible = coachingTipVisibleBeforeTakeover ?: return
        coachingTipVisibleBeforeTakeover = null

        val formCoachingStatView = recordStatsController.getFormCoachingStatView() ?: return
        val cadence = formCoachingStatView.findViewById<CadenceGaugeCell>(R.id.cadence_gauge)
        val stat1 = formCoachingStatView.findViewById<RecordStatView>(R.id.stat_view_1)
        val stat2 = formCoachingStatView.findViewById<RecordStatView>(R.id.stat_view_2)
        val tip = formCoachingStatView.findViewById<CoachingTipCell>(R.id.coaching_tip)
        val dots = recordStatsController.getPagerDotsView()

        val cadenceAnimation = AnimationUtils.loadAnimation(context, R.anim.form_coaching_stat_fade_in).apply {
            startOffset = 200
        }
        val stat1Animation = AnimationUtils.loadAnimation(context, R.anim.form_coaching_stat_fade_in)
        val stat2Animation = AnimationUtils.loadAnimation(context, R.anim.form_coaching_stat_fade_in)
        val tipAnimation = AnimationUtils.loadAnimation(context, R.anim.form_coaching_stat_fade_in)
        val dotsAnimation = AnimationUtils.loadAnimation(context, R.anim.form_coaching_stat_fade_in)

        // Each view is made VISIBLE right after its animation starts, and the animation covers the
        // appearance. The cells of the branch not taken below stay INVISIBLE from the earlier
        // hide.
        cadence.startAnimation(cadenceAnimation)
        cadence.visibility = View.VISIBLE

        if (coachingTipWasVisible) {
            tipAnimation.startOffset = 400
            tip.startAnimation(tipAnimation)
            tip.visibility = View.VISIBLE
            dotsAnimation.startOffset = 600
        } else {
            stat1Animation.startOffset = 400
            stat1.startAnimation(stat1Animation)
            stat1.visibility = View.VISIBLE

            stat2Animation.startOffset = 600
            stat2.startAnimation(stat2Animation)
            stat2.visibility = View.VISIBLE

            dotsAnimation.startOffset = 800
        }

        dots?.startAnimation(dotsAnimation)
        dots?.visibility = View.VISIBLE
    }

    /**
     * Copies the controller's state onto whichever container exists. The bottom sheet gets its
     * drag lock and expanded or collapsed state, and the landscape panel gets its width with no
     * animation. Either half does nothing when its view is absent.
     */
    private fun syncStatsContainer() {
        val isExpanded = recordStatsController.isShowingFullStats()
        bottomSheetBehavior?.let { behavior ->
            behavior.setAllowUserDragging(!recordStatsController.isStatsLocked)
            behavior.state = if (isExpanded) {
                BottomSheetBehavior.STATE_EXPANDED
            } else {
                BottomSheetBehavior.STATE_COLLAPSED
            }
        }
        setLandscapePanelExpanded(isExpanded, false)
    }

    /**
     * Opens workout settings for a result under REQUEST_CODE_WORKOUT_SETTINGS, which leads
     * onActivityResultSafe to fetch the activity type again. A paused recording still lets the
     * user open the settings.
     */
    inner class HeaderClickListener : View.OnClickListener {
        override fun onClick(view: View) {
            // Workout settings can't be opened while actively recording
            if (recordTimer.isRecordingWorkout && !recordTimer.isPaused) {
                MmfLogger.debug(
                    RecordFragment::class.java,
                    " bailing out header click listener.  user is recording workout"
                )
                return
            }

            getHostActivity()?.show(
                WorkoutSettingsFragment::class.java,
                WorkoutSettingsFragment.createArgs(),
                this@RecordFragment,
                REQUEST_CODE_WORKOUT_SETTINGS
            ) ?: return
        }
    }

    /**
     * Swaps between the compact and full stat views partway through a user drag, instead of
     * waiting for the sheet to settle.
     */
    inner class MyBottomSheetCallback : BottomSheetBehavior.BottomSheetCallback() {
        /**
         * stateDragging is true only between STATE_DRAGGING and the next collapsed or expanded
         * state. isViewUpdated limits onSlide to one swap per drag and is reset once the sheet
         * settles.
         */
        private var stateDragging = false
        private var isViewUpdated = false

        override fun onStateChanged(view: View, newState: Int) {
            when (newState) {
                BottomSheetBehavior.STATE_DRAGGING -> {
                    stateDragging = true
                }

                BottomSheetBehavior.STATE_COLLAPSED -> {
                    stateDragging = false
                    isViewUpdated = false
                    recordStatsController.updateStatViews(false)
                }

                BottomSheetBehavior.STATE_EXPANDED -> {
                    stateDragging = false
                    isViewUpdated = false
                    recordStatsController.updateStatViews(true)
                }
            }
        }

        /**
         * The slide offset runs from 0 when collapsed to 1 when expanded. Dragging up from
         * collapsed reaches 0.25 first and shows the full stats once; later slides are ignored.
         * Dragging down from expanded reaches 0.85 first and shows the compact stats. Both windows
         * exclude their ends, so a fling that skips past one swaps nothing, and onStateChanged
         * still updates the views when the sheet settles.
         */
        override fun onSlide(view: View, slideOffset: Float) {
            if (stateDragging && !isViewUpdated) {
                if (slideOffset > 0.2 && slideOffset < 0.3f) {
                    recordStatsController.updateStatViews(true)
                    isViewUpdated = true
                    recordStatsController.trackScreenGlance()
                } else if (slideOffset > 0.8f && slideOffset < 0.9f) {
                    recordStatsController.updateStatViews(false)
                    isViewUpdated = true
                    recordStatsController.trackScreenGlance()
                }
            }
        }
    }

    /**
     * Drops the route reference from the arguments, so later onResumeSafe fetchRoute calls and a
     * recreated view read null instead of the cleared route.
     */
    inner class MyClearRouteArgsListener : ClearRouteArgsListener {
        override fun onClear() {
            if (arguments != null) {
                arguments!!.remove(ARGS_ROUTE_REF)
            }
        }
    }

    /**
     * Gives three ways to reach the save screen. The callback-URL path shows it without a result.
     * The for-result path uses REQUEST_CODE_RESULT, whose result onActivityResultSafe passes on
     * before finishing. The plain finish is put off until the next start when the fragment is not
     * resumed.
     */
    inner class MyOnRecordFinishListener : RecordController.OnRecordFinishListener {
        override fun onExternalCallbackUrl(externalName: String, externalCallbackUrl: String) {
            val host = getHostActivity() ?: return
            host.show(
                RecordSaveFragment::class.java,
                RecordSaveBundleBuilder.createArgs(
                    externalName,
                    externalCallbackUrl
                )
            )
        }

        override fun onExternalForResult(externalName: String) {
            val host = getHostActivity() ?: return
            host.show(
                RecordSaveFragment::class.java,
                RecordSaveBundleBuilder.createArgs(externalName, true),
                this@RecordFragment,
                REQUEST_CODE_RESULT
            )
        }

        /**
         * When not resumed, the flag makes onStartSafe show the save screen on the fragment's next
         * start instead of showing it now.
         */
        override fun onFinish() {
            val host = getHostActivity() ?: return
            if (!isResumed) {
                navigateToRecordSaveOnStart = true
                return
            }
            host.show(
                RecordSaveFragment::class.java,
                RecordSaveBundleBuilder.createArgs()
            )
        }
    }

    /**
     * Receives lock and expand actions from the stats controller and applies them to the bottom
     * sheet or, without one, to the landscape panel.
     */
    inner class MyStatActionCallback : ToggleListener {
        /**
         * Locking turns off dragging and forces the sheet to expand; unlocking only turns dragging
         * back on and leaves the state as it is. Without a sheet, a lock widens the landscape
         * panel at once, and an unlock leaves the panel width unchanged.
         */
        override fun onStatsLocked(isLocked: Boolean) {
            val value: Boolean = isLocked
            val behavior = bottomSheetBehavior
            if (behavior != null) {
                behavior.setAllowUserDragging(!value)
                if (value) {
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                }
            } else if (isLocked) {
                setLandscapePanelExpanded(true, animate = false)
            }
        }

        /**
         * With a sheet, only its state is set, and MyBottomSheetCallback.onStateChanged then
         * updates the stat views. Without one, the stat views and the panel width are updated
         * here, and the width change is animated.
         */
        override fun onSwitchViewClicked(expanded: Boolean) {
            val isExpanded = expanded
            recordStatsController.trackScreenGlance()
            bottomSheetBehavior?.let { sheet ->
                sheet.state = if (isExpanded) {
                    BottomSheetBehavior.STATE_EXPANDED
                } else {
                    BottomSheetBehavior.STATE_COLLAPSED
                }
            } ?: run {
                recordStatsController.updateStatViews(isExpanded)
                setLandscapePanelExpanded(isExpanded, true)
            }
        }
    }

    override fun getBottomNavId(): Int {
        return R.id.tabbar_tab_prerecord
    }

    /**
     * Sends each request code to its handler; codes not listed here are ignored.
     */
    override fun onActivityResultSafe(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            REQUEST_CODE_ACTIVITY -> {
                if (resultCode == Activity.RESULT_OK) {
                    recordController.saveCameraData()
                }
            }

            REQUEST_CODE_WORKOUT_SETTINGS -> recordController.fetchWorkoutActivityType()
            REQUEST_CODE_RESULT -> {
                // If needs to return result for external app
                setResult(resultCode, data)
                finish()
            }

            // Lap stats and checkout results are handled the same way. Shoe home is enabled again,
            // then RESULT_CODE_LAUNCH_SHOE_HOME launches it, and any other code goes with its data
            // to onShoeHomeSupportRequest.
            REQUEST_CODE_LAP_STATS -> {
                shoeHomeController.enableShoeHome()
                if (resultCode == RESULT_CODE_LAUNCH_SHOE_HOME) {
                    shoeHomeController.launchShoeHome()
                } else {
                    shoeHomeController.onShoeHomeSupportRequest(resultCode, data)
                }
            }

            REQUEST_CODE_CHECKOUT -> {
                shoeHomeController.enableShoeHome()
                if (resultCode == RESULT_CODE_LAUNCH_SHOE_HOME) {
                    shoeHomeController.launchShoeHome()
                } else {
                    shoeHomeController.onShoeHomeSupportRequest(resultCode, data)
                }
            }
        }
    }

    /**
     * Whether the bottom navigation shows depends on the resources and on whether a workout is
     * being recorded.
     */
    override fun showBottomNavigation(): Boolean {
        return showsRecordBottomNav(
            resources,
            recordTimer.isRecordingWorkout
        )
    }

    /**
     * Paired with onDetachSafe, which unregisters the same receiver on the host.
     */
    override fun onAttachSafe(context: Context) {
        getHostActivity()?.registerLocationEnabledReceiver()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Handles a rotation while the fragment is alive. onStartSafe also checks the orientation
        // for changes that did not come through here.
        rebuildOverlayIfOrientationChanged(newConfig.orientation)
    }

    override fun onCreateOptionsMenuSafe(menu: Menu, inflater: MenuInflater) {
        shoeHomeController.addShoeHomeToToolbar(menu)
    }

    /**
     * Both are set in onCreateViewSafe and cleared in onDestroyView. Methods that use them return
     * early while they are null.
     */
    private var overlayContainer: FrameLayout? = null
    private var mapView: MapView? = null
    override fun onCreateViewSafe(
        inflater: LayoutInflater,
        container: ViewGroup,
        savedInstanceState: Bundle?
    ): View? {
        // Root view of fragment_record; it holds the map and the overlay container and is returned
        // at the end.
        val viewModel = inflater.inflate(R.layout.fragment_record, container, false)
        val overlayContainer = viewModel.findViewById<FrameLayout>(R.id.record_overlay_container)
        val overlay = inflater.inflate(R.layout.record_overlay, overlayContainer, false)
        overlayContainer.addView(overlay)
        this.overlayContainer = overlayContainer
        // Records the orientation this first overlay was inflated for, so a later change can be
        // detected.
        lastOrientation = resources.configuration.orientation
        getHostActivity()?.setContentTitle(null)
        getHostActivity()?.setHamburgerButtonColor(ContextCompat.getColor(requireContext(), R.color.black))
        setHasOptionsMenu(true)

        // The map's own state is nested under MAP_STATE_KEY by onSaveInstanceStateSafe and is null
        // on a first creation.
        var mapState: Bundle? = savedInstanceState?.getParcelable(MAP_STATE_KEY)
        // This layout is inflated but not attached to the fragment's view; only its button is
        // handed to the shoe home controller.
        val shoeHomeLayout = inflater.inflate(R.layout.shoe_home_layout, container, false)
        shoeHomeController.setAtlasShoeButton(
            shoeHomeLayout.findViewById(R.id.shoe_home_btn) as AtlasShoeHomeButton,
            this
        )

        val mapView = viewModel.findViewById<MapView>(R.id.map_view)
        this.mapView = mapView
        mapController
            .setMapView(mapView)
            .onCreate(mapState)

        // Cleared again in onDestroyView, so the header controller keeps no callback into this
        // fragment after its view is gone.
        recordHeaderController.setOnVisibilityChangedListener(::onHeaderVisibilityChanged)
        recordStatsController.setStatsActionCallback(MyStatActionCallback())
        // The map, stats and header controllers are given to the record controller before
        // initHandlers. The external flags read false or null when the arguments lack them.
        recordController
            .setMapController(mapController)
            .setRecordStatsController(recordStatsController)
            .setRecordHeaderController(recordHeaderController)
            .initHandlers()
            .setOnRecordFinishListener(MyOnRecordFinishListener())
            .setExternalActivityForResult(requireArguments().getBoolean(ARGS_EXTERNAL_ACTIVITY_RESULT))
            .setExternalName(requireArguments().getString(ARGS_EXTERNAL_NAME))
            .setExternalCallbackUrl(requireArguments().getString(ARGS_EXTERNAL_CALLBACK_URL))

        // Binds after the controllers are wired, so the stat-action callback and the finish
        // listener are in place when the views arrive.
        bindOverlay(overlay)
        // A view made again (the screen shown again from the back stack) gets the stats, as a rotation's rebuild does.
        recordStatsController.rebindStatsView(recordStatsController.isShowingFullStats())

        // onCreate comes last in the chain, after the activity type, route and playback settings
        // are set from the arguments; playback type and start time read 0 when absent.
        recordController
            .setActivityType(requireArguments().getParcelable(ARGS_ACTIVITY_TYPE))
            .setRouteRef(requireArguments().getParcelable(ARGS_ROUTE_REF))
            .setClearRouteArgsListener(MyClearRouteArgsListener())
            .setPlaybackFilePath(requireArguments().getString(ARGS_STUDIO_PLAYBACK_FILE_PATH, ""))
            .setPlaybackFileUri(requireArguments().getParcelable(ARGS_STUDIO_PLAYBACK_FILE_URI))
            .setPlaybackType(requireArguments().getInt(ARGS_STUDIO_PLAYBACK_TYPE))
            .setPlaybackStartTime(requireArguments().getInt(ARGS_STUDIO_PLAYBACK_START_TIME))
            .onCreate(savedInstanceState)
        return viewModel
    }

    override fun onDestroySafe() {
        shoeHomeController.onDestroy()
        gpsStatusController.onDestroy()
    }

    /**
     * The map controller is destroyed with the view, and the view fields are cleared so later
     * calls find null and return early.
     */
    override fun onDestroyView() {
        mapController.onDestroy()
        recordHeaderController.setOnVisibilityChangedListener(null)
        mapView = null
        overlayContainer = null
        landscapeStatsPanel = null
        super.onDestroyView()
    }

    override fun onDetachSafe() {
        getHostActivity()?.unregisterLocationEnabledReceiver()
    }

    /**
     * Returns "record_workout" while recording or after the user finished a workout, and
     * "record_setup" otherwise. onResumeSafe passes it to setAds only when not recording, so
     * either value can reach setAds after a finished workout.
     */
    override fun getAnalyticsKey(): String {
        return if (recordTimer.isRecordingWorkout || recordButtonsController.userFinishedWorkout) {
            "record_workout"
        } else {
            "record_setup"
        }
    }

    override fun onLowMemorySafe() {
        mapController.onLowMemory()
    }

    override fun onPauseSafe() {
        mapController.onPause()
        recordController.onPause()
    }

    /**
     * The find-me button is hidden while the full stats cover the map. The route is fetched again
     * from the arguments on each resume, so a route cleared by MyClearRouteArgsListener is not
     * fetched.
     */
    override fun onResumeSafe() {
        mapController
            .setFindMeButtonVisibility(!recordStatsController.isShowingFullStats())
            .onResume()
        recordButtonsController.updateRecordingUiStates()
        recordStatsController
            .updateRecordingUiStates()
            .onResume()
        recordController
            .updateRecordingUiStates()
            .updateRecordingLocationsUpdates()
            .fetchRoute(requireArguments().getParcelable(ARGS_ROUTE_REF))
            .setAds(if (recordTimer.isRecordingWorkout) null else getAnalyticsKey())
            .onResume()

        // Starts this tracked event on every resume, with both attributes set to the same value.
        EventTracker.startEvent("shoe_button_tapped").apply {
            addAttribute("record_workout", "screen_name")
            addAttribute("record_workout", "entry_point")
        }
    }

    override fun onSaveInstanceStateSafe(outState: Bundle) {
        // The map state goes into its own Bundle nested in outState, and onCreateViewSafe reads it
        // back from there.
        val mapState = Bundle()

        mapController.onSaveInstanceState(mapState)
        // allow record Controller to handle instance state
        recordController.onSaveInstanceState(outState)
        outState.putParcelable(MAP_STATE_KEY, mapState)
    }

    override fun onStartSafe() {
        // Catches an orientation that differs from the current overlay's, even if
        // onConfigurationChanged did not run. overlayContainer is null before onCreateViewSafe, so
        // nothing is rebuilt before there is a view.
        if (overlayContainer != null &&
            resources.configuration.orientation != lastOrientation
        ) {
            rebuildOverlayIfOrientationChanged(resources.configuration.orientation)
        }
        subscriptionPromoHandler.startPromoFlowIfNeeded(
            arguments,
            getHostActivity()
        )
        // The gym-workout check runs on every start, not only the first.
        shouldRestoreGymWorkouts()
        mapController.register()
        recordHeaderController.register()
        recordButtonsController.register()
        // The fragment itself becomes the screen-viewed trigger, and triggerScreenViewedAnalytics
        // forwards the call to triggerScreenViewAnalytics.
        recordButtonsController.screenViewedAnalyticsTrigger = this
        recordStatsController.register()
        recordController.register()
        // Popup registration is put off until the in-app message window completes, while the other
        // controllers register right away.
        checkForOneSignalIAMsBeforePopups()
        shoeHomeController.register()
        gpsStatusController.register()

        existingUserConsentNavigationController.checkIfUserConsentInformationNeeded(
            getHostActivity(),
            true
        )

        // Cancels the previous collector so a repeated start leaves only one.
        drawerEventsJob?.cancel()
        drawerEventsJob = lifecycleScope.launch {
            // For each emitted value, when the form coaching stats should show, the takeover
            // animation plays only if they are not already showing and the value is false;
            // otherwise they are shown and expanded directly. For example, false with the coaching
            // stats hidden plays the full animation, while true restores them at once.
            uiDataEmitter.shoeDrawerClosed.collectLatestIn(this) { drawerWasClosed ->
                if (recordStatsController.shouldShowFormCoachingStats()) {
                    if (!recordStatsController.isShowingFormCoachingStats() && !drawerWasClosed) {
                        performFormCoachingTakeoverAnimation()
                    } else {
                        // Restore the full stats without replaying the green fill animation
                        formCoachingPreferences.shouldPlayGreenFillAnimation = false
                        recordStatsController.showAndExpandFormCoachingStats()
                    }
                }
            }
        }

        // Shows the save screen that onFinish put off while the fragment was not resumed, and
        // clears the flag first so it is shown only once.
        if (navigateToRecordSaveOnStart) {
            navigateToRecordSaveOnStart = false
            getHostActivity()?.show(
                RecordSaveFragment::class.java,
                RecordSaveBundleBuilder.createArgs()
            )
        }
        // Called at the end of every start, after all controllers are registered.
        PerformanceManager.stopAppStartTimestamp()
    }

    /**
     * Reverses onStartSafe. Controllers are reset and unregistered, both jobs are cancelled and
     * cleared, and the popup coordinator is unregistered even if its registration never ran. While
     * a workout is recording, the bottom navigation is left as it is and location updates keep
     * running.
     */
    override fun onStopSafe() {
        if (!recordTimer.isRecordingWorkout) {
            getHostActivity()?.setShowBottomNav(true)
        }
        mapController
            .reset()
            .unregister()
        recordHeaderController.unregister()
        recordButtonsController
            .reset()
            .unregister()
        recordStatsController.unregister()
        recordController
            .reset()
            .unregister()
        popupRegistrationJob?.cancel()
        popupRegistrationJob = null
        drawerEventsJob?.cancel()
        drawerEventsJob = null
        popupCoordinator.unregister()
        shoeHomeController.unregister()
        gpsStatusController.unregister()

        if (!recordTimer.isRecordingWorkout) {
            // Only stop location updates if not recording a workout
            locationManager.stopLocationUpdates()
        }
    }

    /**
     * Called back through the screenViewedAnalyticsTrigger set on the buttons controller in
     * onStartSafe.
     */
    override fun triggerScreenViewedAnalytics() {
        triggerScreenViewAnalytics()
    }

    override fun showNotificationsMenuIcon(): Boolean {
        return true
    }

    companion object {
        /**
         * Request codes tell results apart in onActivityResultSafe; RESULT_CODE_LAUNCH_SHOE_HOME
         * is compared against a result code, not a request code.
         */
        private const val REQUEST_CODE_ACTIVITY = 2
        private const val REQUEST_CODE_WORKOUT_SETTINGS = 4098
        private const val REQUEST_CODE_LAP_STATS = 1001
        private const val REQUEST_CODE_CHECKOUT = 1020
        private const val REQUEST_CODE_RESULT = 64261
        private const val RESULT_CODE_LAUNCH_SHOE_HOME = 291

        /**
         * Argument and state keys are private, so bundles have to be built with the factories
         * below.
         */
        private const val MAP_STATE_KEY = "mapStateKey"
        private const val ARGS_ACTIVITY_TYPE = "activityType"
        private const val ARGS_ROUTE_REF = "routeRef"
        private const val ARGS_EXTERNAL_ACTIVITY_RESULT = "externalActivityResult"
        private const val ARGS_EXTERNAL_NAME = "externalName"
        private const val ARGS_EXTERNAL_CALLBACK_URL = "externalCallbackUrl"
        private const val ARGS_STUDIO_PLAYBACK_FILE_PATH = "playbackFilePath"
        private const val ARGS_STUDIO_PLAYBACK_FILE_URI = "playbackFileUri"
        private const val ARGS_STUDIO_PLAYBACK_TYPE = "studioPlaybackType"
        private const val ARGS_STUDIO_PLAYBACK_START_TIME = "studioPlaybackStartTime"

        /**
         * Same empty bundle the constructor sets, for callers that need the arguments spelled out.
         */
        @JvmStatic
        fun createArgs(): Bundle {
            return Bundle()
        }

        /**
         * External name and callback URL, read in onCreateViewSafe and given to the record
         * controller; no factory here writes the for-result flag, so it reads false.
         */
        @JvmStatic
        fun createArgs(externalCallbackName: String?, externalCallbackUrl: String?): Bundle {
            val bundle = Bundle()
            bundle.putString(ARGS_EXTERNAL_NAME, externalCallbackName)
            bundle.putString(ARGS_EXTERNAL_CALLBACK_URL, externalCallbackUrl)
            return bundle
        }

        /**
         * Playback by URI; the path key is left out, so the path falls back to the default given
         * in onCreateViewSafe.
         */
        fun createArgsForStudioPlayback(playbackFileUri: Uri, playbackType: Int, playbackStartTime: Int): Bundle {
            val bundle = Bundle()
            bundle.putParcelable(ARGS_STUDIO_PLAYBACK_FILE_URI, playbackFileUri)
            bundle.putInt(ARGS_STUDIO_PLAYBACK_TYPE, playbackType)
            bundle.putInt(ARGS_STUDIO_PLAYBACK_START_TIME, playbackStartTime)
            return bundle
        }

        @JvmStatic
        fun createArgs(activityType: ActivityType?, ref: RouteRef?): Bundle {
            val bundle = Bundle()
            bundle.putParcelable(ARGS_ACTIVITY_TYPE, activityType)
            bundle.putParcelable(ARGS_ROUTE_REF, ref)
            return bundle
        }

        /**
         * Playback by file path; the URI key is left out, so onCreateViewSafe reads it as null.
         */
        fun createArgsForStudioPlayback(playbackFilePath: String, playbackType: Int, playbackStartTime: Int): Bundle {
            val bundle = Bundle()
            bundle.putString(ARGS_STUDIO_PLAYBACK_FILE_PATH, playbackFilePath)
            bundle.putInt(ARGS_STUDIO_PLAYBACK_TYPE, playbackType)
            bundle.putInt(ARGS_STUDIO_PLAYBACK_START_TIME, playbackStartTime)
            return bundle
        }
    }
}
