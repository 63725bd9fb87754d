/*
 * Shows and edits the settings chosen before a workout is recorded: activity type, route, gear,
 * voice coaching and live tracking. All chosen values live in one Model, which is filled in three
 * ways. Background ExecutorTasks load it from the settings DAOs, child screens opened with request
 * codes return new values through onActivityResultSafe, and bus events bring device changes; each
 * path finishes in updateView, which maps the Model onto the views. The parent fragment must
 * implement BinderProvider, and the Binder it returns supplies a preselected route and is told
 * about new activity types and routes. Bus subscriptions are active only between onResumeSafe and
 * onPauseSafe.
 */
package com.velvadex.android.activity.record;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velvadex.android.R;
import com.velvadex.android.activity.activitytype.ActivityTypesFragment;
import com.velvadex.android.activity.coaching.CoachingSetupFragment;
import com.velvadex.android.activity.components.MvpButtonOverlay;
import com.velvadex.android.activity.dialog.PremiumUpgradeDialog;
import com.velvadex.android.activity.route.RouteDetailsFragment;
import com.velvadex.android.activity.route.RoutesFragment;
import com.velvadex.android.api.data.RouteInfo;
import com.velvadex.android.common.ImageCache;
import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.config.BaseFragment;
import com.velvadex.android.dal.ExecutorTask;
import com.velvadex.android.dal.settings.gear.GearSettings;
import com.velvadex.android.dal.settings.gear.GearSettingsDao;
import com.velvadex.android.dal.settings.voice.VoiceSettings;
import com.velvadex.android.dal.settings.voice.VoiceSettingsDao;
import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper;
import com.velvadex.android.device.DeviceManagerWrapper;
import com.velvadex.android.event.EventBus;
import com.velvadex.android.event.type.DeviceStateConnectionChangedEvent;
import com.velvadex.android.gear.UserGearFragment;
import com.velvadex.android.sensor.events.AtlasDeviceFoundEvent;
import com.velvadex.android.sensor.events.LiveTrackingEvent;
import com.velvadex.android.storage.UserInfo;
import com.squareup.otto.Subscribe;
import com.ua.dalnelia.Device;
import com.ua.zenvenix.FetchCallback;
import com.ua.zenvenix.UaException;
import com.ua.zenvenix.activitytype.ActivityType;
import com.ua.zenvenix.premium.user.UserManager;
import com.ua.zenvenix.route.Route;
import com.ua.zenvenix.route.RouteManager;
import com.ua.zenvenix.route.RouteRef;

import java.io.IOException;
import java.io.Serializable;
import java.util.concurrent.ExecutionException;

import javax.inject.Inject;
import javax.inject.Provider;

@SuppressWarnings("JavaDoc")
public class RecordSettingsFragment extends BaseFragment {
    /**
     * Request codes passed to getHostActivity().show and matched in onActivityResultSafe; each
     * child screen needs its own value so that its result reaches the right branch.
     */
    private static final int REQUEST_WORKOUT_ACTIVITY = 2;
    private static final int REQUEST_ROUTES = 3;
    private static final int REQUEST_COACHING = 4;
    private static final int REQUEST_GEAR = 5;
    /**
     * Key shared by beginProgress and endProgress in MyVoiceSettingsTask, so both calls must use
     * the same string.
     */
    private static final String PROGRESS_VOICE_SETTINGS = "voiceSettings";
    private final String KEY_MODEL = "model";

    /**
     * Bundle key written by createArgs and read in onCreateViewSafe; both sides use this constant,
     * so its spelling only has to stay consistent.
     */
    private static final String EXTRA_ROUTE_REF = "routeREf";

    @Inject
    EventBus eventBus;

    @Inject
    RouteManager routeManager;

    @Inject
    GearSettingsDao gearSettingsDao;

    @Inject
    ActivityTypeManagerHelper activityTypeManagerHelper;

    @Inject
    VoiceSettingsDao voiceSettingsDao;

    @Inject
    Provider<PremiumUpgradeDialog> premiumUpgradeDialogProvider;

    @Inject
    DeviceManagerWrapper deviceManagerWrapper;

    @Inject
    UserManager userManager;

    @Inject
    ImageCache imageCache;

