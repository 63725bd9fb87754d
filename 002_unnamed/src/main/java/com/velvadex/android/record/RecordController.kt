/*
 * Runs the workout record screen: it wires the views handed to its setters, subscribes in register
 * to location, playback, map, training plan, record, GPS, permission and wear flows, and turns
 * their events into view changes, navigation and background work. Each background job is a
 * BaseWorkTask inner class kept in its own field until clear() nulls it, so a request made while
 * the same job runs is dropped. View and stats setters must run before the map becomes ready,
 * because initWorkoutActivityType and updateMapButtons dereference those fields with !!. Recording
 * ends through recordEmitter.stopResult, which leads to navigateToRecordFinished and the
 * OnRecordFinishListener.
 */
package com.velvadex.android.record

import android.content.Context
import android.content.Intent
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.Parcelable
import android.provider.Settings
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.google.android.material.snackbar.Snackbar
import com.velvadex.android.R
import com.velvadex.android.activity.core.HostActivity
import com.velvadex.android.activity.dashboard.DashboardFragment
import com.velvadex.android.activity.dashboard.DashboardTabType
import com.velvadex.android.activity.dialog.PlaybackSpeedDialog
import com.velvadex.android.activity.trainingplan.calendar.SessionDetailsFragment
import com.velvadex.android.analytics.AnalyticsManager
import com.velvadex.android.common.AnimationHelper
import com.velvadex.android.common.MmfLogger
import com.velvadex.android.common.PermissionsManager
import com.velvadex.android.common.SystemFeatures
import com.velvadex.android.common.SystemSettings
import com.velvadex.android.config.AppConfig
import com.velvadex.android.dal.routes.UserRoutePreferenceManager
import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper
import com.velvadex.android.dal.workouts.pending.PendingWorkoutManager
import com.velvadex.android.dataconsumer.consumers.RecordEmitter
import com.velvadex.android.dataconsumer.consumers.StopResult
import com.velvadex.android.device.DeviceManagerWrapper
import com.velvadex.android.device.ScreenOnManager
import com.velvadex.android.formcoaching.FormCoachingEducationModalFragment
import com.velvadex.android.gear.SelectedGearManager
import com.velvadex.android.gymworkouts.sdk.GymWorkouts
import com.velvadex.android.map.MapController
import com.velvadex.android.map.data.MapDataEmitter
import com.velvadex.android.record.intro.WhatsNewHelper
import com.velvadex.android.record.popups.PopupDataEmitter
import com.velvadex.android.record.popups.PopupSettings
import com.velvadex.android.record.prefs.CoachingInsightStorage
import com.velvadex.android.record.prefs.RecordSettingsStorage
import com.velvadex.android.record.prefs.RecordStatsStorage
import com.velvadex.android.remote.wear.WearDataEmitter
import com.velvadex.android.rollout.RolloutManager
import com.velvadex.android.sensor.SensorDataEmitter
import com.velvadex.android.sensor.gps.GpsStatusData
import com.velvadex.android.sensor.gps.GpsStatusManager
import com.velvadex.android.sensor.gps.LocationManager
import com.velvadex.android.stats.record.RecordStatsController
import com.velvadex.android.stats.record.RecordStatsView
import com.velvadex.android.sync.shealth.SHealthConnectManager
import com.velvadex.android.trainingplan.TrainingPlanManager
import com.velvadex.android.trainingplan.data.TrainingPlanAction
import com.velvadex.android.trainingplan.data.TrainingPlanDataEmitter
import com.velvadex.android.workout.WorkoutDetailsBundleBuilder
import com.velvadex.android.workout.WorkoutDetailsFragment
import com.pelritor.routes.presentation.RoutesActivity
import com.ua.zenvenix.Entity
import com.ua.zenvenix.activitytype.ActivityType
import com.ua.zenvenix.activitytype.ActivityTypeImpl
import com.ua.zenvenix.route.Point
import com.ua.zenvenix.route.PointImpl
import com.ua.zenvenix.route.Route
import com.ua.zenvenix.route.RouteImpl
import com.ua.zenvenix.route.RouteManagerImpl
import com.ua.zenvenix.route.RouteRef
import com.ua.zenvenix.workout.Workout
import com.ua.zenvenix.workout.WorkoutAggregatesImpl
import com.ua.zenvenix.workout.WorkoutImpl
import com.ua.zenvenix.workout.WorkoutRef
import dagger.hilt.android.qualifiers.ApplicationContext
import io.uacf.studio.playback.StudioPlayback
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.HashMap
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import unnamed.AccuracyLevel
import unnamed.ActivityTypeException
import com.velvadex.android.common.BaseController
import unnamed.BaseWorkTask
import unnamed.DispatcherProvider
import unnamed.GaitCoachingManager
import unnamed.InsightConfigManager
import unnamed.MetricAnalysis
import unnamed.InsightResponse
import unnamed.LocationDataEmitter
import unnamed.OnPlaybackSpeedChangedListener
import unnamed.PlaybackDataEmitter
import unnamed.PlaybackState
import unnamed.RouteManager
import unnamed.UiInteractionCallback
import unnamed.UserManager2
import unnamed.WorkoutManager2
import unnamed.collectIn
import com.velvadex.android.activity.record.ClearRouteArgsListener
import androidx.core.content.ContextCompat
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext

/**
 * Created with an empty injected constructor, so every collaborator arrives by field injection.
 * Every public setter returns this, so the host can chain its configuration calls before calling
 * register.
 */
class RecordController @Inject constructor() : BaseController() {

    /**
     * Each task field is non-null only while its task runs, because each task's clear() override
     * sets it back to null; the null check before execute is what keeps a second copy from
     * starting.
     */
    private var saveWorkoutActivityTask: MySaveWorkoutActivityTask? = null
    private var fetchWorkoutActivityTask: MyFetchWorkoutActivityTask? = null
    private var fetchRouteTask: MyFetchRouteTask? = null
    private var checkNotReadyPendingSaveTask: MyCheckNotReadyPendingSaveTask? = null
    private var checkWhatsNewTask: MyCheckWhatsNewTask? = null
    private var checkTrainingPlansTask: MyCheckTrainingPlansTask? = null
    private var fetchCoachingTipTask: MyFetchCoachingTipTask? = null
    private var requestAdTask: RequestAdTask? = null
    /**
     * Exists only after initHandlers; until then onResume and onPause do nothing.
     */
    private var recordPrepareHandler: MyRecordPrepareHandler? = null
    private var gpsIcon: ImageView? = null
    private var noGpsContainer: ViewGroup? = null
    private var selectRouteLayout: View? = null
    private var selectRouteView: TextView? = null
    /**
     * Holds the URI returned by cameraManager.openCamera; it is written to the saved state under
     * "Uri", restored in onCreate and handed to cameraManager.saveCameraData.
     */
    private var photoUri: Uri? = null
    /**
     * A non-empty path or a non-null URI puts the screen in playback mode; both are cleared when
     * the playback state becomes STOPPED or FAILED, and the path wins when both are set.
     */
    private var playbackFilePath: String? = null
    private var playbackFileUri: Uri? = null
    private var playbackStartTime: Int = 0
    private var playbackType: Int = 0
    /**
     * Grade from the last GPS status that had a fix; it is forced back to null whenever GPS is
     * reported off.
     */
    private var locationAccuracyGrade: AccuracyLevel? = null
    private var recordStatsController: RecordStatsController? = null
    private var cameraIcon: ImageView? = null
    private var vrCameraBadgeIcon: FrameLayout? = null
    /**
     * Copied from the activity type in initWorkoutActivityType; while false, the GPS icon and the
     * route picker stay hidden.
     */
    private var isLocationAware: Boolean = false
    private var cancelRouteView: TextView? = null
    private var loadRouteClickListener: LoadRouteClickListener? = null
    private var activityType: ActivityType? = null
    /**
     * Read by navigateToRecordFinished to pick the external callback branch; reset() clears the
     * name and URL but leaves isExternalActivityForResult as it was.
     */
    private var externalName: String? = null
    private var externalCallbackUrl: String? = null
    private var isExternalActivityForResult: Boolean = false
    private var recordHeaderController: RecordHeaderController? = null
    /**
     * Passed to fetchRoute once the map is ready; when null, fetchRoute falls back to the route
     * the user stored earlier.
     */
    private var routeRef: RouteRef? = null
    private var mapController: MapController? = null

    /**
     * Shown when a hold-to-finish gesture starts and hidden again by reset() or after a failed
     * stop.
     */
    private var fullStatsHoldToFinishBackground: View? = null

