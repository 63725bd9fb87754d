package com.velvadex.android.activity.map;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velvadex.android.R;
import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.sensor.gps.LocationManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

import com.velvadex.android.config.BaseFragment;

import unnamed.MapBinder;
import unnamed.MapBinderFactory;
import unnamed.MapController2;
import unnamed.MapFragmentPlugin;
import unnamed.MapReadyListener;

@Deprecated
public class MapFragment extends BaseFragment {

    /**
     * Boolean to tell whether or not this fragment shall show progress bar.
     */
    private boolean showProgressBar;

    /**
     * The disabled content view.
     */
    protected View disabledContent;

    /**
     * The map disabled.
     */
    protected boolean mapDisabled;

    /**
     * The map enabled content.
     */
    private View mapContent;

    /**
     * The map controller we use to control the Map.
     */
    private MapController2 mapController;

    @Inject
    Context appContext;

    @Inject
    Provider<GoogleMapController> googleMapProvider;

    /**
     * the list of plugins.
     */
    private List<MapFragmentPlugin> plugins = new ArrayList<>();

    private List<Object> mapActionListeners = new ArrayList<>();

    private TextView disabledTitle;
    private TextView disabledDescription;
    private ProgressBar progressBar;
    private Button fullScreenButton;

    private ImageButton findMeButton;
    private MapBinder binder;

    private boolean arePluginsResumed;

    private String errorTitle;
    private String errorDescription;
    private boolean shouldCenter;
    private boolean createViewCalled = false;

    @Inject
    LocationManager locationManager;

    @Override
    protected void inject() {
        ((MapFragment_GeneratedInjector) getFragmentComponent()).injectMapFragment(this);
    }

    @Override
    public void onAttachSafe(Context context) {
        // Assumes the parent fragment implements BinderFactory; attaching under any other parent,
        // or with no parent, fails with a cast or null error here.
        binder = ((MapBinderFactory) getParentFragment()).createBinder(this);
    }

    @Override
    public void onCreateSafe(Bundle savedInstanceState) {
        // The binder comes from onAttachSafe, so this relies on attach always running before
        // create.
        binder.onInit();
    }

    @Override
    public View onCreateViewSafe(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container; the fragment framework adds the returned
        // view itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        disabledContent = view.findViewById(R.id.mapDisableContent);
        mapContent = view.findViewById(R.id.mapEnabledContent);
        disabledTitle = view.findViewById(R.id.nonTrackableTitle);
        disabledDescription = view.findViewById(R.id.nonTrackableDescription);
        progressBar = (ProgressBar)view.findViewById(R.id.progressBar);
        fullScreenButton = view.findViewById(R.id.expandButton);
        findMeButton = view.findViewById(R.id.findMeButton);

        FrameLayout mapViewLayout = (FrameLayout) view.findViewById(R.id.mapViewLayout);
        // The map is hosted inside this wrapper so touch events can be seen before the map view
        // handles them.
        TouchableWrapper mapViewWrapper = new TouchableWrapper(getContext());
        mapViewLayout.addView(mapViewWrapper, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        /*
         * Getting the map
         */
        mapController = googleMapProvider.get();

        /*
         * Creating the map
         */
        mapController.onCreate(mapViewWrapper, savedInstanceState, new MyMapReadyListener());

        // If there was a call to updateError before onCreate() was called
        // do an update at the this point.
        updateError();
        return view;
    }

    /**
     * Frame around the map view that watches touches for map action listeners and quick taps.
     */
    public class TouchableWrapper extends FrameLayout {

        public TouchableWrapper(Context context) {
            super(context);
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent event) {
            // Runs on every touch reaching the map, before the map sees it.
            Iterator iterator = getMapActionListeners(MapFragment.this).iterator();
            // Fails as soon as any map action listener is registered.
            if (iterator.hasNext()) {
                iterator.next().getClass();
                throw new ClassCastException();
            }
            return super.dispatchTouchEvent(event);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // Time from finger down to finger up in milliseconds; under 100 counts as a quick
                // tap.
                long eventDuration = event.getEventTime() - event.getDownTime();
                if (eventDuration < 100 && isExitFullScreenAllowed(MapFragment.this)) {
                    // Not reached while exiting full screen is disabled.
                    throw null;
                }
            }
            return super.onInterceptTouchEvent(event);
        }
    }

