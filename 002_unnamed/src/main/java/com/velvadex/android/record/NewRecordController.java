/*
 * Runs the record-workout screen: the host passes in views and sub-controllers through chained
 * setters, and this class keeps their visibility and images in step with the recording state held
 * by RecordTimer. Bus events for map readiness, recording start, pause, resume and stop, GPS
 * status, stats expansion and permission results arrive in MyEventBusSubscriptions and call back
 * into the private update methods. Background ExecutorTasks load or save POI settings, record
 * settings, the selected activity type, a route, the what's-new state and the pending-workout
 * count. Each running task is held in a field so a second request is skipped until that field is
 * cleared again. register() subscribes and starts the initial loads, unregister() cancels all of
 * them, and onResume/onPause start and stop a repeating prepareRecord() call.
 */
package com.velvadex.android.record;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvadex.android.R;
import com.velvadex.android.activity.core.HostActivity;
import com.velvadex.android.activity.device.ConnectionFragment;
import com.velvadex.android.activity.dialog.PoiFlagDialog;
import com.velvadex.android.activity.dialog.TrainingPlanTodayDialog;
import com.velvadex.android.activity.dialog.WhatsNewDialog;
import com.velvadex.android.activity.record.ClearRouteArgsListener;
import com.velvadex.android.activity.route.RouteDetailsFragment;
import com.velvadex.android.activity.route.RoutesFragment;
import com.velvadex.android.activity.trainingplan.calendar.SessionDetailsFragment;
import com.velvadex.android.activity.trainingplan.calendar.TrainingPlanCalendarFragment;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.common.AnimationHelper;
import com.velvadex.android.common.BaseController;
import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.common.PermissionsManager;
import com.velvadex.android.common.RecordTimer;
import com.velvadex.android.config.AppConfig;
import com.velvadex.android.config.qualifier.ForActivity;
import com.velvadex.android.dal.ExecutorTask;
import com.velvadex.android.dal.poi.Poi;
import com.velvadex.android.dal.poi.PoiHelper;
import com.velvadex.android.dal.poi.PoiRetriever;
import com.velvadex.android.dal.poi.PoiType;
import com.velvadex.android.dal.poi.PoiTypeRetriever;
import com.velvadex.android.dal.routes.UserRoutePreferenceManager;
import com.velvadex.android.dal.settings.poi.PoiSettings;
import com.velvadex.android.dal.settings.poi.PoiSettingsDao;
import com.velvadex.android.dal.settings.record.RecordSettings;
import com.velvadex.android.dal.settings.record.RecordSettingsDao;
import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper;
import com.velvadex.android.dal.workouts.pending.PendingWorkoutManager;
import com.velvadex.android.device.DeviceManagerWrapper;
import com.velvadex.android.event.EventBus;
import com.velvadex.android.event.type.GpsStatusEvent;
import com.velvadex.android.event.type.HoldToFinishEndedEvent;
import com.velvadex.android.event.type.HoldToFinishStartedEvent;
import com.velvadex.android.event.type.MapReadyEvent;
import com.velvadex.android.event.type.RecordManagerPrepareTimeoutEvent;
import com.velvadex.android.event.type.RecordPausedEvent;
import com.velvadex.android.event.type.RecordResumedEvent;
import com.velvadex.android.event.type.RecordStartedEvent;
import com.velvadex.android.event.type.RecordStoppedEvent;
import com.velvadex.android.event.type.RequestPermissionsEvent;
import com.velvadex.android.googlefit.GoogleFitManager;
import com.velvadex.android.map.MapController;
import com.velvadex.android.map.plugin.PoiPlugin;
import com.velvadex.android.map.view.MapType;
import com.velvadex.android.record.intro.RecordIntroCarouselFragment;
import com.velvadex.android.record.intro.WhatsNewHelper;
import com.velvadex.android.sensor.gps.GpsStatusManager;
import com.velvadex.android.sensor.gps.LocationAccuracyGrade;
import com.velvadex.android.sensor.gps.LocationManager;
import com.velvadex.android.stats.record.RecordStatsController;
import com.velvadex.android.stats.record.RecordStatsView;
import com.velvadex.android.stats.record.StatsViewChangeEndedEvent;
import com.velvadex.android.stats.record.StatsViewChangeStartedEvent;
import com.velvadex.android.trainingplan.TrainingPlanManager;
import com.velvadex.android.trainingplan.TrainingPlanSettings;
import com.squareup.otto.Subscribe;
import com.ua.zenvenix.UaException;
import com.ua.zenvenix.activitytype.ActivityType;
import com.ua.zenvenix.route.Point;
import com.ua.zenvenix.route.Route;
import com.ua.zenvenix.route.RouteManager;
import com.ua.zenvenix.route.RouteRef;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Most update methods dereference the views and controllers given through the setters without null
 * checks. Examples are cameraIcon, gpsIcon, selectRouteLayout, poiSettingsContent and
 * mapController, so the host must set them before registering or before map and recording events
 * can arrive.
 */
public class NewRecordController extends BaseController {
    private static final String TAG = NewRecordController.class.getSimpleName();
    /**
     * Bundle key under which photoUri is saved in onSaveInstanceState and read back in onCreate.
     */
    private static final String URI = "Uri";

    /**
     * SharedPreferences file and key that hold the app version name last recorded by
     * MyCheckWhatsNewTask, which compares it with appConfig.getVersionName() on the next check.
     */
    public static final String WHATS_NEW_PREF_NAME = "Whats_New";
    public static final String WHATS_NEW_VERSION_SEEN_PREF = "versionSeen";

