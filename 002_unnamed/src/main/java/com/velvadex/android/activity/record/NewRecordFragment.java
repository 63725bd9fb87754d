/*
 * Drives the workout-recording screen: it inflates the layout, hands its views to a group of
 * injected controllers, and forwards Android lifecycle events to them. The static createArgs
 * overloads build the arguments Bundle that onCreateViewSafe and onResumeSafe later read back.
 * Those values configure NewRecordController with an activity type, a route, or external-caller
 * details. Child screens for settings, pin dropping and finishing are opened through the host
 * activity with request codes, and onActivityResultSafe routes their results back. Map state is
 * saved in a nested Bundle and restored the next time the view is created.
 */
package com.velvadex.android.activity.record;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.velvadex.android.R;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.checker.FeatureChecker;
import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.common.RecordTimer;
import com.velvadex.android.config.BaseFragment;
import com.velvadex.android.dal.poi.Poi;
import com.velvadex.android.map.MapController;
import com.velvadex.android.map.view.MapView;
import com.velvadex.android.notification.inbox.NotificationInboxManager;
import com.velvadex.android.record.CameraManager;
import com.velvadex.android.record.DropPinFragment;
import com.velvadex.android.record.GpsStatusController;
import com.velvadex.android.record.NewRecordController;
import com.velvadex.android.record.NewRecordSettingsFragment;
import com.velvadex.android.record.RecordButtonsController;
import com.velvadex.android.record.RecordHeaderController;
import com.velvadex.android.stats.record.RecordStatsController;
import com.velvadex.android.stats.record.RecordStatsView;
import com.velvadex.android.ui.widget.TextView;
import com.ua.zenvenix.activitytype.ActivityType;
import com.ua.zenvenix.route.RouteRef;

import javax.inject.Inject;

public class NewRecordFragment extends BaseFragment {

    private static final String TAG = "NewRecordFragment";

    /**
     * Key under which the map's own state Bundle is nested inside the fragment's saved state.
     */
    private static final String KEY_MAP_STATE = "mapStateKey";
    /**
     * Argument keys written by the createArgs overloads. A key that an overload does not write
     * reads back as null, or as false for the boolean, when onCreateViewSafe passes it to the
     * controller.
     */
    private static final String EXTRA_ACTIVITY_TYPE = "activityType";
    private static final String EXTRA_ROUTE_REF = "routeRef";
    private static final String EXTRA_EXTERNAL_NAME = "externalName";
    private static final String EXTRA_EXTERNAL_ACTIVITY_RESULT = "externalActivityResult";
    private static final String EXTRA_EXTERNAL_CALLBACK_URL = "externalCallbackUrl";
    /**
     * Request codes passed to getHostActivity().show and matched in onActivityResultSafe to tell
     * the child screens' results apart.
     */
    private static final int REQUEST_DROP_PIN = 4097;
    private static final int REQUEST_RECORD_SETTINGS = 4098;
    private static final int RECORD_FINISH_HOLD_TO_FINISH_REQUEST_CODE = 64261;

    /**
     * These are filled by the inject adapter, which assigns each package-private field directly.
     * The lifecycle methods below dereference them without null checks.
     */
    @Inject
    NewRecordController recordController;

    @Inject
    RecordStatsController recordStatsController;

    @Inject
    RecordButtonsController recordButtonsController;

    @Inject
    RecordTimer recordTimer;

    // managers
    @Inject
    FeatureChecker featureChecker;

    @Inject
    AnalyticsManager analyticsManager;

    @Inject
    GpsStatusController gpsStatusController;

    @Inject
    CameraManager cameraManager;

    @Inject
    RecordHeaderController recordHeaderController;

    @Inject
    MapController mapController;

    @Inject
    NotificationInboxManager notificationInboxManager;

    /**
     * Returns empty arguments, so onCreateViewSafe sees no activity type, no route and no external
     * caller.
     */
    public static Bundle createArgs() {
        Bundle args = new Bundle();
        return args;
    }