    /**
     * Each task field is non-null only while that task runs. The load methods check it so that at
     * most one task of each kind runs, and the task itself or onStopSafe resets it to null.
     */
    private MyGearSettingsTask gearSettingsTask;
    private MyVoiceSettingsTask voiceSettingsTask;
    private MyGearBitmapMaskingTask bitmapMaskingTask;
    private MyUpdateUserGearTask myUpdateUserGearTask;

    /**
     * Replaced with a fresh Model in onCreateSafe, so values set on an instance before creation
     * are discarded.
     */
    protected Model model = new Model();
    protected ViewGroup activityTypeItem;
    protected TextView activityTypeLabel;
    private ImageView activityTypeImage;
    private ViewGroup activityGearItem;
    private ImageView activityGearImage;
    private ProgressBar activityGearSpinner;
    private TextView activityGearConnectionStatus;
    private TextView activityGearDefault;
    /**
     * Set from an AtlasDeviceFoundEvent and used by MyUpdateUserGearTask when the user accepts the
     * switch prompt; it stays null until such an event arrives.
     */
    private Device detectedAtlasDevice;
    private ViewGroup activityTypeNoRoute;

    private ImageButton closeAtlasSwitchView;
    private LinearLayout switchAtlasShoeLayout;
    private RelativeLayout atlasShoeDetectedLayout;

    protected CoachingButton coaching;
    protected LiveTrackingButton liveTracking;

    protected SelectRouteItem routeItem;

    /**
     * Created from the parent in onAttachSafe and used from onCreateSafe onward, so it is null
     * before attach.
     */
    protected Binder binder;

    /**
     * The arguments bundle is set only for a non-null routeRef, so onCreateViewSafe either finds
     * the ref in the arguments or falls back to the Binder's selected route.
     */
    public static RecordSettingsFragment createArgs(RouteRef routeRef) {
        RecordSettingsFragment fragment = new RecordSettingsFragment();

        if (routeRef != null) {
            Bundle args = new Bundle(1);
            args.putParcelable(EXTRA_ROUTE_REF, routeRef);
            fragment.setArguments(args);
        }

        return fragment;
    }

    @Override
    public String getAnalyticsKey() {
        return null;
    }

    @Override
    public void onAttachSafe(Activity activity) {
        // Casts the parent fragment, so this fragment must be nested in a parent that implements
        // BinderProvider; a parent of any other type makes the cast throw ClassCastException.
        binder = ((BinderProvider) getParentFragment()).createBinder(this);
    }

    @Override
    public void onCreateSafe(Bundle savedInstanceState) {
        // Runs after onAttachSafe, so binder already exists when onInit is called.
        model = new Model();
        binder.onInit();
    }