    private var clearRouteArgsListener: ClearRouteArgsListener? = null

    // Record Finish
    private var onRecordFinishListener: OnRecordFinishListener? = null

    /**
     * Created in register and cancelled in unregister; every flow collector of this controller
     * lives in it.
     */
    private var recordScope: CoroutineScope? = null

    @Inject
    lateinit var dispatcherProvider: DispatcherProvider

    @Inject
    lateinit var systemFeatures: SystemFeatures

    @Inject
    lateinit var recordEmitter: RecordEmitter

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var locationManager: LocationManager

    @Inject
    lateinit var gpsStatusManager: GpsStatusManager

    @Inject
    lateinit var mapDataEmitter: MapDataEmitter

    @Inject
    lateinit var playbackDataEmitter: PlaybackDataEmitter

    @Inject
    lateinit var locationDataEmitter: LocationDataEmitter

    @Inject
    lateinit var wearDataEmitter: WearDataEmitter

    @Inject
    lateinit var sensorDataEmitter: SensorDataEmitter

    @Inject
    lateinit var recordSettingsStorage: RecordSettingsStorage

    @Inject
    lateinit var recordStatsStorage: RecordStatsStorage

    @Inject
    lateinit var coachingInsightStorage: CoachingInsightStorage

    @Inject
    lateinit var recordTimer: RecordTimer

    @Inject
    lateinit var rolloutManager: RolloutManager

    @Inject
    lateinit var permissionsManager: PermissionsManager

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @ApplicationContext
    @Inject
    lateinit var appContext: Context

    @Inject
    lateinit var workoutManager: WorkoutManager2

    @Inject
    lateinit var recordManager: RecordManager

    @Inject
    lateinit var trainingPlanManager: TrainingPlanManager

    @Inject
    lateinit var trainingPlanDataEmitter: TrainingPlanDataEmitter

    @Inject
    lateinit var screenOnManager: ScreenOnManager

    @Inject
    lateinit var appConfig: AppConfig

    @Inject
    lateinit var systemSettings: SystemSettings

    @Inject
    lateinit var activityTypeManagerHelper: ActivityTypeManagerHelper

    @Inject
    lateinit var cameraManager: CameraManager

    @Inject
    lateinit var deviceManagerWrapper: DeviceManagerWrapper

    @Inject
    lateinit var popupDataEmitter: PopupDataEmitter

    @Inject
    lateinit var userRouteManager: UserRoutePreferenceManager

    @Inject
    lateinit var pendingWorkoutManager: PendingWorkoutManager

    @Inject
    lateinit var popupSettings: PopupSettings

    @Inject
    lateinit var whatsNewHelper: WhatsNewHelper

    @Inject
    lateinit var routeManager: RouteManager

    @Inject
    lateinit var userManager: UserManager2

    @Inject
    lateinit var gaitCoachingManager: GaitCoachingManager

    @Inject
    lateinit var insightConfigManager: InsightConfigManager

    @Inject
    lateinit var studioPlayback: StudioPlayback

    @Inject
    lateinit var gymWorkouts: GymWorkouts

    @Inject
    lateinit var sHealthConnectManager: SHealthConnectManager

    @Inject
    lateinit var selectedGearManager: SelectedGearManager

    /**
     * Restores the pending camera URI and, in playback mode, shows the speed picker;
     * setPlaybackFilePath or setPlaybackFileUri must therefore be called before this method, and
     * the context must be a HostActivity for the dialog to be shown.
     */
    fun onCreate(inState: Bundle?): RecordController {

        this.gymWorkouts.initialize()

        if (inState != null) {
            if (inState.containsKey("Uri")) {
                // The camera URI is kept across recreation so a photo taken while the activity was
                // gone can still be saved by saveCameraData.
                this.photoUri = inState.getParcelable<Parcelable>("Uri") as Uri?
            }
        }

        // initialize playback speed dialog if we are playing back
        if (!TextUtils.isEmpty(this.playbackFilePath) || this.playbackFileUri != null) {
            // The dialog only chooses a speed; playback itself starts in
            // PlaybackSpeedTypeChangeListener once a speed is picked.
            val playbackSpeedDialog = PlaybackSpeedDialog()
            playbackSpeedDialog.setListener(PlaybackSpeedTypeChangeListener())
            playbackSpeedDialog.show(
                (this.context as HostActivity).supportFragmentManager,
                "PlaybackSpeedDialog"
            )
        }

        return this
    }

    /**
     * Subscribes to all event flows on the main dispatcher, then prepares recording and starts the
     * first background checks; unregister undoes the subscriptions by cancelling the scope.
     */
    override fun register(): RecordController {

        // SupervisorJob lets one failing collector end without cancelling the others; the main
        // dispatcher lets every collector touch views directly.
        val scope = CoroutineScope(SupervisorJob() + this.dispatcherProvider.main)

        // Any raw location fix re-evaluates the app bar, bottom nav and "No GPS" banner, so the
        // banner hides once location starts arriving.
        this.locationDataEmitter.rawLocationFlow.collectIn(scope) {
            this.updateRecordingUiStates()
        }

        // Clearing both fields ends playback mode, so a later speed change in the dialog no longer
        // restarts playback.
        this.playbackDataEmitter.stateFlow().collectIn(scope) { state ->
            if (state == PlaybackState.STOPPED || state == PlaybackState.FAILED) {
                // clear playback file on complete or failed
                this.playbackFilePath = null
                this.playbackFileUri = null
            }
        }

        // Route and activity type work waits for the map, because a fetched route is drawn through
        // mapController; an already known activity type is only re-applied instead of fetched
        // again.
        this.mapDataEmitter.mapReady.collectIn(scope) {
            this.updateRecordingLocationsUpdates()
            this.fetchGpsStatus()
            this.fetchRoute(routeRef)

            if (this.activityType == null) {
                this.fetchWorkoutActivityType()
            } else {
                this.initWorkoutActivityType()
            }
        }

        // Only VIEW actions navigate: a missing or empty href opens the dashboard on the My Plan
        // tab, otherwise the session details for that href are shown.
        this.trainingPlanDataEmitter.trainingPlanTodayAction.collectIn(scope) { trainingPlanTodayAction ->
            if (trainingPlanTodayAction.action == TrainingPlanAction.VIEW) {
                if (trainingPlanTodayAction.href.isNullOrEmpty()) {
                    (this.context as HostActivity).show(
                        DashboardFragment::class.java,
                        DashboardFragment.createArgs(DashboardTabType.MY_PLAN)
                    )
                } else {
                    (this.context as HostActivity).show(
                        SessionDetailsFragment::class.java,
                        SessionDetailsFragment.createArgs(
                            trainingPlanTodayAction.href,
                            false
                        )
                    )
                }
            }
        }

        // Bumps the ad counter through setAds and refreshes the UI and the map's recording
        // updates.
        this.recordEmitter.showSpeed.collectIn(scope) {
            this.setAds(null)
            this.updateRecordingUiStates()
            this.updateRecordingLocationsUpdates()
        }

        // Map recording updates are switched off before the outcome is known; on failure
        // updateRecordingLocationsUpdates turns them back on if the timer still records and is not
        // paused.
        this.recordEmitter.stopResult.collectIn(scope) { result ->
            this.mapController?.setRecordingLocationUpdates(false)
            when (result) {
                StopResult.Success -> this.navigateToRecordFinished()
                StopResult.Failure -> {
                    this.showStopFailedSnackbar()
                    this.fullStatsHoldToFinishBackground?.setVisibility(View.GONE)
                    this.updateRecordingUiStates()
                    this.updateRecordingLocationsUpdates()
                }
            }
        }

        this.recordEmitter.holdToFinishStarted.collectIn(scope) {
            this.fullStatsHoldToFinishBackground?.setVisibility(View.VISIBLE)
        }

        // reset() runs only when the flag is false; it hides the blur background and drops the
        // external name and callback URL.
        this.recordEmitter.holdToFinishEnded.collectIn(scope) { reset ->
            if (!reset) {
                this.reset()
            }
        }

        // A prepare timeout simply asks recordManager to prepare again.
        this.recordEmitter.recordManagerPrepareTimeout.collectIn(scope) {
            this.recordManager.prepareRecord()
        }

        this.recordEmitter.pauseEvent.collectIn(scope) {
            this.updateRecordingUiStates()
            this.updateRecordingLocationsUpdates()
        }

        this.recordEmitter.resumeEvent.collectIn(scope) {
            this.updateRecordingUiStates()
            this.updateRecordingLocationsUpdates()
        }

        // Expanding or collapsing the stats hides or shows the GPS icon and route picker through
        // updateMapButtons.
        this.recordEmitter.statsViewChange.collectIn(scope) { isExpandedStats ->
            this.updateMapButtons(isExpandedStats)
        }

        this.sensorDataEmitter.gpsStatus.collectIn(scope) { gpsStatusDataState ->
            this.updateGpsIcon(gpsStatusDataState)
        }

        // Request code 0 is handled as the location permission request, 1 and 3 as camera
        // requests; denials are ignored except for code 3, which may show the camera and storage
        // rationale.
        this.permissionsManager.permissionResultFlow.collectIn(scope) { permissionResult ->
            // No results: the activity cancelled the request (another one was open), nothing was answered.
            if (permissionResult == null || permissionResult.grantResults.isEmpty()) {
                return@collectIn
            }

            if (!this.permissionsManager.areResultsGranted(permissionResult.grantResults)) {
                if (permissionResult.requestCode == 3) {
                    this.permissionsManager.showCameraAndStorageDeniedRationaleIfNecessary((this.context as HostActivity))
                }
                return@collectIn
            }

            when (permissionResult.requestCode) {
                0 -> {
                    // Marks the location permission popup as finished and redraws the GPS icon now
                    // that location may be available.
                    this.popupDataEmitter.updatePopupFinished("LOCATION_PERMISSIONS")
                    this.updateGpsIcon(this.gpsStatusManager.getGpsStatus())
                }

                // Both camera request codes open the camera once granted and keep the returned URI
                // for saveCameraData.
                1, 3 -> this.photoUri =
                    this.cameraManager.openCamera()
            }
        }

        // A type picked on the wearable goes through setActivityType, so it is applied to the UI
        // and persisted just like a local choice.
        this.wearDataEmitter.getActivityTypeChanged().collectIn(scope) { activityType ->
            this.setActivityType(activityType)
        }

        // Stored only after every collector is attached, so unregister cancels all of them
        // together.
        this.recordScope = scope

        if (!this.sHealthConnectManager.isConnected) {
            this.sHealthConnectManager.connect()
        }
        // Recovery is checked before prepareRecord, so preparation sees any recovered recording
        // state.
        this.recordManager.checkRecovery()
        this.recordManager.prepareRecord()

        if (this.checkWhatsNewTask == null) {
            this.checkWhatsNewTask = MyCheckWhatsNewTask()
            checkWhatsNewTask!!.execute()
        }
        // Like every task here, it starts only if no earlier instance is still running.
        if (this.checkTrainingPlansTask == null) {
            this.checkTrainingPlansTask = MyCheckTrainingPlansTask()
            checkTrainingPlansTask!!.execute()
        }
        this.screenOnManager.setScreenOnFromSettings()

        // Also requested from the map-ready handler when no type is known; while one fetch is in
        // flight the field guard drops the second request.
        this.fetchWorkoutActivityType()
        // If workouts are waiting to be saved, the screen clears the route and jumps straight to
        // the record finish flow.
        this.checkNotReadyPendingSave()

        MmfLogger.info(
            RecordController::class.java,
            String.format(
                "Location Permission Enabled? %s; Location Services Enabled? %s; Power Save Mode Enabled? %s",
                permissionsManager.areLocationPermissionsGranted(),
                systemSettings.isLocationServiceEnabled,
                systemSettings.isBackgroundRefreshRestricted
            ) + String.format(
                "; Background refresh disabled %s",
                systemSettings.isBackgroundRefreshRestricted
            )
        )

        return this
    }