    @Inject GpsStatusManager gpsStatusManager;
    @Inject UserRoutePreferenceManager userRouteManager;
    @Inject Provider<PoiRetriever> poiRetrieverProvider;
    @Inject Provider<PoiTypeRetriever> poiTypeRetrieverProvider;
    /**
     * Must be a HostActivity: setAds, hideActionBar, the dialogs and every navigation call cast it
     * without checking.
     */
    @ForActivity
    @Inject Context context;
    @Inject LocationManager locationManager;
    @Inject RouteManager routeManager;
    @Inject PoiSettingsDao poiSettingsDao;
    @Inject PoiHelper poiHelper;
    @Inject ActivityTypeManagerHelper activityTypeManagerHelper;
    @Inject PendingWorkoutManager pendingWorkoutManager;
    @Inject EventBus eventBus;
    @Inject CameraManager cameraManager;
    @Inject RecordSettingsDao recordSettingsDao;
    @Inject RecordManager recordManager;
    @Inject RecordTimer recordTimer;
    @Inject PermissionsManager permissionsManager;
    @Inject AppConfig appConfig;
    @Inject DeviceManagerWrapper deviceManagerWrapper;
    @Inject AnalyticsManager analyticsManager;
    @Inject GoogleFitManager googleFitManager;
    @Inject TrainingPlanManager trainingPlanManager;
    @Inject WhatsNewHelper whatsNewHelper;
    private ImageView cameraIcon;
    private ImageView gpsIcon;
    private View poiSettingsContent;
    private View poiOptionsContent;
    private ImageView poiSettingsButton;
    private ImageView poiDropPinButton;
    private OnRecordFinishListener onRecordFinishListener;
    /**
     * Last grade written by updateGpsIcon. It is set to null when GPS is disabled or no status is
     * available, and GpsIconClickListener turns it into the analytics label.
     */
    private LocationAccuracyGrade locationAccuracyGrade;
    private RecordStatsController recordStatsController;
    private RecordStatsView recordStatsView;
    private RecordHeaderController recordHeaderController;
    private MapController mapController;
    private Uri photoUri;
    /**
     * Holds only values that came from a finished fetch or save task; it is null before the first
     * one completes.
     */
    private PoiSettings poiSettings;
    private boolean isExternalActivityForResult;
    private String externalCallbackUrl;
    private String externalName;
    private View topButtonRow;
    /**
     * Non-null only while a POI-type request is in flight. fetchPoiTypes skips new requests until
     * MyFetchPoiDataListener sets it back to null, and unregister cancels it.
     */
    private PoiTypeRetriever poiTypeRetriever;
    /**
     * Same single-request rule for delete and flag requests: MyPoiFlagClickListener ignores taps
     * while it is set, and MyPoiDeleteListener clears it.
     */
    private PoiRetriever poiRetriever;
    private MyRecordPrepareHandler recordPrepareHandler;
    private MenuItem syncMenuItem;
    private View selectRouteLayout;
    private TextView selectRouteView;
    private TextView cancelRouteView;
    /**
     * Route passed in by the host. It is read only when MapReadyEvent arrives, so a value set
     * after that is used only if fetchRoute is called again.
     */
    private RouteRef routeRef;
    private ActivityType activityType;
    /**
     * Copied from the activity type in initWorkoutActivityType. While it is false, the GPS icon,
     * route row and POI panel are hidden whatever the recording state.
     */
    private boolean isLocationAware;
    private View fullStatsHoldToFinishBackground;
    private MySaveWorkoutActivityTask saveWorkoutActivityTask;
    private MyCheckNotReadyPendingSaveTask checkNotReadyPendingSaveTask;
    private MyFetchRouteTask fetchRouteTask;
    private MyFetchWorkoutActivityTask fetchWorkoutActivityTask;
    private ClearRouteArgsListener clearRouteArgsListener;
    private MyFetchRecordSettingsTask fetchRecordSettingsTask;
    /**
     * The subscriber methods live in a separate inner object, so only those methods are registered
     * with the bus. Being final, the same instance is passed to register and unregister.
     */
    private final MyEventBusSubscriptions eventBusSubscriptions = new MyEventBusSubscriptions();
    private MySavePoiSettingsTask savePoiSettingsTask;
    private MyFetchPoiSettingsTask fetchPoiSettingsTask;
    private MyCheckWhatsNewTask checkWhatsNewTask;
    private MyCheckTrainingPlansTask checkTrainingPlansTask;
    /**
     * Incremented by MySavePoiSettingsTask.onFinally. Each MyFetchPoiSettingsTask compares it with
     * the value it captured at creation to drop results read before a save finished.
     */
    private int poiSettingsSaveCount;

    /**
     * When true, the what's-new check shows RecordIntroCarouselFragment instead of WhatsNewDialog,
     * and a first run with no stored version also shows it.
     */
    boolean overrideWhatNewDialog = true;

    /**
     * Calls recordManager.prepareRecord() now and then again every RECORD_PREPARE_RENEW_MS by
     * re-sending the same message. It holds the controller only weakly, so once the controller is
     * collected the next message does nothing and the loop ends.
     */
    private static class MyRecordPrepareHandler extends Handler {
        private static final int RECORD_PREPARE_RENEW_MS = 30000;  // 30 seconds
        private static final int MSG_RECORD_RENEW = 1;
        private WeakReference<NewRecordController> parent;

        public MyRecordPrepareHandler(NewRecordController recordController) {
            parent = new WeakReference<>(recordController);
        }

        /**
         * Each call posts a new delayed message, so calls should alternate with onPause to keep a
         * single renewal chain.
         */
        public void onResume() {
            renewAndReschedule();
        }

        /**
         * Removes the queued renewal, which breaks the chain because only handleMessage schedules
         * the next one.
         */
        public void onPause() {
            removeMessages(MSG_RECORD_RENEW);
        }

        @Override
        public void handleMessage(Message msg) {
            renewAndReschedule();
        }

        /**
         * The next message is sent only while the controller is still reachable. Example:
         * prepareRecord at 0 ms, then at 30000 ms, then at 60000 ms, until onPause or collection.
         */
        private void renewAndReschedule() {
            NewRecordController recordController = parent.get();
            if (recordController != null) {
                recordController.recordManager.prepareRecord();
                sendEmptyMessageDelayed(MSG_RECORD_RENEW, RECORD_PREPARE_RENEW_MS);
            }
        }
    }

    private class MyEventBusSubscriptions {

        /**
         * Map-dependent work waits for this event: location updates, the GPS icon and the route
         * all need mapController. If setActivityType already supplied a type, its UI is applied at
         * once; otherwise it is loaded from storage first.
         */
        @Subscribe public void onMapReadyEvent(MapReadyEvent event) {
            updateRecordingLocationsUpdates();
            fetchGpsStatus();
            fetchRoute(routeRef);

            if (activityType == null) {
                fetchWorkoutActivityType();
            } else {
                initWorkoutActivityType();
            }
        }

        /**
         * setAds(null) clears the filter tags. Once recording has started, setAds passes null
         * anyway.
         */
        @Subscribe public void onRecordStartedEvent(RecordStartedEvent event) {
            setAds(null);
            updateRecordingUiStates();
            updateRecordingLocationsUpdates();
        }

        @Subscribe public void onRecordPausedEvent(RecordPausedEvent event) {
            updateRecordingUiStates();
            updateRecordingLocationsUpdates();
        }

        @Subscribe public void onRecordResumedEvent(RecordResumedEvent event) {
            updateRecordingUiStates();
            updateRecordingLocationsUpdates();
        }

        /**
         * Starts the pending-workout check, which clears the route and may navigate to the finish
         * screen. Map location updates are switched off directly rather than through
         * updateRecordingLocationsUpdates.
         */
        @Subscribe public void onRecordStoppedEvent(RecordStoppedEvent event) {
            checkNotReadyPendingSave();
            mapController.setRecordingLocationUpdates(false);
        }

        @Subscribe public void onGpsStatusEvent(GpsStatusEvent event) {
            updateGpsIcon(event);
        }

        /**
         * Renews the record preparation as soon as the manager reports a timeout, without waiting
         * for the handler's 30-second cycle.
         */
        @Subscribe public void onRecordManagerPrepareTimeoutEvent(RecordManagerPrepareTimeoutEvent event) {
            recordManager.prepareRecord();
        }

        @Subscribe public void onHoldToFinishStartedEvent(HoldToFinishStartedEvent event) {
            fullStatsHoldToFinishBackground.setVisibility(View.VISIBLE);
        }