    /**
     * Either value may be null. A null is stored under its key and reads back as null.
     */
    public static Bundle createArgs(ActivityType activityType, RouteRef routeRef) {
        Bundle args = new Bundle();
        args.putParcelable(EXTRA_ACTIVITY_TYPE, activityType);
        args.putParcelable(EXTRA_ROUTE_REF, routeRef);
        return args;
    }

    public static Bundle createArgs(RouteRef routeRef) {
        Bundle args = new Bundle();
        args.putParcelable(EXTRA_ROUTE_REF, routeRef);
        return args;
    }

    /**
     * The boolean is later handed to setExternalActivityForResult. The callback URL key is left
     * unset and reads as null.
     */
    public static Bundle createArgs(String externalName, boolean externalActivityResult) {
        Bundle args = new Bundle();
        args.putString(EXTRA_EXTERNAL_NAME, externalName);
        args.putBoolean(EXTRA_EXTERNAL_ACTIVITY_RESULT, externalActivityResult);
        return args;
    }

    /**
     * Pairs the external name with a callback URL. The for-result flag is left unset and reads
     * back as false.
     */
    public static Bundle createArgs(String externalName, String externalCallbackUrl) {
        Bundle args = new Bundle();
        args.putString(EXTRA_EXTERNAL_NAME, externalName);
        args.putString(EXTRA_EXTERNAL_CALLBACK_URL, externalCallbackUrl);
        return args;
    }

    /**
     * Setting an empty Bundle here means getArguments() is non-null even when the fragment is
     * created without createArgs. The reads in onCreateViewSafe and onResumeSafe rely on that.
     */
    public NewRecordFragment() {
        setArguments(new Bundle());
    }

    @Override
    public String getAnalyticsKey() {
        // The same string is handed to recordController.setAds on resume and used as the label of
        // the drop-pin analytics event.
        return "Record_Workout";
    }

    @Override
    public View onCreateViewSafe(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_record, container, false);

        getHostActivity().setContentTitle(null);
        setHasOptionsMenu(true);

        // restore saved map state
        Bundle mapState = null;
        // On a first creation there is no saved state, so mapState stays null and is passed as
        // null to the map controller.
        if (savedInstanceState != null) {
            mapState = savedInstanceState.getParcelable(KEY_MAP_STATE);
        }

        // create map view
        mapController
                .setMapView((MapView) view.findViewById(R.id.map_view))
                .onCreate(mapState);

        // create record view item
        recordStatsController
                .setRecordEquippedBanner(view.findViewById(R.id.record_equipped_banner))
                .setFullStatBackground(
                        view.findViewById(R.id.full_background),
                        view.findViewById(R.id.top_background)
                )
                .setCollapseButton(
                        view.findViewById(R.id.collapse_button)
                );

        recordButtonsController
                .setRecordActionButton((Button) view.findViewById(R.id.recordActionButton))
                .setHoldToFinishButton((Button) view.findViewById(R.id.holdToFinishButton))
                .setHoldToFinishLayout((RelativeLayout) view.findViewById(R.id.holdToFinishLayout));

        recordHeaderController
                .setView(view.findViewById(R.id.header_layout))
                .setHeaderTitle((TextView) view.findViewById(R.id.header_title))
                .setSettingIcon((ImageView) view.findViewById(R.id.setting_icon))
                .setHeaderClickListener(new HeaderClickListener());