    fun setMapController(mapController: MapController?): RecordController {
        this.mapController = mapController
        return this
    }

    /**
     * Keeps the reference for the map-ready fetch and tells recordManager the numeric id at once;
     * a null ref or id clears the recording's route id, and String.toLong throws
     * NumberFormatException for a non-numeric id.
     */
    fun setRouteRef(routeRef: RouteRef?): RecordController {
        this.routeRef = routeRef

        var entityId: Long? = null
        if (routeRef != null && routeRef.id != null) {
            entityId = routeRef.id.toLong()
        }
        this.recordManager.setRouteIdForRecording(entityId)
        return this
    }

    fun setOnRecordFinishListener(onRecordFinishListener: OnRecordFinishListener?): RecordController {
        this.onRecordFinishListener = onRecordFinishListener
        return this
    }

    fun setFullStatHoldToFinishBlurBackground(fullStatsHoldToFinishBackground: View?): RecordController {
        this.fullStatsHoldToFinishBackground = fullStatsHoldToFinishBackground
        return this
    }

    fun setRecordHeaderController(recordHeaderController: RecordHeaderController?): RecordController {
        this.recordHeaderController = recordHeaderController
        return this
    }

    /**
     * Silently ignored until setRecordStatsController has run, unlike setSensorsView, which fails
     * with a null pointer in that case.
     */
    fun setStatView(statsView: RecordStatsView): RecordController {
        if (this.recordStatsController != null) {
            this.recordStatsController!!.setStatsView(statsView)
        }
        return this
    }

    fun setSensorsView(sensorsView: LinearLayout): RecordController {
        this.recordStatsController!!.setSensorsView(sensorsView)
        return this
    }

    /**
     * Both route views share one click listener, which decides by the stored route id; the cancel
     * view also gets a touch listener that handles taps on its trailing cancel icon before the
     * click fires.
     */
    fun setRouteView(selectRouteLayout: LinearLayout): RecordController {
        this.selectRouteLayout = selectRouteLayout
        this.selectRouteView = this.selectRouteLayout!!
            .findViewById<TextView>(R.id.loadRoute)
        this.cancelRouteView = this.selectRouteLayout!!
            .findViewById<TextView>(R.id.cancelLoadRoute)
        loadRouteClickListener = LoadRouteClickListener()
        this.selectRouteView?.setOnClickListener(loadRouteClickListener)
        this.cancelRouteView?.setOnClickListener(loadRouteClickListener)
        this.cancelRouteView?.setOnTouchListener(CancelRouteTouchListener())
        return this
    }

    fun setCameraIcon(cameraIcon: ImageView?): RecordController {
        this.cameraIcon = cameraIcon
        if (this.cameraIcon != null) {
            this.cameraIcon!!.setOnClickListener(CameraIconClickListener())
        }
        return this
    }

    fun setCameraBadgeIcon(vrCameraBadgeIcon: FrameLayout?): RecordController {
        this.vrCameraBadgeIcon = vrCameraBadgeIcon
        if (this.vrCameraBadgeIcon != null) {
            this.vrCameraBadgeIcon!!.setOnClickListener(CameraIconClickListener())
        }
        return this
    }

    /**
     * Passing null makes updateGpsIcon read the current status from gpsStatusManager, so the icon
     * is drawn right away.
     */
    fun setGpsIcon(gpsIcon: ImageView?): RecordController {
        this.gpsIcon = gpsIcon
        if (this.gpsIcon != null) {
            this.gpsIcon!!.setOnClickListener(GpsIconClickListener())
        }
        // set initial state
        updateGpsIcon(null)
        return this
    }

    /**
     * The banner text is the GPS help message with the app name filled in.
     */
    fun setNoGpsContainer(noGpsContainer: ViewGroup): RecordController {
        this.noGpsContainer = noGpsContainer
        val tv = this.noGpsContainer!!
            .findViewById<TextView>(R.id.no_gps_request_access_text_view)
        tv.text = context.getString(
            R.string.gps_help_banner_message,
            context.getString(R.string.app_name)
        )
        if (this.noGpsContainer != null) {
            this.noGpsContainer!!.setOnClickListener(NoGpsClickListener())
        }
        return this
    }

    /**
     * Animates the "No GPS" banner towards the requested visibility; a call that asks for the
     * visibility it already has returns early, so repeated location events do not replay the
     * animation.
     */
    private fun adjustNoGpsContainerVisibility(visibility: Int) {
        if (this.noGpsContainer != null && this.noGpsContainer!!.visibility == visibility) {
            return
        }
        // The banner is made visible before animating, so a collapse starts from the shown state,
        // and the animation height comes from the gps_overview_banner_height dimension.
        this.noGpsContainer?.visibility = View.VISIBLE

        val animationHelper = AnimationHelper(
            context.resources.getDimension(R.dimen.gps_overview_banner_height).toInt()
        )
        animationHelper.start(
            this.noGpsContainer,
            if (visibility == View.VISIBLE) AnimationHelper.Type.EXPANDED else AnimationHelper.Type.COLLAPSED
        )
    }