        /**
         * A failed or abandoned hold hides the blur background again through reset(). That also
         * clears externalName and externalCallbackUrl.
         */
        @Subscribe public void onHoldToFinishEvent(HoldToFinishEndedEvent event) {
            if (!event.isSuccessful()) {
                reset();
            }
        }

        /**
         * When the stats panel starts expanding, the POI panel is hidden right away.
         * updatePoiButtons recomputes it once the change has ended.
         */
        @Subscribe public void onStatsViewChangeStarted(StatsViewChangeStartedEvent event) {
            boolean isExpanded = event.isExpanded();
            if (isExpanded) {
                poiSettingsContent.setVisibility(View.GONE);
            }
            updateMapButtons(isExpanded);
        }

        @Subscribe public void onStatsViewChangeEnded(StatsViewChangeEndedEvent event) {
            updatePoiButtons(poiSettings != null && poiSettings.isPoiEnabled());
        }

        /**
         * Acts only if every result was granted. Code 0 redraws the GPS icon from the current
         * status. Codes 1, 2 and 3 all retry opening the camera and keep the new photo Uri, and
         * any other code is ignored.
         */
        @Subscribe public void onRequestPermissionsEvent(RequestPermissionsEvent event) {
            if (permissionsManager.areResultsGranted(event.getGrantResults())) {
                int requestCode = event.getRequestCode();
                switch (requestCode) {
                    case 0:
                        updateGpsIcon(gpsStatusManager.getGpsStatus());
                        break;
                    case 1:
                    case 2:
                    case 3:
                        photoUri = cameraManager.openCamera();
                        break;
                }
            }
        }

        /**
         * Shows the today dialog only while no workout is recording and no current session href is
         * stored. commitAllowingStateLoss allows it after state is saved, and an
         * IllegalStateException from the transaction is only logged.
         */
        @Subscribe public void onTrainingPlanSessionTodayEvent(TrainingPlanManager.TrainingPlanSessionTodayEvent event) {
            try {
                if (!recordTimer.isRecordingWorkout() && TrainingPlanSettings.getInstance(context).getCurrentSessionHRef() == null) {
                    TrainingPlanTodayDialog dialog = TrainingPlanTodayDialog.newInstance();
                    dialog.setArguments(TrainingPlanTodayDialog.createArgs(event.sessionText, event.sessionRef));

                    FragmentTransaction ft = ((HostActivity)context).getSupportFragmentManager().beginTransaction();
                    ft.add(dialog, "TP Today Dialog");
                    ft.commitAllowingStateLoss();
                }
            }
            catch (IllegalStateException e) {
                MmfLogger.error("Error showing TP popup: " + e.toString());
            }
        }

        /**
         * Only the VIEW action navigates: a session ref opens that session's details, and without
         * one the training-plan calendar opens.
         */
        @Subscribe public void trainingPlanSessionTodayClickedEvent(TrainingPlanTodayDialog.TodayEvent event) {
            if (event.action == TrainingPlanTodayDialog.Action.VIEW) {
                if (event.ref != null) {
                    ((HostActivity) context).show(SessionDetailsFragment.class, SessionDetailsFragment.createArgs(event.ref, false));
                } else {
                    ((HostActivity) context).show(TrainingPlanCalendarFragment.class, TrainingPlanCalendarFragment.createArgs(true));
                }
            }
        }
    }

    /**
     * Subscribes first so events from the work started here are received. Each load task starts
     * only if no earlier one is still running, so calling register twice does not duplicate them.
     */
    @Override
    public NewRecordController register() {
        eventBus.register(eventBusSubscriptions);

        googleFitManager.connect();
        recordManager.prepareRecord();

        if (fetchPoiSettingsTask == null) {
            fetchPoiSettingsTask = new MyFetchPoiSettingsTask();
            fetchPoiSettingsTask.execute();
        }

        if (fetchRecordSettingsTask == null) {
            fetchRecordSettingsTask = new MyFetchRecordSettingsTask();
            fetchRecordSettingsTask.execute();
        }

        if (checkWhatsNewTask == null) {
            checkWhatsNewTask = new MyCheckWhatsNewTask();
            checkWhatsNewTask.execute();
        }

        if (checkTrainingPlansTask == null) {
            checkTrainingPlansTask = new MyCheckTrainingPlansTask();
            checkTrainingPlansTask.execute();
        }

        fetchWorkoutActivityType();
        return this;
    }

    /**
     * Unsubscribes, renews record preparation once more, then cancels and forgets every task and
     * retriever still running. Their results are no longer applied, and the next register() starts
     * fresh ones. The repeating handler is stopped separately by onPause.
     */
    @Override
    public NewRecordController unregister() {
        eventBus.unregister(eventBusSubscriptions);

        recordManager.prepareRecord();

        if (saveWorkoutActivityTask != null) {
            saveWorkoutActivityTask.cancel();
            saveWorkoutActivityTask = null;
        }

        if (fetchWorkoutActivityTask != null) {
            fetchWorkoutActivityTask.cancel();
            fetchWorkoutActivityTask = null;
        }

        if (fetchRecordSettingsTask != null) {
            fetchRecordSettingsTask.cancel();
            fetchRecordSettingsTask = null;
        }

        if (fetchPoiSettingsTask != null) {
            fetchPoiSettingsTask.cancel();
            fetchPoiSettingsTask = null;
        }

        if (savePoiSettingsTask != null) {
            savePoiSettingsTask.cancel();
            savePoiSettingsTask = null;
        }

        if (poiRetriever != null) {
            poiRetriever.cancel();
            poiRetriever = null;
        }

        if (poiTypeRetriever != null) {
            poiTypeRetriever.cancel();
            poiTypeRetriever = null;
        }

        if (fetchRouteTask != null) {
            fetchRouteTask.cancel();
            fetchRouteTask = null;
        }

        if (checkNotReadyPendingSaveTask != null) {
            checkNotReadyPendingSaveTask.cancel();
            checkNotReadyPendingSaveTask = null;
        }

        if (checkWhatsNewTask != null) {
            checkWhatsNewTask.cancel();
            checkWhatsNewTask = null;
        }

        if (checkTrainingPlansTask != null) {
            checkTrainingPlansTask.cancel();
            checkTrainingPlansTask = null;
        }


        return this;
    }

    /**
     * Clears only the hold-to-finish background and the external name and callback URL.
     * isExternalActivityForResult is kept, so a later finish can still take the for-result path.
     */
    @Override
    public NewRecordController reset() {
        fullStatsHoldToFinishBackground.setVisibility(View.GONE);
        externalName = null;
        externalCallbackUrl = null;
        return this;
    }

    /**
     * The setters below store the given collaborator and return this so the host can chain them.
     * Several later setters rely on mapController or recordStatsController being set first.
     */
    public NewRecordController setMapController(MapController mapController) {
        this.mapController = mapController;
        return this;
    }

    public NewRecordController setRecordStatsController(RecordStatsController recordStatsController) {
        this.recordStatsController = recordStatsController;
        return this;
    }

    public NewRecordController setRecordHeaderController(RecordHeaderController recordHeaderController) {
        this.recordHeaderController = recordHeaderController;
        return this;
    }