        // The record controller is wired last because it receives the map, stats and header
        // controllers configured above. The external flags and parcelables come from the arguments
        // Bundle and may be false or null.
        recordController
                .setMapController(mapController)
                .setRecordStatsController(recordStatsController)
                .setRecordHeaderController(recordHeaderController)
                .initHandlers()
                .setOnRecordFinishListener(new MyOnRecordFinishListener())
                .setExternalActivityForResult(getArguments().getBoolean(EXTRA_EXTERNAL_ACTIVITY_RESULT))
                .setExternalName(getArguments().getString(EXTRA_EXTERNAL_NAME))
                .setExternalCallbackUrl(getArguments().getString(EXTRA_EXTERNAL_CALLBACK_URL))
                .setCameraIcon((ImageView) view.findViewById(R.id.cameraIcon))
                .setGpsIcon((ImageView) view.findViewById(R.id.gpsIcon))
                .setRouteView((LinearLayout) view.findViewById(R.id.routeLayout))
                .setStatView((RecordStatsView) view.findViewById(R.id.stats_view))
                .setFullStatHoldToFinishBlurBackground(view.findViewById(R.id.full_stats_hold_to_finish_blur))
                .setTopButtonsRowLayout(view.findViewById(R.id.top_button_row))
                .setSensorsView((LinearLayout) view.findViewById(R.id.sensors))
                .setPoiSettingsContent(view.findViewById(R.id.poi_settings_content))
                .setPoiOptionsContent(view.findViewById(R.id.poi_options))
                .setPoiSettingsButton((ImageView) view.findViewById(R.id.poi_settings))
                .setPoiDropPinButton((ImageView) view.findViewById(R.id.poi_drop_pin),
                        new PoiDropPinClickListener())
                .setActivityType((ActivityType) getArguments().getParcelable(EXTRA_ACTIVITY_TYPE))
                .setRouteRef((RouteRef) getArguments().getParcelable(EXTRA_ROUTE_REF))
                .setClearRouteArgsListener(new MyClearRouteArgsListener())
                .onCreate(savedInstanceState);
        return view;
    }

    /**
     * Removes the route from the arguments, so later onResumeSafe calls pass a null RouteRef to
     * fetchRoute. The null check covers arguments that were replaced with null.
     */
    private class MyClearRouteArgsListener implements ClearRouteArgsListener {

        @Override
        public void onClear() {
            if (getArguments() != null) {
                getArguments().remove(EXTRA_ROUTE_REF);
            }
        }
    }

    @Override
    public void onActivityResultSafe(int requestCode, int resultCode, Intent data) {
        // Dispatches by request code. For the camera and drop-pin cases, any result code other
        // than RESULT_OK is ignored.
        switch (requestCode) {
            // camera result
            case 2: {
                if (resultCode == Activity.RESULT_OK) {
                    recordController.saveCameraData();
                }
                break;
            }
            case REQUEST_DROP_PIN: {
                if (resultCode == Activity.RESULT_OK) {
                    // The POI comes back in the result Intent under the argsPoi extra.
                    Poi poi = (Poi) data.getSerializableExtra("argsPoi");
                    recordController.addPoi(poi);
                }
                break;
            }
            // Reached only through onExternalForResult below, which opens the finish screen with
            // this fragment as its target. The finish screen's result code and data are forwarded
            // unchanged before this screen closes.
            case RECORD_FINISH_HOLD_TO_FINISH_REQUEST_CODE: {
                // pass back the activity result
                setResult(resultCode, data);
                finish();
                break;
            }
            case REQUEST_RECORD_SETTINGS: {
                // This runs whatever the result code is. Execution then falls into default, which
                // only breaks.
                recordController.fetchWorkoutActivityType();
            }
            default: {
                break;
            }
        }
    }

    /**
     * Chooses how the finish screen is opened. Only the for-result path registers this fragment as
     * the target with a request code, and that is what routes its result into
     * onActivityResultSafe.
     */
    private class MyOnRecordFinishListener implements NewRecordController.OnRecordFinishListener {

        @Override
        public void onFinish() {
            getHostActivity().show(RecordFinishFragment.class, RecordFinishFragment.createArgs());
        }

        @Override
        public void onExternalForResult(String externalName) {
            getHostActivity().show(RecordFinishFragment.class,
                    RecordFinishFragment.createArgs(externalName, true),
                    NewRecordFragment.this,
                    RECORD_FINISH_HOLD_TO_FINISH_REQUEST_CODE);
        }

        @Override
        public void onExternalCallbackUrl(String externalName, String externalCallbackUrl) {
            getHostActivity().show(RecordFinishFragment.class,
                    RecordFinishFragment.createArgs(externalName, externalCallbackUrl));
        }
    }

    /**
     * For example, recording and not paused returns early. Recording but paused, or not recording
     * at all, opens settings, whose return is handled under REQUEST_RECORD_SETTINGS.
     */
    private class HeaderClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Disallow the settings click if the user is recording
            if (recordTimer.isRecordingWorkout() && !recordTimer.isPaused()) {
                MmfLogger.debug(TAG + " bailing out header click listener.  user is recording workout");
                return;
            }

            getHostActivity().show(NewRecordSettingsFragment.class,
                                   NewRecordSettingsFragment.createArgs(),
                                   NewRecordFragment.this,
                                   REQUEST_RECORD_SETTINGS);
        }
    }

    private class PoiDropPinClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            // No arguments are passed to the drop-pin screen. Its result comes back under
            // REQUEST_DROP_PIN.
            getHostActivity().show(DropPinFragment.class, null, NewRecordFragment.this, REQUEST_DROP_PIN);

            analyticsManager.trackGenericEvent(AnalyticsManager.EventCategory.RECORD_WORKOUT,
                                               "Drop Pin",
                                               null,
                                               "Record_Workout");
        }
    }

    @Override
    protected boolean showNotificationsMenuIcon() {
        return true;
    }

    @Override
    public void onCreateOptionsMenuSafe(Menu menu, MenuInflater inflater) {
        // The sync item is handed to the controller right after inflation. Menu.findItem returns
        // null if record_workout_menu lacks that id.
        inflater.inflate(R.menu.record_workout_menu, menu);
        recordController.setSyncMenuItem(menu.findItem(R.id.sync));
        Log.d(TAG, "onCreateOptionsMenuSafe() called with: menu = [" + menu + "], inflater = [" + inflater + "]");
    }

    @Override
    public void onStartSafe() {
        // Registers the same six controllers that onStopSafe unregisters, so registration stays
        // paired with the started state.
        mapController.register();
        recordHeaderController.register();
        recordButtonsController.register();
        recordStatsController.register();
        gpsStatusController.register();
        recordController.register();
    }

    @Override
    public void onStopSafe() {
        // The map, buttons and record controllers are reset before unregistering. The header,
        // stats and GPS controllers are only unregistered.
        mapController.reset().unregister();
        recordHeaderController.unregister();
        recordButtonsController.reset().unregister();
        recordStatsController.unregister();
        gpsStatusController.unregister();
        recordController.reset().unregister();
    }

    @Override
    public void onResumeSafe() {
        // The find-me button is shown only while the full stats panel is not. The route argument
        // is read fresh on each resume, so it becomes null once MyClearRouteArgsListener has
        // removed it.
        mapController.setFindMeButtonVisibility(!recordStatsController.isShowingFullStats()).onResume();
        recordButtonsController.updateRecordingUiStates();
        recordStatsController.onResume();
        recordController
                .updateRecordingUiStates()
                .updateRecordingLocationsUpdates()
                .fetchRoute((RouteRef) getArguments().getParcelable(EXTRA_ROUTE_REF))
                .setAds(getAnalyticsKey())
                .onResume();
    }

    @Override
    public void onPauseSafe() {
        // Only the map and record controllers are paused here.
        mapController.onPause();
        recordController.onPause();
    }

    @Override
    public void onLowMemorySafe() {
        // Only the map controller is notified of low memory.
        mapController.onLowMemory();
    }

    @Override
    public void onDestroySafe() {
        // Only the map controller receives the destroy event.
        mapController.onDestroy();
    }

    @Override
    public void onSaveInstanceStateSafe(Bundle outState) {
        // The map writes into its own Bundle, which is then nested under KEY_MAP_STATE and read
        // back in onCreateViewSafe. The record controller writes straight into outState, so its
        // keys share that Bundle with KEY_MAP_STATE.
        Bundle mapState = new Bundle();
        mapController.onSaveInstanceState(mapState);
        recordController.onSaveInstanceState(outState);
        outState.putParcelable(KEY_MAP_STATE, mapState);
    }

}