    fun setPlaybackFilePath(playbackFilePath: String?): RecordController {
        this.playbackFilePath = playbackFilePath
        return this
    }

    fun setPlaybackFileUri(playbackFileUri: Uri?): RecordController {
        this.playbackFileUri = playbackFileUri
        return this
    }

    fun setPlaybackStartTime(playbackStartTime: Int): RecordController {
        this.playbackStartTime = playbackStartTime
        return this
    }

    fun setPlaybackType(playbackType: Int): RecordController {
        this.playbackType = playbackType
        return this
    }

    /**
     * The callback installed here routes "showLastInsight" and "showRangeCalculator" actions from
     * the stats widgets back to this controller.
     */
    fun setRecordStatsController(recordStatsController: RecordStatsController): RecordController {
        this.recordStatsController = recordStatsController
        this.recordStatsController!!.setInteractionCallback(RecordUiInteractionCallback())
        return this
    }

    /**
     * A null type is ignored; otherwise the type is applied to the UI at once and persisted in the
     * background, and while an earlier save is still running no new save task is started.
     */
    fun setActivityType(activityType: ActivityType?): RecordController {
        if (activityType != null) {
            this.activityType = activityType
            this.initWorkoutActivityType()

            if (this.saveWorkoutActivityTask == null) {
                this.saveWorkoutActivityTask = MySaveWorkoutActivityTask(activityType)
                saveWorkoutActivityTask!!.execute()
            }
        }
        return this
    }

    /**
     * Applies the current activity type to stats, header and map buttons, then fetches a coaching
     * tip; a null type is only logged. Needs recordStatsController and recordHeaderController
     * already set, and casts the type to ActivityTypeImpl.
     */
    private fun initWorkoutActivityType() {
        if (this.activityType == null) {
            MmfLogger.info(
                RecordController::class.java,
                "unable to update all things related to activity type"
            )
            return
        }

        this.isLocationAware = (this.activityType!! as ActivityTypeImpl).isLocationAware()

        // Stats are locked for types that are not location aware.
        this.recordStatsController!!.setActivityType(this.activityType!!).setLocked(
            !(this.activityType!! as ActivityTypeImpl).isLocationAware()
        )

        this.recordHeaderController!!.setActivityType(this.activityType)

        if (this.isLocationAware) {
            // Stored stat layout preferences are loaded only for location-aware types.
            this.recordStatsController!!.fetchStatStatePref()
        }

        this.updateMapButtons(this.recordStatsController!!.isShowingFullStats())
        this.fetchLastCoachingTip()
    }

    /**
     * Forgets the stored route, removes it from the map, restores the "load route" label, hides
     * the cancel view and clears the recording's route id; the listener is then told so the host
     * can drop its route arguments.
     */
    private fun clearRoute() {
        this.userRouteManager.clearUserRoute()
        this.mapController?.clearRoute()
        this.selectRouteView?.visibility = View.VISIBLE
        this.selectRouteView?.setText(R.string.load_route)
        this.selectRouteView?.setTextColor(
            ContextCompat.getColor(
                this.context,
                R.color.black
            )
        )
        this.cancelRouteView?.visibility = View.GONE
        this.recordManager.setRouteIdForRecording(null)
        if (this.clearRouteArgsListener != null) {
            this.clearRouteArgsListener!!.onClear()
        }
    }

    /**
     * Cancelling the scope first stops collectors from firing during teardown; prepareRecord runs
     * afterwards. Each task's clear() also nulls its field, and requestAdTask is not touched here.
     */
    override fun unregister(): RecordController {
        this.recordScope?.cancel(null)
        this.recordScope = null
        this.recordManager.prepareRecord()

        if (this.saveWorkoutActivityTask != null) {
            this.saveWorkoutActivityTask!!.clear()
        }
        this.saveWorkoutActivityTask = null
        if (this.fetchWorkoutActivityTask != null) {
            this.fetchWorkoutActivityTask!!.clear()
        }
        this.fetchWorkoutActivityTask = null
        if (this.fetchRouteTask != null) {
            this.fetchRouteTask!!.clear()
        }
        this.fetchRouteTask = null
        if (this.checkNotReadyPendingSaveTask != null) {
            this.checkNotReadyPendingSaveTask!!.clear()
        }
        this.checkNotReadyPendingSaveTask = null
        if (this.checkWhatsNewTask != null) {
            this.checkWhatsNewTask!!.clear()
        }
        this.checkWhatsNewTask = null
        if (this.checkTrainingPlansTask != null) {
            this.checkTrainingPlansTask!!.clear()
        }
        this.checkTrainingPlansTask = null
        if (this.fetchCoachingTipTask != null) {
            this.fetchCoachingTipTask!!.clear()
        }
        this.fetchCoachingTipTask = null

        return this
    }

    /**
     * Hides the blur background and drops the external name and callback URL, so the next finish
     * takes the normal or for-result branch.
     */
    override fun reset(): RecordController {
        this.fullStatsHoldToFinishBackground?.visibility = View.GONE
        this.externalName = null
        this.externalCallbackUrl = null
        return this
    }

    fun fetchGpsStatus(): RecordController {
        this.updateGpsIcon(this.gpsStatusManager.getGpsStatus())
        return this
    }

    /**
     * Without a reference, the stored user route id is used and registered for recording, and with
     * no stored id the method returns at once. The task always gets a fresh RouteRef holding only
     * the id and defaults, and a fetch already running causes this request to be dropped.
     */
    fun fetchRoute(updateRouteRef: RouteRef?): RecordController {
        var routeRef: RouteRef? = updateRouteRef
        if (routeRef == null) {
            val routeId = this.userRouteManager.getUserRouteId()
            if (routeId == null) {
                return this
            }

            this.recordManager.setRouteIdForRecording(routeId)

            val routeRefBuilder = RouteRef.Builder()
            routeRefBuilder.withDefaults()
            routeRefBuilder.setId(java.lang.Long.toString(routeId))
            routeRef = routeRefBuilder.build()
        }

        if (this.fetchRouteTask == null) {
            val routeRefBuilder = RouteRef.Builder()
            routeRefBuilder.withDefaults()
            routeRefBuilder.setId(routeRef!!.id)
            this.fetchRouteTask = MyFetchRouteTask(routeRefBuilder.build())
            fetchRouteTask!!.execute()
        }
        return this
    }

    fun fetchWorkoutActivityType(): RecordController {
        if (this.fetchWorkoutActivityTask == null) {
            this.fetchWorkoutActivityTask = MyFetchWorkoutActivityTask()
            fetchWorkoutActivityTask!!.execute()
        }

        return this
    }

    /**
     * Each started task raises the stored upsell counter by one; a call made while the previous
     * task is still running is dropped.
     */
    fun setAds(key: String?): RecordController {
        if (this.requestAdTask == null) {
            this.requestAdTask = RequestAdTask(key)
            requestAdTask!!.execute()
        }
        return this
    }

    /**
     * Call when the camera returns; the URI kept from openCamera is saved and the photo badge
     * count refreshed.
     */
    fun saveCameraData(): RecordController {
        this.cameraManager.saveCameraData(this.photoUri)
        this.updateVrCameraBadgeIcon()
        return this
    }

    fun setExternalName(externalName: String?): RecordController {
        this.externalName = externalName
        return this
    }

    fun setExternalCallbackUrl(externalCallbackUrl: String?): RecordController {
        this.externalCallbackUrl = externalCallbackUrl
        return this
    }

    fun setExternalActivityForResult(isExternalActivityForResult: Boolean): RecordController {
        this.isExternalActivityForResult = isExternalActivityForResult
        return this
    }

    fun setClearRouteArgsListener(clearRouteArgsListener: ClearRouteArgsListener?): RecordController {
        this.clearRouteArgsListener = clearRouteArgsListener
        return this
    }

    /**
     * Restarts the periodic record preparation; it does nothing until initHandlers has been
     * called.
     */
    fun onResume(): RecordController {
        if (this.recordPrepareHandler != null) {
            this.recordPrepareHandler!!.onResume()
        }
        return this
    }

    /**
     * Removes the pending preparation message so no prepare runs while paused.
     */
    fun onPause(): RecordController {
        if (this.recordPrepareHandler != null) {
            this.recordPrepareHandler!!.onPause()
        }
        return this
    }