    public NewRecordController initHandlers() {
        recordPrepareHandler = new MyRecordPrepareHandler(this);
        return this;
    }

    public NewRecordController setOnRecordFinishListener(OnRecordFinishListener onRecordFinishListener) {
        this.onRecordFinishListener = onRecordFinishListener;
        return this;
    }

    public NewRecordController setExternalActivityForResult(boolean isExternalActivityForResult) {
        this.isExternalActivityForResult = isExternalActivityForResult;
        return this;
    }

    public NewRecordController setExternalName(String externalName) {
        this.externalName = externalName;
        return this;
    }

    public NewRecordController setExternalCallbackUrl(String externalCallbackUrl) {
        this.externalCallbackUrl = externalCallbackUrl;
        return this;
    }

    /**
     * Forwards to mapController, so setMapController must have been called before this.
     */
    public NewRecordController setMapType(MapType mapType) {
        mapController.setMapType(mapType);
        return this;
    }

    /**
     * While a workout is recording the filter tags are replaced by null whatever the caller
     * passes. Example: setAds("run") while recording passes null.
     */
    public NewRecordController setAds(String filterTags) {
        ((HostActivity)context).setAds(recordTimer.isRecordingWorkout() ? null : filterTags, null);
        return this;
    }

    public NewRecordController setCameraIcon(ImageView cameraIcon) {
        this.cameraIcon = cameraIcon;
        this.cameraIcon.setOnClickListener(new CameraIconClickListener());
        return this;
    }

    /**
     * Draws the icon at once from gpsStatusManager's current status (updateGpsIcon(null) looks it
     * up), so it is correct before the first GpsStatusEvent.
     */
    public NewRecordController setGpsIcon(ImageView gpsIcon) {
        this.gpsIcon = gpsIcon;
        this.gpsIcon.setOnClickListener(new GpsIconClickListener());
        updateGpsIcon(null);
        return this;
    }

    public NewRecordController setSyncMenuItem(MenuItem syncMenuItem) {
        this.syncMenuItem = syncMenuItem;
        this.syncMenuItem.setOnMenuItemClickListener(new UaSyncMenuItemClickListener());
        return this;
    }

    /**
     * Also gives the view to recordStatsController, so setRecordStatsController must come before
     * this.
     */
    public NewRecordController setStatView(RecordStatsView recordStatsView) {
        this.recordStatsView = recordStatsView;
        recordStatsController.setStatsView(recordStatsView);
        return this;
    }

    public NewRecordController setTopButtonsRowLayout(View topButtonRowLayout) {
        this.topButtonRow = topButtonRowLayout;
        return this;
    }

    public NewRecordController setFullStatHoldToFinishBlurBackground(View fullStatsHoldToFinishBackground) {
        this.fullStatsHoldToFinishBackground = fullStatsHoldToFinishBackground;
        return this;
    }

    public NewRecordController setSensorsView(LinearLayout sensorsView) {
        recordStatsController.setSensorsView(sensorsView);
        return this;
    }

    /**
     * A null type is ignored. The field always takes a non-null type, but storage is written only
     * if no save is already running, so a type set during a save is shown but not saved by that
     * call.
     */
    public NewRecordController setActivityType(ActivityType activityType) {
        if (activityType != null) {
            this.activityType = activityType;
            if (saveWorkoutActivityTask == null) {
                saveWorkoutActivityTask = new MySaveWorkoutActivityTask(activityType);
                saveWorkoutActivityTask.execute();
            }
        }
        return this;
    }

    public NewRecordController setRouteRef(RouteRef routeRef) {
        this.routeRef = routeRef;
        return this;
    }

    /**
     * Both route views share LoadRouteClickListener. The cancel view also gets a touch listener
     * that handles lifts on its right-hand drawable; when that listener returns true, Android does
     * not deliver the click, so tapping the drawable clears the route instead of opening route
     * screens.
     */
    public NewRecordController setRouteView(LinearLayout selectRouteLayout) {
        this.selectRouteLayout = selectRouteLayout;
        this.selectRouteView = (TextView) selectRouteLayout.findViewById(R.id.loadRoute);
        this.cancelRouteView = (TextView) selectRouteLayout.findViewById(R.id.cancelLoadRoute);

        selectRouteView.setOnClickListener(new LoadRouteClickListener());
        cancelRouteView.setOnClickListener(new LoadRouteClickListener());
        cancelRouteView.setOnTouchListener(new CancelRouteTouchListener());

        return this;
    }

    public NewRecordController setPoiSettingsContent(View poiSettingsContent) {
        this.poiSettingsContent = poiSettingsContent;
        return this;
    }

    public NewRecordController setPoiOptionsContent(View poiOptionsContent) {
        this.poiOptionsContent = poiOptionsContent;
        return this;
    }

    public NewRecordController setPoiSettingsButton(ImageView poiSettingsButton) {
        this.poiSettingsButton = poiSettingsButton;
        return this;
    }

    public NewRecordController setPoiDropPinButton(ImageView poiDropPinButton, OnClickListener poiButtonClickListener) {
        this.poiDropPinButton = poiDropPinButton;
        this.poiDropPinButton.setOnClickListener(poiButtonClickListener);
        return this;
    }

    /**
     * While a save is running, further requests are dropped, including one with the opposite
     * value.
     */
    public NewRecordController savePoiSettings(boolean isEnabled) {
        if (savePoiSettingsTask == null) {
            savePoiSettingsTask = new MySavePoiSettingsTask(isEnabled);
            savePoiSettingsTask.execute();
        }
        return this;
    }

    public NewRecordController setClearRouteArgsListener(ClearRouteArgsListener clearRouteArgsListener) {
        this.clearRouteArgsListener = clearRouteArgsListener;
        return this;
    }

    public NewRecordController fetchGpsStatus() {
        updateGpsIcon(gpsStatusManager.getGpsStatus());
        return this;
    }

    /**
     * With no ref passed, the route id stored by userRouteManager is used, and with neither a ref
     * nor a stored id nothing happens. The fetch always rebuilds the ref with the "detailed" field
     * set from the id. Example: stored id 42 gives id "42" with field set "detailed".
     */
    public NewRecordController fetchRoute(RouteRef routeRef) {
        if (routeRef == null) {
            Long userRouteId = userRouteManager.getUserRouteId();
            if (userRouteId == null) {
                return this;
            }

            routeRef = RouteRef.getBuilder()
                    .setFieldSet("detailed")
                    .setId(Long.toString(userRouteId))
                    .build();
        }

        if (fetchRouteTask == null) {
            fetchRouteTask = new MyFetchRouteTask(
                    RouteRef.getBuilder(). setFieldSet("detailed").setId(routeRef.getId()).build());
            fetchRouteTask.execute();
        }

        return this;
    }

    public NewRecordController fetchWorkoutActivityType() {
        if (fetchWorkoutActivityTask == null) {
            fetchWorkoutActivityTask = new MyFetchWorkoutActivityTask();
            fetchWorkoutActivityTask.execute();
        }
        return this;
    }