    @Override
    public View onCreateViewSafe(LayoutInflater inflater,
                                 ViewGroup container, Bundle savedInstanceState) {
        // Views are looked up once here and kept in fields for updateView and the listeners, which
        // is why updateView returns early while no view exists.
        View rootView = inflater.inflate(R.layout.record_settings_fragment, container, false);
        activityTypeItem = (ViewGroup)rootView.findViewById(R.id.activityTypeItem);
        activityTypeLabel = (TextView)rootView.findViewById(R.id.activityTypeLabel);
        activityTypeImage = (ImageView)rootView.findViewById(R.id.activityTypeIcon);
        activityGearItem = (ViewGroup)rootView.findViewById(R.id.activitySelectGear);
        activityGearImage = (ImageView)rootView.findViewById(R.id.activityGearImage);
        activityGearSpinner = (ProgressBar)rootView.findViewById(R.id.activityGearSpinner);
        activityGearConnectionStatus = (TextView)rootView.findViewById(R.id.activityGearConnectionStatus);
        activityGearDefault = (TextView)rootView.findViewById(R.id.activityGearDefault);
        activityTypeNoRoute = (ViewGroup)rootView.findViewById(R.id.layoutNoRoute);

        // One overlay listener is shared by the coaching and live tracking buttons; it opens the
        // premium upgrade dialog of whatever type the clicked overlay reports.
        MyOnOverlayClickListener overlayClickListener = new MyOnOverlayClickListener();

        coaching = (CoachingButton)rootView.findViewById(R.id.coachingItem);
        inject(coaching);
        coaching.setUp(overlayClickListener, new MyCoachingClickListener());

        liveTracking = (LiveTrackingButton)rootView.findViewById(R.id.liveTrackingSwitch);
        inject(liveTracking);
        liveTracking.setUp(overlayClickListener, new MyLiveTrackingCheckedChangeListener());

        activityTypeItem.setOnClickListener(new MyWorkoutActivityClickListener());

        routeItem = (SelectRouteItem)rootView.findViewById(R.id.selectRoute);
        routeItem.setOnSelectRouteClickListener(new MyRouteClickListener());

        activityGearItem.setOnClickListener(new MyGearClickListener());

        // A route ref from the arguments takes priority over the Binder's selected one. In either
        // case the route arrives later through MyRouteFetchCallback, not during this call.
        if (getArguments() != null) {
            RouteRef routeRef = getArguments().getParcelable(EXTRA_ROUTE_REF);
            fetchRoute(routeRef);
        }
        //if no route ref was passed in, use the one selected through the binder
        else if(binder.getSelectedRouteRef() != null) {
            fetchRoute(binder.getSelectedRouteRef());
        }

        // The detected-shoe prompt views get their listeners here; onAtlasDeviceFoundEvent shows
        // the prompt and either button hides it.
        atlasShoeDetectedLayout = (RelativeLayout) rootView.findViewById(R.id.atlasShoeDetectedLayout);
        switchAtlasShoeLayout = (LinearLayout) rootView.findViewById(R.id.switchAtlasShoeLayout);
        switchAtlasShoeLayout.setOnClickListener(new MySwitchToAtlasShoeClickListener());
        closeAtlasSwitchView = (ImageButton) rootView.findViewById(R.id.closeButton);
        closeAtlasSwitchView.setOnClickListener(new MyCloseAtlasSwitchViewClickListener());

        return rootView;
    }

    @Override
    public void onStartSafe() {
        // Passing false loads each settings object only when the Model does not hold it yet, so
        // returning to this screen reuses values already loaded.
        loadVoiceSettings(false);
        loadGearSettings(false);
    }

    @Override
    public void onResumeSafe() {
        super.onResumeSafe();
        // Bus events that arrive while the fragment is paused are not delivered to it. updateView
        // then redraws from the Model to cover changes made in the meantime.
        eventBus.register(this);
        updateView();
    }

    @Override
    public void onPauseSafe() {
        super.onPauseSafe();

        eventBus.unregister(this);
    }

    @Override
    public void onStopSafe() {
        // Cancels the voice and gear-switch tasks and clears their fields, so the next onStartSafe
        // or click can start new ones.
        if (voiceSettingsTask != null) {
            voiceSettingsTask.cancel();
            voiceSettingsTask = null;
        }

        if (myUpdateUserGearTask != null) {
            myUpdateUserGearTask.cancel();
            myUpdateUserGearTask = null;
        }
    }

    @Subscribe
    public void onAtlasDeviceFoundEvent(AtlasDeviceFoundEvent atlasDeviceFoundEvent) {
        // Reacts only when the fragment is attached, the event carries a device and
        // deviceManagerWrapper already remembers that device's address; any other device is
        // ignored. Gear settings are then reloaded with force so the current gear is shown next to
        // the prompt.
        if (isAdded() && atlasDeviceFoundEvent != null && atlasDeviceFoundEvent.getDevice() != null &&
                deviceManagerWrapper.getRememberedAtlasDevice(atlasDeviceFoundEvent.getDevice().getAddress()) != null) {
            detectedAtlasDevice = atlasDeviceFoundEvent.getDevice();
            atlasShoeDetectedLayout.setVisibility(View.VISIBLE);
            loadGearSettings(true);
        }
    }