    fun initHandlers(): RecordController {
        this.recordPrepareHandler = MyRecordPrepareHandler(this)
        return this
    }

    /**
     * Writes the camera URI under the same "Uri" key onCreate reads.
     */
    fun onSaveInstanceState(outState: Bundle): RecordController {
        if (this.photoUri != null) {
            outState.putParcelable("Uri", this.photoUri)
        }
        return this
    }

    /**
     * Re-applies the header and route state when the user comes back to the record screen, then
     * refreshes the recording UI.
     */
    fun refreshViews(): RecordController {

        if (this.activityType != null) {
            this.recordHeaderController?.setActivityType(this.activityType)
        }

        if (this.recordTimer.isRecordingWorkout) {
            this.recordHeaderController?.setPausedState(true)
        }

        // Update route name when we return to record
        val userRouteName = this.userRouteManager.getUserRouteName()
        // The route name is shown only when both the id and the name are stored.
        if (this.userRouteManager.getUserRouteId() != null && userRouteName != null) {
            this.showLoadedRoute(userRouteName)
        }

        this.updateRecordingUiStates()

        return this
    }

    /**
     * While recording, the app bar, bottom nav and "No GPS" banner are hidden; otherwise the app
     * bar shows, the bottom nav follows showsRecordBottomNav, and the banner shows if location
     * services are off or the permission is missing. The map buttons are then refreshed, treating
     * a missing stats controller as collapsed stats.
     */
    fun updateRecordingUiStates(): RecordController {

        if (this.recordTimer.isRecordingWorkout) {
            (this.context as HostActivity).setShowAppBar(false)
            (this.context as HostActivity).setShowBottomNav(false)
            this.adjustNoGpsContainerVisibility(View.GONE)
        } else {
            (this.context as HostActivity).setShowAppBar(true)
            (this.context as HostActivity).setShowBottomNav(
                showsRecordBottomNav(
                    context.resources,
                    false
                )
            )

            // show "No GPS" if location services are off or the location permission is missing
            if (this.systemSettings.isLocationServiceEnabled && this.permissionsManager.areLocationPermissionsGranted()) {
                this.adjustNoGpsContainerVisibility(View.GONE)
            } else {
                this.adjustNoGpsContainerVisibility(View.VISIBLE)
            }
        }

        this.updateMapButtons(
            if (this.recordStatsController != null)
                this.recordStatsController!!.isShowingFullStats()
            else
                false
        )

        return this
    }

    /**
     * Location updates stay on only while a workout records and is not paused; for example, a
     * paused recording passes false.
     */
    fun updateRecordingLocationsUpdates(): RecordController {
        this.mapController?.setRecordingLocationUpdates(
            this.recordTimer.isRecordingWorkout && !this.recordTimer
                .isPaused
        )
        return this
    }

    /**
     * The badge shows only while recording with at least one saved photo, and its number is capped
     * at 5: 3 photos show "3", 8 photos show "5".
     */
    private fun updateVrCameraBadgeIcon() {
        if (this.recordTimer.isRecordingWorkout && this.cameraManager.getSavedPhotoCount() != 0) {
            if (this.vrCameraBadgeIcon != null) {
                this.vrCameraBadgeIcon!!.setVisibility(View.VISIBLE)
                val photoCount = if (this.cameraManager.getSavedPhotoCount() <= 5)
                    this.cameraManager.getSavedPhotoCount()
                else
                    5

                val label = this.vrCameraBadgeIcon!!
                    .findViewById<TextView>(R.id.photo_badge_number)
                label?.text = photoCount.toString()
            }
        } else {
            if (this.vrCameraBadgeIcon != null) {
                this.vrCameraBadgeIcon!!.visibility = View.GONE
            }
        }
    }

    /**
     * The camera icon follows the recording state alone. The GPS icon and route picker are hidden
     * for types that are not location aware, and for location-aware types while recording or when
     * stats are expanded; both views must have been set, as they are dereferenced with !!.
     */
    private fun updateMapButtons(isExpandedStats: Boolean) {
        val isRecording = this.recordTimer.isRecordingWorkout
        this.cameraIcon?.visibility = if (isRecording) View.VISIBLE else View.GONE
        updateVrCameraBadgeIcon()
        if (!this.isLocationAware) {
            this.gpsIcon!!.visibility = View.GONE
            this.selectRouteLayout!!.visibility = View.GONE
        } else {
            this.gpsIcon!!.visibility = if (isRecording || isExpandedStats) View.GONE else View.VISIBLE
            this.selectRouteLayout!!.visibility = if (isRecording || isExpandedStats) View.GONE else View.VISIBLE
        }
    }

    /**
     * Picks the GPS icon from the status (null means read it from gpsStatusManager), stores the
     * chosen drawable id as the icon's tag for GpsIconClickListener, and outside recording moves
     * the "No GPS" banner. Does nothing before setGpsIcon.
     */
    fun updateGpsIcon(gpsStatus: GpsStatusData?) {
        if (this.gpsIcon != null) {
            val status = gpsStatus ?: this.gpsStatusManager.getGpsStatus()
            var iconResource = R.drawable.gps_bar_off
            var loadingVisibility = View.GONE
            val isLocationServiceEnabled: Boolean = this.systemSettings.isLocationServiceEnabled
            val isLocationAvailable: Boolean =
                isLocationServiceEnabled && this.permissionsManager.areLocationPermissionsGranted()

            // With GPS on and a fix, the grade picks the icon: GOOD or better gives strong, FAIR
            // or better good, POOR or better acceptable, anything lower low; GPS on without a fix
            // gives the off icon. The banner then stays hidden.
            if (status != null && status.gpsEnabled) {
                if (status.gpsFix) {
                    this.locationAccuracyGrade = status.grade
                    if (this.locationAccuracyGrade != null && this.locationAccuracyGrade!!.isBetterOrEqual(
                            AccuracyLevel.GOOD
                        )
                    ) {
                        iconResource = R.drawable.ic_vr_gps_strong
                    } else if (this.locationAccuracyGrade != null && this.locationAccuracyGrade!!.isBetterOrEqual(
                            AccuracyLevel.FAIR
                        )
                    ) {
                        iconResource = R.drawable.ic_vr_gps_good
                    } else if (this.locationAccuracyGrade != null && this.locationAccuracyGrade!!.isBetterOrEqual(
                            AccuracyLevel.POOR
                        )
                    ) {
                        iconResource = R.drawable.ic_vr_gps_acceptable
                    } else {
                        iconResource = R.drawable.ic_vr_gps_low
                    }
                } else {
                    iconResource = R.drawable.ic_vr_gps_off
                }
            } else {
                // force this to null, so we don't use it if GPS is turned off
                this.locationAccuracyGrade = null
                // With GPS off, the banner is shown only when location services are off or the
                // permission is missing.
                loadingVisibility = if (isLocationAvailable) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }
            //Update Icon View
            this.gpsIcon?.setImageResource(iconResource)
            this.gpsIcon?.tag = iconResource

            // display NO GPS container when:
            // 1. user is NOT recording AND
            // 2. GPS services are not on
            if (!this.recordTimer.isRecordingWorkout) {
                this.adjustNoGpsContainerVisibility(loadingVisibility)
            }
        }
    }

    private fun checkNotReadyPendingSave() {
        if (checkNotReadyPendingSaveTask == null) {
            checkNotReadyPendingSaveTask = MyCheckNotReadyPendingSaveTask()
            checkNotReadyPendingSaveTask!!.execute()
        }
    }

    /**
     * When the stats do not show form coaching, the analytics state is reset and no tip is
     * fetched; otherwise a fetch starts unless one is already running.
     */
    private fun fetchLastCoachingTip(): RecordController {
        if (!recordStatsController!!.shouldShowFormCoachingStats()) {
            this.coachingInsightStorage.setAnalyticsState("")
            return this
        }

        if (this.fetchCoachingTipTask == null) {
            this.fetchCoachingTipTask = MyFetchCoachingTipTask()
            fetchCoachingTipTask!!.execute()
        }
        return this
    }

    /**
     *  Returns the first workout in the list that has insights.
     *
     *  @param workouts List of all workouts to search
     *  @return the first workout with insights, null if no workout has insights
     */
    fun findLastWorkoutWithInsight(workouts: List<Workout>): Workout? {
        // Returns the first match in the caller's list order, so that order decides which workout
        // counts as last; every element is cast to WorkoutImpl.
        for (workout in workouts) {
            val workoutImpl = workout as WorkoutImpl
            if (workoutImpl.getInsights() != null && !workoutImpl.getInsights().isEmpty()) {
                return workoutImpl
            }
        }

        return null
    }