    /**
     * Hides the toolbar while recording and shows it otherwise, then refreshes the map buttons and
     * reloads POI settings. That reload is how the POI panel follows a start, pause or resume.
     */
    public NewRecordController updateRecordingUiStates() {
        if (recordTimer.isRecordingWorkout()) {
            hideActionBar();
        } else {
            showActionBar();
        }

        updateMapButtons(recordStatsController.isShowingFullStats());
        fetchPoiSettings();
        return this;
    }

    public NewRecordController saveCameraData() {
        cameraManager.saveCameraData(photoUri);
        return this;
    }

    /**
     * Example: recording and not paused gives true; paused or not recording gives false.
     */
    public NewRecordController updateRecordingLocationsUpdates() {
        mapController.setRecordingLocationUpdates(recordTimer.isRecordingWorkout() && !recordTimer.isPaused());
        return this;
    }

    public NewRecordController addPoi(Poi poi) {
        mapController.addPoi(poi);
        return this;
    }

    public NewRecordController removePoi(Poi poi) {
        mapController.removePoi(poi);
        return this;
    }

    private boolean isShowingFullStatsView() {
        return recordStatsView.isExpanded();
    }

    private void checkNotReadyPendingSave() {
        if (checkNotReadyPendingSaveTask == null) {
            checkNotReadyPendingSaveTask = new MyCheckNotReadyPendingSaveTask();
            checkNotReadyPendingSaveTask.execute();
        }
    }

    private void fetchPoiSettings() {
        if (fetchPoiSettingsTask == null) {
            fetchPoiSettingsTask = new MyFetchPoiSettingsTask();
            fetchPoiSettingsTask.execute();
        }
    }

    /**
     * Runs at most one type request at a time, using the best known location. A call while one is
     * in flight is dropped, not queued.
     */
    private void fetchPoiTypes() {
        if (poiTypeRetriever == null) {
            poiTypeRetriever = poiTypeRetrieverProvider.get();
            poiTypeRetriever.getTypes(poiHelper.getApiTypes(), locationManager.getBestLocation(), new MyFetchPoiDataListener());
        }
    }