    protected void updateView() {
        // Tasks and callbacks may call this before a view exists; returning early skips drawing
        // until one does.
        if (getView() == null) {
            return;
        }

        if (null != model.activityType) {
            activityTypeLabel.setText(activityTypeManagerHelper.getNameLocale(model.activityType));
            // Location-aware activity types show the route picker, and other types show the
            // no-route layout instead. With no activity type, the generic icon and the no-route
            // layout are shown.
            if(model.activityType.isLocationAware()){
                routeItem.setVisibility(View.VISIBLE);
                activityTypeNoRoute.setVisibility(View.GONE);
            }
            else{
            	routeItem.setVisibility(View.GONE);
                activityTypeNoRoute.setVisibility(View.VISIBLE);
            }
            activityTypeImage.setImageResource(activityTypeManagerHelper.getCustomImageResourceId(model.activityType));
        } else {
            activityTypeLabel.setText(null);
            activityTypeImage.setImageResource(R.drawable.activity_generic);
            routeItem.setVisibility(View.GONE);
            activityTypeNoRoute.setVisibility(View.VISIBLE);
        }

        // While gearSettings has not loaded, the gear views are left as they are;
        // MyGearSettingsTask calls this method again after loading.
        if(model.gearSettings != null){
            if(model.gearSettings.getUserGearId() != null){
                activityGearDefault.setVisibility(View.GONE);

                // Gear that isAtlasGear accepts gets a connection-dependent image from
                // handleAtlasGearImage. Other gear shows its image at full opacity, and
                // MyGearBitmapMaskingTask supplies the bitmap itself.
                if (deviceManagerWrapper.isAtlasGear(model.gearSettings.getGearId())) {
                    handleAtlasGearImage(model.gearSettings.getGearId());
                }else {
                    activityGearSpinner.setVisibility(View.GONE);
                    activityGearImage.setAlpha(1.0f);
                    activityGearImage.setVisibility(View.VISIBLE);
                }
            }
            else {
                // With no user gear chosen, only the default label stays visible.
                activityGearDefault.setVisibility(View.VISIBLE);
				activityGearConnectionStatus.setVisibility(View.GONE);
                activityGearImage.setVisibility(View.GONE);
                activityGearSpinner.setVisibility(View.GONE);
            }
        }

        // A full Route wins over RouteInfo; when neither is set, the route item is cleared with
        // null.
        if (null != model.route) {
            routeItem.setRoute(model.route);
        } else if (null != model.routeInfo) {
            routeItem.setRouteInfo(model.routeInfo);
        } else {
            routeItem.setRoute(null);
        }

        // The coaching button receives the voice settings even while they are still null.
        coaching.update(model.voiceSettings);
        liveTracking.update();
    }

    @Override
    public void onActivityResultSafe(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK, such as a cancelled child screen, change nothing.
        if (resultCode == Activity.RESULT_OK) {
            // isSameActivity is computed before setSelectedRecordActivityType stores the new type,
            // because afterwards the comparison would always match. Example: the stored type is
            // named Run; picking Run again keeps the chosen gear, while picking Bike clears
            // userGearId, gearId and the thumbnail URL. A null returned type also counts as a
            // change.
            if (requestCode == REQUEST_WORKOUT_ACTIVITY) {
                // Update global ActivityType object
                model.activityType = (ActivityType) data.getParcelableExtra("ActivityTypesFragment.selectedActivity");
                //Make sure we are not changing activity type
                boolean isSameActivity = model.activityType != null
                        && activityTypeManagerHelper.getSelectedRecordActivityType() != null
                        && model.activityType.getName().equals(activityTypeManagerHelper.getSelectedRecordActivityType().getName());
                //Remember the selected activity type
                activityTypeManagerHelper.setSelectedRecordActivityType(model.activityType);

                //if activity has changed, clear out gear because its not valid for this activity
                if(!isSameActivity && model.gearSettings != null){
                    // Skipped when the picker returns before MyGearSettingsTask has loaded
                    // gearSettings.
                    model.gearSettings.setUserGearId(null);
                    model.gearSettings.setGearId(null);
                    model.gearSettings.setGearThumbnailUrl(null);
                }
                //Save gear settings in database
                MySaveGearSettingsTask task = new MySaveGearSettingsTask();
                // The save runs whether or not gear was cleared, and writes whatever gearSettings
                // the Model holds.
                task.execute();

                // The Binder is told before the redraw, and the Model already holds the new type
                // by then.
                binder.onWorkoutActivitySelectedEvent(model.activityType);
                updateView();
            } else if (requestCode == REQUEST_ROUTES) {
                // The picked route replaces any fetched one and is passed on to the Binder.
                Route route = (Route)data.getSerializableExtra("route");
                model.route = route;
                binder.onRouteSelectedEvent(route);
                updateView();
            } else if (requestCode == REQUEST_COACHING) {
                // Both reloads are forced, because the child screen may have changed the stored
                // voice or gear settings.
                loadVoiceSettings(true);
            } else if (requestCode == REQUEST_GEAR) {
                loadGearSettings(true);
            }
        }
    }