    /**
     * Stores the insight shown before a workout: the workout id, start time in milliseconds, a
     * pace taken as the reciprocal of average speed, the percent-in-range value, and the last
     * description text.
     */
    fun updateLastInsightDetails(
        lastInsightWorkout: Workout,
        insightConfig: InsightResponse,
        insightData: MetricAnalysis
    ) {
        val lastInsightWorkoutImpl = lastInsightWorkout as WorkoutImpl

        this.coachingInsightStorage.setLastInsightWorkoutId((lastInsightWorkoutImpl as Entity<*>).getRef().id)
        this.coachingInsightStorage.setLastInsightDate(lastInsightWorkoutImpl.getStartTime().time)
        // Pace is 1 divided by average speed, so an average of 2.5 stores 0.4; an average of 0
        // gives Infinity from the double division.
        this.coachingInsightStorage.setLastInsightPace(
            1.0 / (lastInsightWorkoutImpl.getAggregates() as WorkoutAggregatesImpl)
                .getSpeedAvg().toDouble()
        )
        // The metric value is required; a null value throws here.
        this.coachingInsightStorage.setLastInsightPercentInRange(insightData.value!!.toDouble())

        val userTypes = insightConfig.getInsightDetail().getDescriptions()
        var detailedDescription = ""
        if (userTypes != null && !userTypes.isEmpty()) {
            // The last description wins: with three descriptions the one at index 2 is stored, and
            // a null or empty list stores empty text.
            detailedDescription = userTypes.get(userTypes.size - 1) as String
        }
        this.coachingInsightStorage.setLastInsightText(detailedDescription)
    }

    /**
     * Shows the long "save failed" snackbar on the activity's content view, and silently skips it
     * when the context is not a HostActivity or the view is missing.
     */
    private fun showStopFailedSnackbar() {
        val hostActivity = context as? HostActivity
        if (hostActivity == null) {
            return
        }

        val view = hostActivity.findViewById<View>(android.R.id.content)
        if (view == null) {
            return
        }

        val snackbar = Snackbar.make(view, R.string.record_save_failed_toast, Snackbar.LENGTH_LONG)
        snackbar.show()
    }