    /**
     * Camera icon: only while recording and paused. GPS icon: only for location-aware types while
     * not recording and the stats are collapsed. Route row: for location-aware types, hidden while
     * recording or with full stats. Example: location-aware, not recording, collapsed gives GPS
     * and route visible and camera gone.
     */
    private void updateMapButtons(boolean isShowingFullStats) {
        boolean isRecording = recordTimer.isRecordingWorkout();
        boolean isPaused = recordTimer.isPaused();
        cameraIcon.setVisibility(isRecording && isPaused ? View.VISIBLE : View.GONE);

        if (!isLocationAware) {
            gpsIcon.setVisibility(View.GONE);
            selectRouteLayout.setVisibility(View.GONE);
        } else {
            gpsIcon.setVisibility(!isRecording && !isShowingFullStats ? View.VISIBLE : View.GONE);
            selectRouteLayout.setVisibility(isRecording || isShowingFullStats ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Does nothing until setGpsIcon has run. A null event is replaced by the current status;
     * disabled or missing status shows the off image and clears the grade. With GPS enabled but
     * isGpsFix() false it shows bar00. Otherwise the grade is tested against GOOD, FAIR and POOR
     * in that order and the first match sets bar04, bar03 or bar02; any other or null grade gives
     * bar01.
     */
    private void updateGpsIcon(GpsStatusEvent event) {
        if (gpsIcon != null) {
            if (event == null) {
                event = gpsStatusManager.getGpsStatus();
            }

            if (event != null) {
                if (event.isGpsEnabled()) {
                    if (event.isGpsFix()) {
                        locationAccuracyGrade = event.getGrade();
                        if (locationAccuracyGrade != null && locationAccuracyGrade.isAtLeastAsAccurateAs(LocationAccuracyGrade.GOOD)) {
                            gpsIcon.setImageResource(R.drawable.gps_bar04);
                        } else if (locationAccuracyGrade != null && locationAccuracyGrade.isAtLeastAsAccurateAs(LocationAccuracyGrade.FAIR)) {
                            gpsIcon.setImageResource(R.drawable.gps_bar03);
                        } else if (locationAccuracyGrade != null && locationAccuracyGrade.isAtLeastAsAccurateAs(LocationAccuracyGrade.POOR)) {
                            gpsIcon.setImageResource(R.drawable.gps_bar02);
                        } else {
                            gpsIcon.setImageResource(R.drawable.gps_bar01);
                        }
                    } else {
                        gpsIcon.setImageResource(R.drawable.gps_bar00);
                    }
                } else {
                    gpsIcon.setImageResource(R.drawable.gps_bar_off);
                    locationAccuracyGrade = null;
                }
            } else {
                gpsIcon.setImageResource(R.drawable.gps_bar_off);
                locationAccuracyGrade = null;
            }
        }
    }

    /**
     * Acts only if the toolbar is visible or still has a measured height. It animates a collapse
     * using the theme's actionBarSize converted to pixels, and falls back to simply hiding the
     * toolbar if that attribute cannot be resolved.
     */
    private void hideActionBar() {
        Toolbar actionBar = ((HostActivity)context).getToolbar();
        if (actionBar.getVisibility() == View.VISIBLE || actionBar.getMeasuredHeight() > 0) {
            TypedValue tv = new TypedValue();
            if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
                int actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, context.getResources().getDisplayMetrics());
                new AnimationHelper(actionBarHeight).start(actionBar, AnimationHelper.Type.COLLAPSED);
            } else {
                ((HostActivity) context).setShowToolbar(false);
            }
        }
    }

    private void showActionBar() {
        ((HostActivity)context).setShowToolbar(true);
    }

    /**
     * Applies a loaded or saved type: location awareness, POI buttons, stats lock and header.
     * Stats are locked for types that are not location-aware, and the stored stat-state preference
     * is fetched only for location-aware ones. With no type it only logs.
     */
    private void initWorkoutActivityType() {
        if (activityType == null) {
            MmfLogger.info("unable to update all things related to activity type");
        } else {
            isLocationAware = activityType.isLocationAware();

            updatePoiButtons(poiSettings != null && poiSettings.isPoiEnabled());
            recordStatsController
                    .setActivityType(activityType)
                    .setLocked(!activityType.isLocationAware());

            recordHeaderController.setActivityType(activityType);

            if (isLocationAware) {
                recordStatsController.fetchStatStatePref();
            }

            updateMapButtons(recordStatsController.isShowingFullStats());
        }
    }

    /**
     * Forgets the stored route id and name, removes the route from the map and restores the "load
     * route" prompt. The listener is then told so the host can drop any route arguments it still
     * holds.
     */
    private void clearRoute() {
        userRouteManager.setUserRouteIdAndName(null, null);
        mapController.clearRoute();

        selectRouteView.setVisibility(View.VISIBLE);
        selectRouteView.setText(R.string.load_route);
        selectRouteView.setTextColor(context.getResources().getColor(R.color.tpSubTextLightGray));

        cancelRouteView.setVisibility(View.GONE);

        if (clearRouteArgsListener != null) {
            clearRouteArgsListener.onClear();
        }
    }

    /**
     * Restores the Uri of a photo being taken so saveCameraData can still find it after the
     * activity is recreated.
     */
    public NewRecordController onCreate(Bundle inState) {
        if (inState != null) {
            if (inState.containsKey(URI)) {
                photoUri = inState.getParcelable(URI);
            }
        }

        return this;
    }

    public NewRecordController onSaveInstanceState(Bundle outState) {
        if (photoUri != null) {
            outState.putParcelable(URI, photoUri);
        }

        return this;
    }

    public NewRecordController onResume() {
        if (recordPrepareHandler != null) {
            recordPrepareHandler.onResume();
        }

        return this;
    }

    public NewRecordController onPause() {
        if (recordPrepareHandler != null) {
            recordPrepareHandler.onPause();
        }

        return this;
    }

    /**
     * Without location awareness the panel is always hidden. Otherwise it shows only while
     * recording, paused and with stats collapsed. The button image and option row follow the
     * enabled flag, and a new click listener is attached on every call.
     */
    private void updatePoiButtons(boolean isPoiSettingsEnabled) {
        if (!isLocationAware) {
            poiSettingsContent.setVisibility(View.GONE);
        } else {
            poiSettingsContent.setVisibility(recordTimer.isRecordingWorkout() && recordTimer.isPaused() && !recordStatsController.isShowingFullStats() ? View.VISIBLE : View.GONE);
            poiSettingsButton.setImageResource(isPoiSettingsEnabled ? R.drawable.ic_poi_on : R.drawable.ic_poi_off);
            poiSettingsButton.setOnClickListener(new PoiSettingsClickListener());
            poiOptionsContent.setVisibility(!isPoiSettingsEnabled ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * With no stored route it opens the route list in PREWORKOUT mode; otherwise it opens the
     * details of the stored route id.
     */
    private class LoadRouteClickListener implements OnClickListener {
        @Override
        public void onClick(View v) {
            if (userRouteManager.getUserRouteId() == null) {
                ((HostActivity)context).show(RoutesFragment.class, RoutesFragment.createArgs(RoutesFragment.RouteMode.PREWORKOUT));
            } else {
                RouteRef route = RouteRef.getBuilder()
                        .setId(String.valueOf(userRouteManager.getUserRouteId()))
                        .build();
                ((HostActivity)context).show(RouteDetailsFragment.class, RouteDetailsFragment.createArgs(route, false));
            }
        }
    }

    /**
     * Maps the last grade to an analytics label: null gives "Off", GOOD to BAD give "bar4" to
     * "bar1", and any other value gives "bar0". The label field is overwritten on each click.
     */
    private class GpsIconClickListener implements OnClickListener {
        String analyticsLabel;
        @Override
        public void onClick(View v) {
            if (locationAccuracyGrade == null) {
                analyticsLabel = "Off";
            } else {
                switch (locationAccuracyGrade) {
                    case GOOD:
                        analyticsLabel = "bar4";
                        break;
                    case FAIR:
                        analyticsLabel = "bar3";
                        break;
                    case POOR:
                        analyticsLabel = "bar2";
                        break;
                    case BAD:
                        analyticsLabel = "bar1";
                        break;
                    default:
                        analyticsLabel = "bar0";
                        break;
                }
            }
            analyticsManager.trackGenericEvent(AnalyticsManager.EventCategory.RECORD_WORKOUT, "GPS", analyticsLabel, "Record_Workout");
        }
    }

    private class CancelRouteTouchListener implements OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            boolean handled = false;

            if (event.getAction() == MotionEvent.ACTION_UP) {
                // Index 2 of getCompoundDrawables() is the right-hand drawable. Example: width
                // 500, total right padding 60, drawable 40 gives a hit zone of x 400 to 500.
                // event.getX() and getWidth() are both relative to the view itself.
                if (cancelRouteView.getCompoundDrawables()[2] != null) {
                    // check whether the touch landed on the right-hand "x" drawable
                    float touchX = event.getX();
                    int right = cancelRouteView.getWidth();
                    int paddingRight = cancelRouteView.getTotalPaddingRight();
                    int drawableRight = cancelRouteView.getCompoundDrawables()[2].getBounds().width();
                    int left = cancelRouteView.getWidth() - paddingRight - drawableRight;

                    if (touchX >= left && touchX <= right) {
                        clearRoute();
                        handled = true;
                        analyticsManager.trackGenericEvent(AnalyticsManager.EventCategory.RECORD_WORKOUT, "Route Cancel", null, "Record_Workout");
                    }
                }
            }

            // Returning true on an ACTION_UP over the drawable consumes it, so the click listener
            // does not also open the route screens.
            return handled;
        }
    }

    /**
     * Keeps the Uri returned by openCamera, which saveCameraData and onSaveInstanceState use
     * later.
     */
    private class CameraIconClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            photoUri = cameraManager.openCamera();
            analyticsManager.trackGenericEvent(AnalyticsManager.EventCategory.RECORD_WORKOUT, "Camera", null, "Record_Workout");
        }
    }