    public static boolean isExitFullScreenAllowed(MapFragment mapFragment) {
        return mapFragment.isExitFullScreenEnable();
    }

    public static void resumeMapFor(MapFragment mapFragment) {
        mapFragment.resumeMap();
    }

    /**
     * Always false, so the quick-tap branch in onInterceptTouchEvent never runs.
     */
    private boolean isExitFullScreenEnable() {
        return false;
    }

    /**
     * Shared by onResumeSafe and the map-ready callback, so it can run twice for one resume;
     * plugins then get onResume twice.
     */
    private void resumeMap() {
        /*
         * Resumes the map
         */
        mapController.onResume();

        /*
         * Forwarding the onResume command to the plugins.
         */
        for (MapFragmentPlugin plugin : plugins) {
            plugin.onResume();
        }

        /*
         * Marks the plugins as resumed.
         */
        arePluginsResumed = true;

        // The flag may have been restored from saved state just before.
        MmfLogger.debug("mapDisabled: " + mapDisabled);

        // Re-applies the flag to the views; enableMap and disableMap return early when the flag
        // already matches, so views out of sync with it stay unchanged.
        if (mapDisabled) {
            disableMap();
        } else {
            enableMap();
        }
    }

    /**
     * Shows the error title and description in the disabled content.
     */
    private void updateError() {
        // Does nothing until both strings are set; views are touched only once onCreateViewSafe
        // has found them.
        if ((errorTitle != null) && (errorDescription != null)) {
            if(disabledTitle != null) {
                disabledTitle.setText(errorTitle);
                disabledDescription.setText(errorDescription);
                if (shouldCenter) {
                    // Assumes the disabled content sits inside a RelativeLayout; other parent
                    // params would fail this cast.
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) disabledContent.getLayoutParams();
                    layoutParams.topMargin = 0;
                    layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                    disabledContent.setLayoutParams(layoutParams);
                }
            }
        }
    }

    /**
     * Adds MapFragmentPlugin to this fragment.
     * @param  plugin the plugin to add.
     */
    public void addMapFragmentPlugin(MapFragmentPlugin plugin) {
        plugins.add(plugin);
        // Plugins added before the map-ready callback get onCreate later from it, so each gets it
        // once.
        if(this.createViewCalled) {
            plugin.onCreate(this, null);
        }

        // Catches up a late plugin to the resumed state so its later onPause is balanced.
        if (arePluginsResumed) {
            plugin.onResume();
        }
    }

    /**
     * Removes MapFragmentPlugin from this fragment.
     * @param  plugin the plugin to remove.
     */
    public void removeMapFragmentPlugin(MapFragmentPlugin plugin) {
        // Unknown plugins are ignored; a known one is paused only if resumed, then always
        // destroyed.
        if (plugins.remove(plugin)) {
            if (arePluginsResumed) {
                plugin.onPause();
            }

            plugin.onDestroy();
        }
    }

    /**
     * set InProgress to True (Show Progress Bar) to False (Don't Show Progress Bar).
     * @param isOn to enable or disable progress bar.
     */
    public void setInProgress(boolean isOn) {
        // Stored even without a view so the state can be saved and re-applied later.
        showProgressBar = isOn;

        if (progressBar == null) {
            return;
        }

        if (isOn) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Disables the map and shows the disabled content instead.
     */
    public void disableMap() {
        // Checking if the map is already disabled.
        if (mapDisabled || disabledContent == null || mapContent == null) {
            return;
        }

        mapDisabled = true;
        disabledContent.setVisibility(View.VISIBLE);
        mapContent.setVisibility(View.GONE);
    }

    /**
     * Enables the map
     */
    public void enableMap() {
        // Checking if the map is already enabled.
        if (!mapDisabled || disabledContent == null || mapContent == null) {
            return;
        }

        mapDisabled = false;
        disabledContent.setVisibility(View.GONE);
        mapContent.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroySafe() {
        // Calling the onDestroy methods in all the plugins.
        for (MapFragmentPlugin plugin : plugins) {
            plugin.onDestroy();
        }

        // Calling the onDestroy methods of the map.
        mapController.onDestroy();
    }

    @Override
    public void onResumeSafe() {
        // The Map is already created so we resume it.
        if (mapController.isMapAdded()) {
            resumeMap();
        }
    }

    /** Saves the map state into the given bundle. */
    @Override
    public void onSaveInstanceStateSafe(Bundle savedInstanceState) {
        // Camera and view state are written only when a map exists; the ready listener reads them
        // only when this flag is true.
        savedInstanceState.putBoolean("wasMapAdded", mapController.isMapAdded());
        if (mapController.isMapAdded()) {
            savedInstanceState.putParcelable("location", mapController.getCameraLocation());
            savedInstanceState.putFloat("zoom", mapController.getCameraZoom());
            savedInstanceState.putFloat("bearing", mapController.getCameraBearing());
            savedInstanceState.putFloat("tilt", mapController.getCameraTilt());
            savedInstanceState.putBoolean("isInteractive", mapController.isInteractive());
            savedInstanceState.putBoolean("inProgress", showProgressBar);
            savedInstanceState.putBoolean("mapDisabled", mapDisabled);
        }


    }

    @Override
    public void onLowMemorySafe() {
        mapController.onLowMemory();
    }

    @Override
    public void onPauseSafe() {
        /*
         * Pausing the Map.
         */
        if (arePluginsResumed) {

            /*
             * Forwarding the onPause command to the plugins.
             */
            for (MapFragmentPlugin plugin : plugins) {
                plugin.onPause();
            }

            // isRemoving tells the controller whether the fragment is leaving for good rather than
            // just stopping.
            mapController.onPause(isRemoving());
        }

        /*
         * Setting arePluginsResumed to false.
         */
        arePluginsResumed = false;
    }

    @Override
    public void onPrepareOptionsMenuSafe(Menu menu) {
        for (MapFragmentPlugin plugin : plugins) {
            plugin.onPrepareOptionMenu(menu);
        }
    }

    public int getLayoutId() {
        return R.layout.map_fragment;
    }

    @Override
    public String getAnalyticsKey() {
        return null;
    }

    /**
     * Utility method to return the map controller used in this fragment.
     *
     * @return the map controller, created on first use.
     */
    public MapController2 getMapController() {
        // Lazily created so callers may reach the controller before the view is built.
        if (mapController == null) {
            mapController = googleMapProvider.get();
        }
        return mapController;
    }

    public class MyMapReadyListener implements MapReadyListener {
        @Override
        public void onMapCreated(Bundle savedInstanceState) {
            // The map can finish creating after the fragment is detached; then nothing is restored
            // or forwarded.
            if (isAdded()) {
                // Setting the camera position of the map.
                if (savedInstanceState != null && savedInstanceState.getBoolean("wasMapAdded")) {
                    Location cameraLocation = (Location)savedInstanceState.getParcelable("location");
                    float cameraZoom = savedInstanceState.getFloat("zoom");
                    float cameraBearing = savedInstanceState.getFloat("bearing");
                    getMapControllerFrom(MapFragment.this).setCamera(cameraLocation, cameraZoom, cameraBearing);
                    // Defaults to interactive when the key is absent.
                    boolean isInteractive = savedInstanceState.getBoolean("isInteractive", true);
                    getMapControllerFrom(MapFragment.this).setInteractive(isInteractive);
                    setInProgress(savedInstanceState.getBoolean("inProgress"));
                    // The flag is restored together with the views.
                    if (savedInstanceState.getBoolean("mapDisabled")) {
                        disableMap();
                    } else {
                        enableMap();
                    }
                } else {
                    Location bestLocation = locationManager.getBestLocation();
                    // Fresh start centres on the best known location at zoom 17 with no bearing
                    // given.
                    getMapControllerFrom(MapFragment.this).setCamera(bestLocation, 17.0f, null);
                }

                /*
                 * Forwarding the onCreate command to the plugins.
                 */
                for (MapFragmentPlugin plugin : (List<MapFragmentPlugin>) getPlugins(MapFragment.this)) {
                    plugin.onCreate(MapFragment.this, savedInstanceState);
                }
                // Plugins added from now on get onCreate right away in addMapFragmentPlugin.
                createViewCalled = true;

                /*
                 * Calling the onResume method to make sure.
                 */
                resumeMapFor(MapFragment.this);
            }
        }
    }

    public static List getMapActionListeners(MapFragment mapFragment) {
        return mapFragment.mapActionListeners;
    }

    public static MapController2 getMapControllerFrom(MapFragment mapFragment) {
        return mapFragment.mapController;
    }

    public static List getPlugins(MapFragment mapFragment) {
        return mapFragment.plugins;
    }
}