    /**
     * Swaps the "load route" label for the cancel view showing the route name with a trailing
     * cancel icon; nothing changes when the route view was never set.
     */
    private fun showLoadedRoute(routeName: String) {
        this.selectRouteView?.let {
            it.visibility = View.GONE

            this.cancelRouteView?.let { cancelView ->
                cancelView.isAllCaps = false
                cancelView.text = routeName
                cancelView.setTextColor(
                    cancelView.context.resources.getColor(R.color.black, null)
                )
                // The icon goes in the right (index 2) slot, which is the drawable
                // CancelRouteTouchListener checks and measures.
                cancelView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_cancel_black, 0)
            }

            this.cancelRouteView?.visibility = View.VISIBLE
        }
    }

    /**
     * Without a listener, only a debug log is written. Otherwise an external callback URL takes
     * priority over the for-result flag, which takes priority over the normal finish; both
     * external branches require externalName to be set.
     */
    private fun navigateToRecordFinished() {
        if (this.onRecordFinishListener == null) {
            MmfLogger.debug(
                RecordController::class.java,
                "unable to navigate to RecordFinishFragment. must set OnRecordFinishListener"
            )
            return
        }
        if (this.externalCallbackUrl != null) {
            this.onRecordFinishListener!!.onExternalCallbackUrl(
                this.externalName!!,
                this.externalCallbackUrl!!
            )
        } else if (this.isExternalActivityForResult) {
            this.onRecordFinishListener!!.onExternalForResult(this.externalName!!)
        } else {
            this.onRecordFinishListener!!.onFinish()
        }
    }

    /*******
     * HANDLERS
     */
    class MyRecordPrepareHandler(recordController: RecordController) :
        Handler(Looper.getMainLooper()) {
        /**
         * A weak reference, so messages still queued on the main looper do not keep the controller
         * alive; once it is collected, rescheduling stops.
         */
        private val parent: WeakReference<RecordController>

        init {
            this.parent = WeakReference(recordController)
        }

        fun onResume() {
            this.renewAndReschedule()
        }

        fun onPause() {
            // Removes the only message kind this handler sends, stopping the 30-second cycle.
            this.removeMessages(1)
        }

        /**
         * Prepares the record now and queues message 1 to repeat this every 30 seconds (30000 ms)
         * while the controller is reachable.
         */
        private fun renewAndReschedule() {
            val controller = this.parent.get()
            if (controller != null) {
                // refresh the prepared record state and check again in 30 seconds
                controller.recordManager.prepareRecord()

                this.sendEmptyMessageDelayed(
                    1,
                    30000L
                )
            }
        }

        /**
         * Every delivered message renews and reschedules; the handler sends no message kind other
         * than 1.
         */
        public override fun handleMessage(msg: Message) {
            this.renewAndReschedule()
        }
    }

    /*******
     * BUTTON HANDLERS
     */
    inner class CameraIconClickListener : View.OnClickListener {
        /**
         * Opens the camera, keeps the URI for saveCameraData, and logs an analytics event with the
         * elapsed time in seconds (totalMsec / 1000), total distance in meters and whether the
         * workout is paused or active.
         */
        override fun onClick(v: View) {
            this@RecordController.photoUri = this@RecordController.cameraManager
                .openCamera()
            val category = AnalyticsManager.EventCategory.RECORD_WORKOUT
            val label = "camera_icon_tapped"
            val data: MutableMap<String, Any?> = HashMap<String, Any?>()
            data.put(
                CURRENT_DURATION_PARAM,
                this@RecordController.recordTimer.totalMsec / 1000
            )
            data.put(
                CURRENT_DISTANCE_PARAM,
                this@RecordController.recordTimer.recordStatsManager
                    .getTotalDistanceMeters()
            )
            val workoutState = if (this@RecordController.recordTimer.isPaused)
                WORKOUT_STATE_PAUSED
            else
                WORKOUT_STATE_ACTIVE
            data.put(WORKOUT_STATE_PARAM, workoutState)

            this@RecordController.analyticsManager
                .trackGenericEvent(category, label, null, data)
        }
    }

    inner class LoadRouteClickListener : View.OnClickListener {
        /**
         * With no stored route the routes screen opens on its "my" tab in pre-workout mode so one
         * can be picked; with a stored route it opens in home mode on that route's details.
         */
        override fun onClick(v: View) {
            val context = this@RecordController.context as HostActivity

            if (this@RecordController.userRouteManager.getUserRouteId() == null) {

                val intent = Intent(context, RoutesActivity::class.java)
                intent.putExtra("start_tab", "my")
                intent.putExtra("route_mode", "PRE_WORKOUT")
                intent.putExtra("show_record", true)
                context.startActivity(intent)
            } else {
                val routeDetailKey = this@RecordController.userRouteManager.getUserRouteId().toString()
                // The routes home, as unnamed.UiUtils.createRoutesHomeIntent makes it.
                val intent = Intent(context, RoutesActivity::class.java)
                intent.putExtra("start_tab", "my")
                intent.putExtra("route_mode", "HOME")
                intent.putExtra("route_detail_id", routeDetailKey)

                context.startActivity(intent)
            }
        }
    }

    /**
     * Raises the "Upsell Ad Counter" value in its preferences file by one; mode 0 is
     * Context.MODE_PRIVATE. Success and error both clear the task so setAds can start another.
     */
    inner class RequestAdTask(private val key: String?) :
        BaseWorkTask<Int?, Void?>(this@RecordController.dispatcherProvider) {

        override suspend fun doWork(params: Int?): Void? {
            val pref =
                this@RecordController.context.getSharedPreferences("Upsell Ad Counter", 0)
            val adCounter = pref.getInt("Upsell Ad Counter", 0)
            pref.edit().putInt("Upsell Ad Counter", adCounter + 1).apply()

            return null
        }

        override fun onSuccess(output: Void?) {
            this.clear()
        }

        override fun clear() {
            super.clear()
            this@RecordController.requestAdTask = null
        }

        override fun onError(ex: Exception) {
            MmfLogger.error(
                RecordController::class.java,
                "RequestAdTask Error",
                ex
            )
            this.clear()
        }
    }

    inner class GpsIconClickListener : View.OnClickListener {
        /**
         * A field, so a tag matching none of the branches keeps the label from the previous click,
         * or null on the first.
         */
        private var analyticsLabel: String? = null

        override fun onClick(v: View) {
            // Reads the drawable id that updateGpsIcon stored as the tag, maps it to an analytics
            // label, then opens the GPS overview screen.
            val resource = v.tag as Int
            if (resource == R.drawable.gps_bar04) {
                this.analyticsLabel = "bar4"
            } else if (resource == R.drawable.gps_bar03) {
                this.analyticsLabel = "bar3"
            } else if (resource == R.drawable.gps_bar02) {
                this.analyticsLabel = "bar2"
            } else if (resource == R.drawable.gps_bar01) {
                this.analyticsLabel = "bar1"
            } else if (resource == R.drawable.gps_no_bar || resource == R.drawable.gps_bar00) {
                this.analyticsLabel = "bar0"
            } else if (resource == R.drawable.gps_bar_off) {
                this.analyticsLabel = "off"
            }

            (this@RecordController.context as HostActivity).show(
                GpsOverviewFragment::class.java, null, false
            )
            this@RecordController.analyticsManager.trackGenericEvent(
                AnalyticsManager.EventCategory.RECORD_WORKOUT,
                "gps",
                analyticsLabel
            )
        }
    }

    /**
     * Sends the user to the setting that blocks location: the system location settings when
     * services are off, else this app's details page for the permission; in both cases the opening
     * is tracked.
     */
    inner class NoGpsClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            val networkIntent: Intent
            val context = this@RecordController.context as HostActivity
            val isGpsServicesOn: Boolean = this@RecordController.systemSettings.isLocationServiceEnabled
            val isPermissionsOn: Boolean = this@RecordController.permissionsManager.areLocationPermissionsGranted()
            if (!isGpsServicesOn) {
                networkIntent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                context.startActivity(networkIntent)
                this@RecordController.analyticsManager
                    .trackGenericEvent("gps_native_settings_opened")
            } else if (!isPermissionsOn) {
                // open android app settings
                networkIntent = Intent(
                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse(
                        "package:" + context.packageName
                    )
                )
                context.startActivity(networkIntent)
                this@RecordController.analyticsManager
                    .trackGenericEvent("gps_native_settings_opened")
            } else {
                // nothing much to do. banner shouldn't even be in this state
                MmfLogger.info(
                    RecordController::class.java,
                    "NoGps cell clicked with location services enabled and location permission granted"
                )
            }
        }
    }

    /**
     * Clears the route when a finger lifts over the trailing cancel icon and consumes the event,
     * so the click listener does not also run; any other touch returns false and lets the click
     * through.
     */
    inner class CancelRouteTouchListener : View.OnTouchListener {
        override fun onTouch(v: View, motionEvent: MotionEvent): Boolean {
            if (motionEvent.action == MotionEvent.ACTION_UP) {
                // With no right-hand drawable there is no icon to hit, so the touch is left to the
                // click listener.
                if (cancelRouteView!!.getCompoundDrawables()[2] == null) {
                    return false
                }

                // a touch on the trailing cancel drawable clears the route
                val eventX = motionEvent.x
                val touchStart = cancelRouteView!!.width
                // The hit zone runs from width minus (total right padding plus icon width) up to
                // the width: with width 300, total right padding 60 and a 24-pixel icon, x from
                // 216 to 300 counts.
                val touchEnd = (cancelRouteView!!.totalPaddingRight
                        + cancelRouteView!!.compoundDrawables[2].bounds
                    .width())
                if (eventX >= cancelRouteView!!.width
                    - touchEnd &&
                    eventX <= touchStart
                ) {
                    this@RecordController.clearRoute()
                    this@RecordController.analyticsManager.trackGenericEvent(
                        AnalyticsManager.EventCategory.RECORD_WORKOUT,
                        "route_cancel",
                        null
                    )
                    return true
                }
            }
            return false
        }
    }

    inner class PlaybackSpeedTypeChangeListener : OnPlaybackSpeedChangedListener {
        /**
         * Starts playback at the picked speed using the file path when there is one, else the URI,
         * with the stored type and start time; with neither, nothing starts.
         */
        override fun onPlaybackSpeedChanged(selectedSpeedType: String) {
            val hasPlaybackFilePath: Boolean = !TextUtils.isEmpty(this@RecordController.playbackFilePath)
            val hasPlaybackFileUri: Boolean = this@RecordController.playbackFileUri != null

            if (!hasPlaybackFilePath && !hasPlaybackFileUri) {
                return
            }

            if (hasPlaybackFilePath) {
                this@RecordController.studioPlayback.start(
                    this@RecordController.context,
                    this@RecordController.playbackFilePath,
                    null,
                    selectedSpeedType,
                    this@RecordController.playbackType,
                    this@RecordController.playbackStartTime
                )
            } else if (hasPlaybackFileUri) {
                this@RecordController.studioPlayback.start(
                    this@RecordController.context,
                    null,
                    this@RecordController.playbackFileUri,
                    selectedSpeedType,
                    this@RecordController.playbackType,
                    this@RecordController.playbackStartTime
                )
            }
        }
    }

    /*******
     * TASKS
     */
    inner class MyCheckWhatsNewTask :
        BaseWorkTask<Void?, Boolean?>(this@RecordController.dispatcherProvider) {

        override suspend fun doWork(params: Void?): Boolean? {
            return false
        }

        /**
         * When the result is true, the record intro carousel is flagged to be shown.
         */
        override fun onSuccess(output: Boolean?) {
            if (output == true) {
                this@RecordController.popupSettings.setShouldShowPopup(
                    PopupSettings.PopupType.RECORD_INTRO_CAROUSEL
                )
            }

            this.clear()
        }

        override fun clear() {
            super.clear()
            this@RecordController.checkWhatsNewTask = null
        }

        override fun onError(ex: Exception) {
            MmfLogger.error(
                RecordController::class.java,
                "MyCheckWhatsNewTask Error",
                ex
            )
            this.clear()
        }
    }

    inner class MyCheckTrainingPlansTask :
        BaseWorkTask<Void?, Void?>(this@RecordController.dispatcherProvider) {

        /**
         * The training plan check runs only when no workout is being recorded.
         */
        override suspend fun doWork(params: Void?): Void? {
            if(!this@RecordController.recordTimer.isRecordingWorkout)
                this@RecordController.trainingPlanManager.onRecordCheck()
            return null
        }

        override fun onSuccess(output: Void?) {
            this.clear()
        }

        override fun clear() {
            super.clear()
            this@RecordController.checkTrainingPlansTask = null
        }

        override fun onError(ex: Exception) {
            MmfLogger.error(
                RecordController::class.java,
                "MyCheckTrainingPlansTask Error",
                ex
            )
            this.clear()
        }
    }

    inner class MyCheckNotReadyPendingSaveTask :
        BaseWorkTask<Void?, Long?>(this@RecordController.dispatcherProvider) {

        override suspend fun doWork(params: Void?): Long? {
            return this@RecordController.pendingWorkoutManager.getNotReadyPendingWorkoutCount()
        }

        /**
         * Any workouts waiting to be saved send the user to the finish flow with the route
         * cleared; a null or zero count does nothing.
         */
        override fun onSuccess(output: Long?) {

            if (output != null && output > 0) {
                this@RecordController.clearRoute()
                this@RecordController.navigateToRecordFinished()
            }

            this.clear()
        }

        override fun clear() {
            super.clear()
            this@RecordController.checkNotReadyPendingSaveTask = null
        }

        override fun onError(ex: Exception) {
            MmfLogger.error(
                RecordController::class.java,
                "MyCheckNotReadyPendingSaveTask Error",
                ex
            )
            this.clear()
        }
    }

    inner class MySaveWorkoutActivityTask(private val activityType: ActivityType) :
        BaseWorkTask<Void?, ActivityType?>(this@RecordController.dispatcherProvider) {

        /**
         * Persists the type chosen through setActivityType; the result is not used by onSuccess.
         */
        override suspend fun doWork(params: Void?): ActivityType? {
            this@RecordController.activityTypeManagerHelper.setSelectedRecordActivityType(this.activityType)
            return this.activityType
        }

        override fun onSuccess(output: ActivityType?) {
            this.clear()
        }

        override fun clear() {
            super.clear()
            this@RecordController.saveWorkoutActivityTask = null
        }

        override fun onError(ex: Exception) {
            MmfLogger.error(
                RecordController::class.java,
                "MySaveWorkoutActivityTask Error",
                ex
            )
            this.clear()
        }
    }

    inner class MyFetchCoachingTipTask :
        BaseWorkTask<Void?, Void?>(this@RecordController.dispatcherProvider) {

        /**
         * Marks the insight as loading with analytics state "Unknown" and emits an update so the
         * stats can show the loading state before the fetch.
         */
        override fun onPreExecute() {
            this@RecordController.coachingInsightStorage.setLoadingInsight(true)
            this@RecordController.coachingInsightStorage.setAnalyticsState("Unknown")
            this@RecordController.recordEmitter.updateCoachingInsight()
        }

        override suspend fun doWork(params: Void?): Void? {
            // The recent workout, insight config and gait data lookups run on the io dispatcher;
            // details are stored only when a workout with insights exists and both lookups return
            // data.
            withContext(this@RecordController.dispatcherProvider.io) {
                val lastInsightWorkout = this@RecordController.findLastWorkoutWithInsight(
                    this@RecordController.workoutManager.getRecentWorkouts()
                )
                if (lastInsightWorkout != null) {
                    val insightConfig = this@RecordController.insightConfigManager.getInsightConfig(lastInsightWorkout)
                    val insightData = this@RecordController.gaitCoachingManager.getInsightData(lastInsightWorkout)
                    if (insightConfig != null && insightData != null) {
                        this@RecordController.updateLastInsightDetails(lastInsightWorkout, insightConfig, insightData)
                    }
                }
            }
            return null
        }

        /**
         * Success and error both clear the loading flag and emit an update, so the stats never
         * stay in the loading state.
         */
        override fun onSuccess(output: Void?) {
            this@RecordController.coachingInsightStorage.setLoadingInsight(false)
            this@RecordController.recordEmitter.updateCoachingInsight()
            this.clear()
        }

        override fun clear() {
            super.clear()
            this@RecordController.fetchCoachingTipTask = null
        }

        /**
         * On error the loading flag set in onPreExecute is cleared and an update is emitted.
         */
        override fun onError(ex: Exception) {
            this@RecordController.coachingInsightStorage.setLoadingInsight(false)
            this@RecordController.recordEmitter.updateCoachingInsight()
            this.clear()
        }
    }

    inner class MyFetchWorkoutActivityTask :
        BaseWorkTask<Void?, ActivityType?>(this@RecordController.dispatcherProvider) {

        /**
         * Returns the stored record activity type; when none is stored,
         * ensureSelectedRecordActivityIsLocationAware is called and the type it leaves stored is
         * read again.
         */
        override suspend fun doWork(params: Void?): ActivityType? {
            var preferredType = this@RecordController.activityTypeManagerHelper.getSelectedRecordActivityType()

            // When no type is stored, the fallback type that this call stores is used.
            if (preferredType == null) {
                this@RecordController.activityTypeManagerHelper.ensureSelectedRecordActivityIsLocationAware()
                preferredType = this@RecordController.activityTypeManagerHelper.getSelectedRecordActivityType()
            }

            return preferredType
        }

        override fun onSuccess(output: ActivityType?) {
            // A null result reaches initWorkoutActivityType, which only logs and returns.
            this@RecordController.activityType = output
            this@RecordController.initWorkoutActivityType()
            this.clear()
        }

        override fun clear() {
            super.clear()
            this@RecordController.fetchWorkoutActivityTask = null
        }

        override fun onError(ex: Exception) {
            MmfLogger.error(
                RecordController::class.java,
                "MyFetchWorkoutActivityTask Error",
                ex
            )
            this.clear()
        }
    }

    inner class MyFetchRouteTask(private val routeRef: RouteRef) :
        BaseWorkTask<Void?, Route?>(this@RecordController.dispatcherProvider) {

        /**
         * Converts a route point to a Location with an empty provider name; a missing coordinate
         * or elevation keeps the Location's default of 0.0.
         */
        private fun toLocation(point: Point): Location {
            val location = Location("")
            val pointImpl = point as PointImpl

            if (pointImpl.getLongitude() != null) {
                location.longitude = pointImpl.getLongitude().toDouble()
            }

            if (pointImpl.getLatitude() != null) {
                location.latitude = pointImpl.getLatitude().toDouble()
            }

            if (pointImpl.getElevation() != null) {
                location.altitude = pointImpl.getElevation().toDouble()
            }

            return location
        }

        override suspend fun doWork(params: Void?): Route? {
            try {
                // Only ActivityTypeException is caught and turned into a null route; any other
                // exception reaches onError, which clears the task without logging.
                return (this@RecordController.routeManager as RouteManagerImpl).fetchRoute(this.routeRef)
            } catch (rrr: ActivityTypeException) {
                MmfLogger.error(
                    MyFetchRouteTask::class.java,
                    "unable to fetch route!",
                    rrr
                )
                return null
            }

        }

        /**
         * A fetched route is drawn on the map as locations in point order, its name shown in the
         * cancel view, and its id and name stored both as the user route and as the recording's
         * route id; a null route changes nothing.
         */
        override fun onSuccess(output: Route?) {
            if (output != null) {
                val routeLocations = ArrayList<Location>()
                val outputImpl = output as RouteImpl
                val routeSize = outputImpl.getTotalPoints()
                for (i in 0 until routeSize) {
                    val point = outputImpl.getPointAt(i)
                    val location = this.toLocation(point)
                    routeLocations.add(location)
                }

                this@RecordController.mapController?.setRoute(routeLocations)
                this@RecordController.showLoadedRoute(outputImpl.getName())

                // The entity id is a string and is parsed with Long.parseLong, which throws for a
                // non-numeric id.
                val entityId = (outputImpl as Entity<*>).getRef().getId()
                this@RecordController.userRouteManager.setUserRouteIdAndName(
                    java.lang.Long.parseLong(entityId), outputImpl.getName()
                )
                this@RecordController.recordManager.setRouteIdForRecording(
                    java.lang.Long.parseLong(entityId)
                )
            }

            this.clear()
        }

        override fun clear() {
            super.clear()
            this@RecordController.fetchRouteTask = null
        }

        override fun onError(ex: Exception) {
            this.clear()
        }
    }

    inner class RecordUiInteractionCallback : UiInteractionCallback {
        /**
         * Only two actions are handled: "showLastInsight" opens the stored insight workout and
         * "showRangeCalculator" shows the form coaching education modal; all others are ignored.
         */
        override fun onInteraction(widgetId: Int, action: String, data: Any?) {
            if ("showLastInsight" == action) {
                showLastInsight()
            } else if ("showRangeCalculator" == action) {
                val formCoachingEducationModalFragment: DialogFragment =
                    FormCoachingEducationModalFragment()
                formCoachingEducationModalFragment.show(
                    (context as HostActivity).supportFragmentManager,
                    "FormCoachingEducationModalFragment"
                )
            }
        }
    }

    /**
     * Opens the stored insight workout's details with the "pre_workout_tip" entry point, removed
     * from the back stack; with no stored workout id, nothing happens.
     */
    private fun showLastInsight() {
        if (coachingInsightStorage.lastInsightWorkoutId.length > 0) {
            val builder = WorkoutRef.Builder()
            builder.setId(coachingInsightStorage.lastInsightWorkoutId)
            val ref = builder.build()
            val args = WorkoutDetailsBundleBuilder()
                .setWorkoutRef(ref)
                .setInsightEntryPoint("pre_workout_tip")
                .setRemoveFromBackStack(true)
                .build()
            (context as HostActivity).show(
                WorkoutDetailsFragment::class.java,
                args
            )
        }

    }

    /** Told where the finished recording goes next: the save screen, or back to an external app. */
    interface OnRecordFinishListener {
        /**
         * Called for a normal finish, when no external callback URL or for-result flag is set.
         */
        fun onFinish()
        /**
         * Called when an external app supplied a callback URL; this branch wins over the
         * for-result flag.
         */
        fun onExternalCallbackUrl(externalName: String, externalCallbackUrl: String)
        fun onExternalForResult(externalName: String)
    }

    /**
     * Analytics keys and values used by the camera icon click event.
     */
    companion object {
        private const val CURRENT_DURATION_PARAM = "current_duration"
        private const val CURRENT_DISTANCE_PARAM = "current_distance"
        private const val WORKOUT_STATE_PARAM = "workout_state"
        private const val WORKOUT_STATE_PAUSED = "paused"
        private const val WORKOUT_STATE_ACTIVE = "active"
    }
}