    private class UaSyncMenuItemClickListener implements MenuItem.OnMenuItemClickListener {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            ((HostActivity)context).show(ConnectionFragment.class, ConnectionFragment.createArgs());
            analyticsManager.trackGenericEvent(AnalyticsManager.EventCategory.RECORD_WORKOUT, "UA Sync", null, "Record_Workout");
            return true;
        }
    }

    /**
     * navigateToRecordFinished calls exactly one of these: the callback-URL method when a URL is
     * set, otherwise the for-result method when that flag is set, otherwise onFinish.
     */
    public interface OnRecordFinishListener {
        public void onFinish();
        public void onExternalCallbackUrl(String name, String url);
        public void onExternalForResult(String name);
    }

    /**
     * Toggles the current stored value. When enabling, it starts loading POI types at once,
     * alongside the save rather than after it.
     */
    private class PoiSettingsClickListener implements OnClickListener {
        @Override
        public void onClick(View v) {
            boolean isEnabled = !poiSettings.isPoiEnabled();
            savePoiSettings(isEnabled);
            analyticsManager.trackGenericEvent(AnalyticsManager.EventCategory.RECORD_WORKOUT, "POI Settings", null, "Record_Workout");

            if (isEnabled) {
                fetchPoiTypes();
            }
        }
    }

    /**
     * Loads the full route off the main thread. On a UaException the result is null and nothing on
     * screen changes.
     */
    private class MyFetchRouteTask extends ExecutorTask<Void, Void, Route> {
        private final RouteRef routeRef;

        private MyFetchRouteTask(RouteRef routeRef) {
            this.routeRef = routeRef;
        }

        @Override
        protected Route onExecute(Void... voids) {
            Route retVal;

            try {
                retVal = routeManager.fetchRoute(routeRef);
            } catch (UaException e) {
                MmfLogger.error("unable to fetch route!", e);
                retVal = null;
            }

            return retVal;
        }

        /**
         * Turns every route point into a Location for the map. The route-name view is updated only
         * if setRouteView was called. The id is stored as a long so later fetchRoute(null) calls
         * and LoadRouteClickListener reuse this route.
         */
        @Override
        protected void onPostExecute(Route route) {
            if (route != null) {
                List<Location> locationList = new ArrayList<>();
                for (int i = 0, total = route.getTotalPoints(); i < total; i++) {
                    Location location = toLocation(route.getPointAt(i));
                    locationList.add(location);
                }

                mapController.setRoute(locationList);

                if (selectRouteView != null) {
                    selectRouteView.setVisibility(View.GONE);
                    cancelRouteView.setText(route.getName());
                    cancelRouteView.setTextColor(context.getResources().getColor(R.color.tpTopBlue));
                    cancelRouteView.setVisibility(View.VISIBLE);
                }

                userRouteManager.setUserRouteIdAndName(Long.parseLong(route.getRef().getId()), route.getName());
            }
        }

        @Override
        protected void onFinally() {
            fetchRouteTask = null;
        }

        /**
         * Coordinates missing from the point leave the Location's default of 0.
         */
        private Location toLocation(Point point) {
            Location location = new Location("");

            if (point.getLongitude() != null) {
                location.setLongitude(point.getLongitude());
            }

            if (point.getLatitude() != null) {
                location.setLatitude(point.getLatitude());
            }

            if (point.getElevation() != null) {
                location.setAltitude(point.getElevation());
            }

            return location;
        }
    }

    /**
     * Both outcomes clear poiTypeRetriever, so the next fetchPoiTypes call can start a new
     * request. An error leaves the map's current POIs unchanged.
     */
    private class MyFetchPoiDataListener implements PoiTypeRetriever.PoiTypeCallback {

        @Override
        public void onDataReceived(List<Poi> poiList) {
            mapController.setPois(poiList, new MyPoiPluginCallback());
            onFinally();
        }

        @Override
        public void onDataError(int errorCode) {
            onFinally();
        }

        private void onFinally() {
            poiTypeRetriever = null;
        }
    }

    /**
     * When the map plugin asks for POIs it goes through fetchPoiTypes, which drops the request if
     * one is already in flight.
     */
    private class MyPoiPluginCallback implements PoiPlugin.PoiPluginCallback {

        @Override
        public void onFetchPois() {
            fetchPoiTypes();
        }

        @Override
        public void onMarkerClicked(Poi poi) {
            PoiType poiType = poiHelper.convertPoiToType(poi);

            // Markers whose type is SUBARU open no dialog; every other type opens the flag dialog
            // with its display name.
            if (poiType != PoiType.SUBARU) {
                PoiFlagDialog poiFlagDialog = new PoiFlagDialog();
                poiFlagDialog.setPoi(poi, poiType.getName(context));
                poiFlagDialog.setOnPoiFlagClickListener(new MyPoiFlagClickListener());
                poiFlagDialog.show(((HostActivity) context).getSupportFragmentManager(), "PoiFlagDialog");
            }
        }
    }

    private class MyPoiFlagClickListener implements PoiFlagDialog.OnPoiFlagClickListener {

        /**
         * Only one delete or flag request runs at a time. Both kinds use MyPoiDeleteListener, so a
         * successful flag also removes the marker from the map.
         */
        @Override
        public void onClick(PoiFlagDialog.DialogType type, Poi poi) {
            if (poiRetriever == null) {
                poiRetriever = poiRetrieverProvider.get();

                if (type == PoiFlagDialog.DialogType.DELETE) {
                    poiRetriever.delete(poi, new MyPoiDeleteListener(poi));
                } else {
                    poiRetriever.flag(poi, new MyPoiDeleteListener(poi));
                }
            }
        }

        @Override
        public void onCancel() {
            // do nothing
        }
    }

    private class MyPoiDeleteListener implements PoiRetriever.BasePoiRetrieverCallback {
        final Poi poi;

        private MyPoiDeleteListener(Poi poi) {
            this.poi = poi;
        }

        @Override
        public void onDataReceived(List<Poi> poiList) {
            onFinished();
        }

        /**
         * On error the marker stays on the map; only the in-flight retriever is released.
         */
        @Override
        public void onDataError(int errorCode) {
            onFinally();
        }

        public void onFinished() {
            mapController.removePoi(poi);
            onFinally();
        }

        private void onFinally() {
            poiRetriever = null;
        }
    }

    /**
     * Applies the stored screen-on preference by adding or clearing FLAG_KEEP_SCREEN_ON on the
     * host window.
     */
    private class MyFetchRecordSettingsTask extends ExecutorTask<Void, Void, RecordSettings> {

        @Override
        protected RecordSettings onExecute(Void... params) {
            return recordSettingsDao.getRecordSettings();
        }

        @Override
        protected void onPostExecute(RecordSettings recordSettings) {
            if (recordSettings.isScreenOn()) {
                ((HostActivity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            } else {
                ((HostActivity) context).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
        }

        @Override
        protected void onFinally() {
            fetchRecordSettingsTask = null;
        }
    }

    private class MySavePoiSettingsTask extends ExecutorTask<Void, Void, Void> {
        final boolean isEnabled;
        private PoiSettings savedSettings;

        public MySavePoiSettingsTask(boolean isEnabled) {
            this.isEnabled = isEnabled;
        }

        @Override
        protected Void onExecute(Void... params) {
            // Loads the settings on the worker thread and writes the toggle through to storage;
            // the shared field is updated on the main thread afterwards.
            PoiSettings settings = poiSettingsDao.getPoiSettings();
            settings.setIsPoiEnabled(isEnabled);
            poiSettingsDao.save(settings);
            savedSettings = settings;

            return null;
        }

        /**
         * Publishes the settings read in onExecute into the shared field, then updates the map and
         * buttons from them.
         */
        @Override
        protected void onPostExecute(Void aVoid) {
            poiSettings = savedSettings;
            boolean isEnabled = poiSettings.isPoiEnabled();
            mapController.setPoiSettingsEnabled(isEnabled);
            updatePoiButtons(isEnabled);
        }

        /**
         * Increasing the count invalidates every fetch task created before this point, because its
         * captured count no longer matches.
         */
        @Override
        protected void onFinally() {
            savePoiSettingsTask = null;
            poiSettingsSaveCount++;
        }
    }

    /**
     * saveCount is taken when the task is constructed, before any work runs.
     */
    private class MyFetchPoiSettingsTask extends ExecutorTask<Void, Void, PoiSettings> {
        private final int saveCount = poiSettingsSaveCount;

        @Override
        protected PoiSettings onExecute(Void... params) {
            return poiSettingsDao.getPoiSettings();
        }

        @Override
        protected void onPostExecute(PoiSettings poiSettings) {
            // Drops results that may be stale. Example: the task is created with count 2 and a
            // save finishes, making it 3, so this read is ignored. A save still running also
            // causes the read to be ignored, since that save will publish its own value.
            if (saveCount != poiSettingsSaveCount || savePoiSettingsTask != null) {
                return;
            }
            NewRecordController.this.poiSettings = poiSettings;
            boolean isEnabled = poiSettings.isPoiEnabled();
            mapController.setPoiSettingsEnabled(isEnabled);
            updatePoiButtons(isEnabled);

            if (isEnabled) {
                fetchPoiTypes();
            }
        }

        @Override
        protected void onFinally() {
            fetchPoiSettingsTask = null;
        }
    }

    /**
     * When no type is stored it asks the helper to ensure a location-aware selection, but still
     * returns null for this run. onPostExecute then stores null and initWorkoutActivityType only
     * logs.
     */
    private class MyFetchWorkoutActivityTask extends ExecutorTask<Void, Void, ActivityType> {

        @Override
        protected ActivityType onExecute(Void... voids) {
            ActivityType activityType = activityTypeManagerHelper.getSelectedRecordActivityType();
            if (activityType == null) {
                activityTypeManagerHelper.ensureSelectedRecordActivityIsLocationAware();
            }
            return activityType;
        }

        @Override
        protected void onPostExecute(ActivityType activityType) {
            NewRecordController.this.activityType = activityType;
            initWorkoutActivityType();
        }

        @Override
        protected void onFinally() {
            fetchWorkoutActivityTask = null;
        }
    }

    /**
     * Writes the chosen type to storage and returns it unchanged.
     */
    private class MySaveWorkoutActivityTask extends ExecutorTask<Void, Void, ActivityType> {
        final ActivityType activityType;

        public MySaveWorkoutActivityTask(ActivityType activityType) {
            this.activityType = activityType;
        }

        @Override
        protected ActivityType onExecute(Void... voids) {
            activityTypeManagerHelper.setSelectedRecordActivityType(activityType);
            return activityType;
        }

        /**
         * Applies the saved type's UI; onFinally clears saveWorkoutActivityTask so later
         * setActivityType() calls are persisted.
         */
        @Override
        protected void onPostExecute(ActivityType activityType) {
            initWorkoutActivityType();
        }

        @Override
        protected void onFinally() {
            saveWorkoutActivityTask = null;
        }
    }

    /**
     * The route is always cleared when recording stops. Navigation happens only when the count is
     * non-null and non-zero. Example: count 0 only clears the route; count 2 also goes to the
     * finish path.
     */
    private class MyCheckNotReadyPendingSaveTask extends ExecutorTask<Void, Void, Long> {

        @Override
        protected Long onExecute(Void... voids) {
            return pendingWorkoutManager.getNotReadyPendingWorkoutCount();
        }

        @Override
        protected void onPostExecute(Long notReadyCount) {
            clearRoute();

            if (notReadyCount != null && notReadyCount != 0) {
                navigateToRecordFinished();
            }
        }

        @Override
        protected void onFinally() {
            checkNotReadyPendingSaveTask = null;
        }

        /**
         * Without a listener it only logs. A callback URL takes precedence over the for-result
         * flag, and both pass externalName, which may be null.
         */
        private void navigateToRecordFinished() {
            if (onRecordFinishListener == null) {
                MmfLogger.debug("NewRecordController unable to navigate to RecordFinishFragment. must set OnRecordFinishListener");
            } else if (externalCallbackUrl != null) {
                onRecordFinishListener.onExternalCallbackUrl(externalName, externalCallbackUrl);
            } else if (isExternalActivityForResult) {
                onRecordFinishListener.onExternalForResult(externalName);
            } else {
                onRecordFinishListener.onFinish();
            }
        }
    }

    /**
     * Returns false when the what's-new string is empty. If no version is stored, the result
     * equals overrideWhatNewDialog. If the stored version differs from the app's, the result is
     * true. In both cases the current version is written. A stored version equal to the helper's
     * item version forces false. Example: stored A, app B, helper A gives false, yet B is still
     * written.
     */
    private class MyCheckWhatsNewTask extends ExecutorTask<Void, Void, Boolean> {

        @Override
        protected Boolean onExecute(Void... voids) {
            boolean whatsNewFeatureExists = !TextUtils.isEmpty(context.getString(R.string.whats_new)); // just need to make sure there is text here to start with
            if (whatsNewFeatureExists) {
                SharedPreferences pref = context.getSharedPreferences(WHATS_NEW_PREF_NAME, Context.MODE_PRIVATE);
                String versionSeen = pref.getString(WHATS_NEW_VERSION_SEEN_PREF, null);
                boolean shouldUpdatePref = false;
                boolean showWhatsNew = false;

                if (versionSeen == null && (whatsNewFeatureExists || overrideWhatNewDialog)) {
                    showWhatsNew = overrideWhatNewDialog;
                    shouldUpdatePref = true;
                } else if (!appConfig.getVersionName().equals(versionSeen) && (whatsNewFeatureExists || overrideWhatNewDialog)) {
                    showWhatsNew = true;
                    shouldUpdatePref = true;
                }

                if (shouldUpdatePref) {
                    //now update the pref and add the current version name so the popup won't pop up again
                    SharedPreferences.Editor editor = context.getSharedPreferences(WHATS_NEW_PREF_NAME, Context.MODE_PRIVATE).edit();
                    editor.putString(WHATS_NEW_VERSION_SEEN_PREF, appConfig.getVersionName());
                    editor.apply();
                }

                if(versionSeen != null && versionSeen.equals(whatsNewHelper.getWhatsNewItems().getVersion())){
                    showWhatsNew = false;
                }

                return showWhatsNew;
            }
            return false;
        }

        /**
         * Location permissions are checked only when nothing is shown. With the override set, the
         * intro carousel opens as a screen instead of the dialog.
         */
        @Override
        protected void onPostExecute(Boolean showWhatsNew) {
            if (!showWhatsNew) {
                checkLocationPermissions();
            } else if (overrideWhatNewDialog) {
                ((HostActivity) context).show(RecordIntroCarouselFragment.class, RecordIntroCarouselFragment.createArgs());
            } else {
                //show whats new dialog
                WhatsNewDialog whatsNewDialog = WhatsNewDialog.newInstance();
                FragmentTransaction ft = ((HostActivity) context).getSupportFragmentManager().beginTransaction();
                ft.add(whatsNewDialog, "whatsNewDialog");
                ft.commitAllowingStateLoss();
            }
        }

        @Override
        protected void onFinally() {
            checkWhatsNewTask = null;
        }
    }

    private class MyCheckTrainingPlansTask extends ExecutorTask<Void, Void, Void> {

        /**
         * Asks the training-plan manager to run its check only when no workout is recording at
         * that moment.
         */
        @Override
        protected Void onExecute(Void... voids) {
            if(!recordTimer.isRecordingWorkout()) {
                trainingPlanManager.onRecordCheck();
            }
            return null;
        }

        @Override
        protected void onFinally() {
            checkTrainingPlansTask = null;
        }
    }

    /**
     * Requests location permissions from the host activity only when they are not all granted
     * already; the result comes back as a RequestPermissionsEvent.
     */
    private void checkLocationPermissions(){
        if (!permissionsManager.areLocationPermissionsGranted()) {
            permissionsManager.requestLocationPermissions(((HostActivity) context));
        }
    }
}