    protected void loadVoiceSettings(boolean force) {
        // force bypasses only the cached-Model check; while a task is already running, no second
        // task starts, even when forced.
        if (model.voiceSettings == null || force) {
            if (voiceSettingsTask == null) {
                voiceSettingsTask = new MyVoiceSettingsTask();
                voiceSettingsTask.execute();
            }
        }
    }

    private void loadGearSettings(boolean force) {
        // Same rule as loadVoiceSettings: a forced call while gearSettingsTask is running starts
        // nothing new, and the running task's result is what gets shown.
        if (model.gearSettings == null || force) {
            if (gearSettingsTask == null) {
                gearSettingsTask = new MyGearSettingsTask();
                gearSettingsTask.execute();
            }
        }
    }

    private void loadBitmapMask(){
        // Runs at most one masking task at a time; the task's onPostExecute resets the field.
        if(bitmapMaskingTask == null) {
            bitmapMaskingTask = new MyGearBitmapMaskingTask();
            bitmapMaskingTask.execute();
        }
    }

    /**
     * Unlike setRoute, this sets the activity type even when it is null or unchanged, and redraws
     * each time.
     */
    public void setWorkoutActivity(ActivityType activityType) {
        model.activityType = activityType;
        updateView();
    }

    public void setRouteInfo(RouteInfo routeInfo) {
        // Ignores null and the same instance, compared by reference, so a null here cannot clear
        // the route info.
        if (routeInfo != null && model.routeInfo != routeInfo) {
            model.routeInfo = routeInfo;
            updateView();
        }
    }

    public void setRoute(Route route) {
        // Uses the same reference check as setRouteInfo; clearing the route goes through
        // MyRouteClickListener.onRouteClear instead.
        if (route != null && model.route != route) {
            model.route = route;
            updateView();
        }
    }

    public void fetchRoute(RouteRef routeREf){
        // The fetch is asynchronous: MyRouteFetchCallback puts the result into model.route and
        // redraws, and a failure is only logged.
        routeManager.fetchRoute(routeREf, new MyRouteFetchCallback());
    }

    protected class MyVoiceSettingsTask extends ExecutorTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            // Progress is ended in onFinally rather than onPostExecute, paired with the same key.
            progressController.beginProgress(PROGRESS_VOICE_SETTINGS);
        }

        @Override
        protected Void onExecute(Void... nothing) {
            // Writes straight into the shared Model, then refreshes the coaching settings held by
            // the loaded voice settings.
            model.voiceSettings = voiceSettingsDao.getVoiceSettings();
            voiceSettingsDao.refresh(model.voiceSettings.getCoachingSettings());
            return null;
        }

        @Override
        protected void onPostExecute(Void nothing) {
            updateView();

            // Clearing the field lets a later loadVoiceSettings call start a new task.
            voiceSettingsTask = null;
        }

        @Override
        protected void onFinally() {
            progressController.endProgress(PROGRESS_VOICE_SETTINGS);
        }
    }


    protected class MyLiveTrackingCheckedChangeListener  implements CompoundButton.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Stores the choice in UserInfo first, then posts a LiveTrackingEvent to announce the
            // change.
            UserInfo.setLiveTracking(isChecked);
            eventBus.post(new LiveTrackingEvent());
        }
    }

    protected class MyCoachingClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Clicks are ignored until voice settings have loaded. The child screen starts from
            // the current coaching-enabled flag, and its result triggers a forced reload.
            if (model.voiceSettings != null) {
                getHostActivity().show(CoachingSetupFragment.class,
                    CoachingSetupFragment.createArgs(model.voiceSettings.getCoachingEnabled()),
                    RecordSettingsFragment.this, REQUEST_COACHING);
            }
        }
    }

    protected class MyRouteClickListener implements SelectRouteItem.OnSelectRouteClickListener {
		@Override
        public void onChooseRoute() {
            // With no route, the route list opens for picking under REQUEST_ROUTES so the choice
            // comes back. With a route, its details open without a request code, so no result
            // returns.
            if (model.route == null) {
                getHostActivity().show(RoutesFragment.class,
                    RoutesFragment.createArgs(RoutesFragment.RouteMode.PREWORKOUT),
                    RecordSettingsFragment.this, REQUEST_ROUTES);
            } else {
                getHostActivity().show(RouteDetailsFragment.class,
                    RouteDetailsFragment.createArgs(model.route, false));
            }
        }

        @Override
        public void onRouteClear() {
            // Clears only the Model and notifies the Binder; nothing is redrawn here.
            model.route = null;
            binder.onRouteSelectedEvent(null);
        }
    }

    protected class MyWorkoutActivityClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // The picked type comes back under REQUEST_WORKOUT_ACTIVITY and is handled in
            // onActivityResultSafe.
            getHostActivity().show(ActivityTypesFragment.class,
                    ActivityTypesFragment.createArgs(true, false),
                    RecordSettingsFragment.this, REQUEST_WORKOUT_ACTIVITY);
        }
    }

    protected class MyGearClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Returning from the gear screen with RESULT_OK forces a gear settings reload.
            getHostActivity().show(UserGearFragment.class,
                UserGearFragment.createArgs(),
                RecordSettingsFragment.this, REQUEST_GEAR);
        }
    }

    /**
     * Single holder of the state shown by updateView; tasks, callbacks, setters and activity
     * results all write into it.
     */
    protected static class Model implements Serializable {
        ActivityType activityType;
        Route route;
        RouteInfo routeInfo;
        VoiceSettings voiceSettings;
        GearSettings gearSettings;
    }

    /**
     * Implemented by the parent fragment; onAttachSafe calls it once per attach.
     */
    public interface BinderProvider {
        Binder createBinder(RecordSettingsFragment fragment);
    }

    /**
     * Callbacks into the parent. getSelectedRouteRef supplies a route when no arguments were
     * given, onInit runs in onCreateSafe, and the two event methods report the user's choices.
     */
    public interface Binder {
        RouteRef getSelectedRouteRef();
        void onInit();
        void onWorkoutActivitySelectedEvent(ActivityType activityType);
        void onRouteSelectedEvent(Route route);
    }
    
    private class MyGearSettingsTask extends ExecutorTask<Void, Void, Void> {

        /**
         * Pull GearSettings From DB
         */
        @Override
        protected Void onExecute(Void... voids) {

            // Overwrites the Model's gearSettings, so a forced reload replaces the previous
            // object.
            model.gearSettings = gearSettingsDao.getGearSetting();

            return null;
        }

        @Override
        protected void onPostExecute(Void nothing) {
            // Update view.
            updateView();
            // Reset right after the redraw so that a forced load can start again.
            gearSettingsTask = null;

            // Gear that isAtlasGear accepts gets its connection-based image. Other gear with a
            // thumbnail URL has its image loaded and masked, and without a URL nothing more
            // happens.
            if(deviceManagerWrapper.isAtlasGear(model.gearSettings.getGearId())) {
                handleAtlasGearImage(model.gearSettings.getGearId());
            }
            else if(model.gearSettings.getGearThumbnailUrl() != null) {
                loadBitmapMask();
                activityGearConnectionStatus.setVisibility(View.GONE);
                activityGearImage.setContentDescription("Prerecord Gear Button Non Atlas Connected");

            }
        }
    }

    /**
     * Loads the gear thumbnail and turns near-white pixels at the top and bottom of each column
     * into the light grey Color.rgb(246, 246, 246); it returns null if loading fails.
     */
    private class MyGearBitmapMaskingTask extends ExecutorTask<Void, Void, Bitmap> {

        @Override
        protected Bitmap onExecute(Void... voids) {
            Bitmap gearSettingBitmap;
            try {
                Bitmap bm = imageCache.loadImage(model.gearSettings.getGearThumbnailUrl());
                // copy makes a mutable bitmap, which setPixel needs, so the image held by
                // imageCache is not modified.
                gearSettingBitmap = bm.copy(Bitmap.Config.ARGB_8888, true);

                // First pass: for each column x (j), walk the rows y (i) from the top and repaint
                // whiteish pixels until the first other pixel, where break moves on to the next
                // column.
                for (int j = 0; j < gearSettingBitmap.getWidth(); j++) {
                    for (int i = 0; i < gearSettingBitmap.getHeight(); i++) {
                        int pixel = gearSettingBitmap.getPixel(j, i);
                        if(isWhiteish(pixel)) {
                            gearSettingBitmap.setPixel(j, i, Color.rgb(246, 246, 246));
                        }
                        else{
                            break;
                        }
                    }
                }

                // The second pass does the same from the bottom of each column upward. Example: in
                // a column reading white, white, dark, white from the top, the first pass repaints
                // rows 0 and 1 and this pass repaints row 3. A column that is whiteish throughout
                // is fully repainted by the first pass, and because 246 is not above 247, this
                // pass stops at once.
                for (int j = gearSettingBitmap.getWidth() - 1; j >= 0; j--) {
                    for (int i = gearSettingBitmap.getHeight() - 1; i >= 0; i--) {
                        int pixel = gearSettingBitmap.getPixel(j, i);
                        if(isWhiteish(pixel)) {
                            gearSettingBitmap.setPixel(j, i, Color.rgb(246,246,246));
                        }
                        else{
                            break;
                        }
                    }
                }
            } catch (IOException|InterruptedException|ExecutionException e){
                // On failure the method returns null, and onPostExecute sets that null on the
                // image view.
                MmfLogger.error("There was an issue getting the bitmap", ((Throwable)e));
                gearSettingBitmap = null;
            }

            return gearSettingBitmap;
        }

        private boolean isWhiteish(int pixel){
            int r = Color.red(pixel);
            int g = Color.green(pixel);
            int b = Color.blue(pixel);

            // Each channel must be 248 to 255; for example (250, 250, 250) passes, while (250,
            // 240, 250) fails on green.
            return (r > 247 && g > 247 && b > 247);
        }


        @Override
        protected void onPostExecute(Bitmap gearSettingBitmap) {
            // Resetting the field lets loadBitmapMask start another task.
            activityGearImage.setImageBitmap(gearSettingBitmap);
            bitmapMaskingTask = null;
        }
    }


    private class MySaveGearSettingsTask extends ExecutorTask<Void, Void, Void> {

        /**
         * Saves gear settings in database
         */
        @Override
        protected Void onExecute(Void... voids) {
            // Writes whatever gearSettings the Model holds when the task runs, including any gear
            // fields the caller has just cleared.
            gearSettingsDao.save(model.gearSettings);
            return null;
        }
    }

    /**
     * Listens for user click on the overlay info icon
     */
    private class MyOnOverlayClickListener implements MvpButtonOverlay.OnOverlayClickListener {

        @Override
        public void onOverlayClick(PremiumUpgradeDialog.DialogType dialogType) {
            // Skipped when detached, since getFragmentManager is needed to show the dialog.
            if(isAdded()){
	            // A dialog is taken from the Provider on each click and given the overlay's dialog
	            // type before it is shown.
	            PremiumUpgradeDialog dialog = premiumUpgradeDialogProvider.get();
	            dialog.setType(dialogType);
	            dialog.show(getFragmentManager(), "PremiumUpgradeDialog");
            }
        }

    }


    /**
     * Updates the UI based on Atlas connection state. If connected, gear image will change to 100% opacity,
     * if disconnected, gear image will be at 25% opacity.
     * @param connectionState 2 connected, 1 connecting, 0 or 4 disconnected
     * @param gearId gear id used to pick the male or female image
     */
    private void updateAtlasGear(int connectionState, String gearId) {
        // The male image is used when gearId equals getAtlasMaleGearId, and the female image
        // otherwise.
        int malegearId = R.drawable.gems_m_connect_sml;
        int femalegearId = R.drawable.gems_fm_connect_sml;
        activityGearDefault.setVisibility(View.GONE);
        // States outside 0, 1, 2 and 4 change nothing but the default label; handleAtlasGearImage
        // only ever passes 0, 1 or 2.
        if(connectionState == 2) {
            activityGearImage.setImageResource(gearId.equals(deviceManagerWrapper.getAtlasMaleGearId())?malegearId:femalegearId);
            activityGearImage.setAlpha(1.0f);
            activityGearImage.setVisibility(View.VISIBLE);
            activityGearSpinner.setVisibility(View.GONE);
            activityGearConnectionStatus.setText(R.string.connected);
            activityGearImage.setContentDescription("Prerecord Gear Button Atlas Connected");
        } else  if (connectionState == 1) {
            // Connecting hides the image and shows the spinner, leaving the image resource and
            // alpha unchanged.
            activityGearImage.setVisibility(View.GONE);
            activityGearSpinner.setVisibility(View.VISIBLE);
            activityGearConnectionStatus.setText(R.string.connecting);
            activityGearImage.setContentDescription("Prerecord Gear Button Atlas Connecting Spinner");
        }else if(connectionState == 0 || connectionState == 4) {
            activityGearImage.setImageResource(gearId.equals(deviceManagerWrapper.getAtlasMaleGearId())?malegearId:femalegearId);
            activityGearImage.setAlpha(0.25f);
            activityGearImage.setVisibility(View.VISIBLE);
            activityGearSpinner.setVisibility(View.GONE);
            activityGearConnectionStatus.setText(R.string.disconnected);
            activityGearImage.setContentDescription("Prerecord Gear Button Atlas Disconnected");
        }
    }

    /**
     * Makes the status text visible, then checks connecting before connected, so if both report
     * true the spinner is shown.
     */
    private void handleAtlasGearImage(String gearSettingGearId) {
        activityGearConnectionStatus.setVisibility(View.VISIBLE);
        if (deviceManagerWrapper.isAtlasConnecting()) {
            updateAtlasGear(1, gearSettingGearId);
        }else if(deviceManagerWrapper.isAtlasConnected()){
            updateAtlasGear(2, gearSettingGearId);
        }else{
            updateAtlasGear(0, gearSettingGearId);
        }
    }


    @Subscribe
    public void onDeviceStateConnectionChangedEvent(DeviceStateConnectionChangedEvent event) {
        // Only gear that isAtlasGear accepts depends on connection state, so other gear is not
        // redrawn.
        if (model.gearSettings != null && deviceManagerWrapper.isAtlasGear(model.gearSettings.getGearId())) {
           handleAtlasGearImage(model.gearSettings.getGearId());
        }
    }

    /**
     * Receives the fetched route
     */
    private class MyRouteFetchCallback implements FetchCallback<Route> {
        @Override
        public void onFetched(Route route, UaException exception) {
            // On success the route goes into the Model and the view redraws; on error the Model is
            // left unchanged.
            if (exception == null) {
                model.route = route;
                updateView();
            } else {
                MmfLogger.error("Failed to fetch route.", ((Exception)exception));
            }
        }
    }

    private class MySwitchToAtlasShoeClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Starts the switch only when a device was detected and no switch task is running; the
            // prompt is hidden either way.
            if(detectedAtlasDevice != null && myUpdateUserGearTask == null) {
                myUpdateUserGearTask = new MyUpdateUserGearTask();
                myUpdateUserGearTask.execute();
            }
            atlasShoeDetectedLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the prompt without changing gear, and detectedAtlasDevice is kept.
     */
    private class MyCloseAtlasSwitchViewClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            atlasShoeDetectedLayout.setVisibility(View.GONE);
        }
    }

    private class MyUpdateUserGearTask extends ExecutorTask<Void, Void, Boolean> {

        @Override
        protected Boolean onExecute(Void... params) {
            // connectAndSaveGearSettings receives the detected device, and its Boolean result
            // decides in onPostExecute whether gear settings are reloaded.
            return deviceManagerWrapper.connectAndSaveGearSettings(detectedAtlasDevice);
        }

        @Override
        protected void onPostExecute(Boolean result) {
            // A true result forces a reload so the new gear is shown; a false result leaves the
            // view as it is.
            if(result) {
                loadGearSettings(true);
            }
        }

        @Override
        protected void onFinally() {
            // Reset in onFinally rather than onPostExecute, so the switch button can start a new
            // task after this one ends.
            myUpdateUserGearTask = null;
        }

    }
}
