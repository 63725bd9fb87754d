/*
 * Draws the route of the workout being recorded as a semi-transparent red path on a MapFragment's
 * map, driven by the fragment's lifecycle callbacks. onCreate adds the path. If a recording is
 * under way, onResume fetches the points already recorded through WorkoutManager. Live
 * RouteLocationEvents are appended only once historyLoaded is true, because the history callback
 * clears the path before drawing. The did* flags serve only to describe the lifecycle state in
 * error reports when the path is null.
 */
package com.velvadex.android.activity.map.plugin;

import android.location.Location;
import android.os.Bundle;
import android.view.Menu;

import com.velvadex.android.activity.map.MapController;
import com.velvadex.android.activity.map.MapFragment;
import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.common.RecordTimer;
import com.velvadex.android.dal.Retriever;
import com.velvadex.android.dal.workouts.WorkoutManager;
import com.velvadex.android.dal.workouts.pending.PendingWorkoutManager;
import com.velvadex.android.dal.workouts.timeseries.TimeSeries;
import com.velvadex.android.dal.workouts.timeseries.TimeSeriesResponse;
import com.velvadex.android.event.EventBus;
import com.velvadex.android.event.type.RecordStartedEvent;
import com.velvadex.android.event.type.RecordStoppedEvent;
import com.velvadex.android.event.type.RouteLocationEvent;
import com.velvadex.android.record.RecordManager;
import com.squareup.otto.Subscribe;

import java.util.List;

import javax.inject.Inject;

public class RecordPlugin implements MapFragment.MapFragmentPlugin {
    /**
     * An ARGB value: alpha 0x5D over full red with no green or blue.
     */
    private static final int RED_SEMI_TRANSPARENT = 0x5DFF0000;

    @Inject
    EventBus eventBus;
    @Inject
    WorkoutManager workoutManager;
    @Inject
    RecordTimer recordTimer;
    @Inject
    RecordManager recordManager;

    private Retriever timeSeriesRetriever;
    private MapFragment mapFragment;
    private MapController.Path path;
    /**
     * Stays false while history is being fetched and becomes true at once when no recording is
     * under way; it gates live appends.
     */
    private boolean historyLoaded = false;
    private boolean didCreate = false;
    private boolean didResume = false;
    private boolean didPause = false;
    private boolean didDestroy = false;

    // MapFragmentPlugin ==============================================================================================

    @Override
    public void onCreate(MapFragment mapFragment, Bundle savedInstanceState) {
        this.mapFragment = mapFragment;
        path = mapFragment.getMapController().addPath(RED_SEMI_TRANSPARENT);
        didCreate = true;
    }

    @Override
    public void onSaveInstanceStateSafe(Bundle outState) {

    }

    @Override
    public void onResume() {

        // Recording from outside mapFragment, we need to populate history
        if (recordTimer.isRecordingWorkout() && !historyLoaded) {
            // The fetch is asynchronous. Its callback replaces the path with the history and sets
            // historyLoaded when it succeeds or fails.
            timeSeriesRetriever = workoutManager.getRecordTimeSeries(PendingWorkoutManager.getRecordLocalId(), new MyRecordTimeSeriesListCallback());
        } else {
            historyLoaded = true;
        }

        eventBus.register(this);

        // we're not recording
        // so delete what we have
        if (!recordTimer.isRecordingWorkout()){
            // When not recording, any path left over from an earlier recording is cleared.
            path.clearLocations();
        }

        didResume = true;

    }

    @Override
    public void onPause() {
        // Cancels any fetch still in flight so its callback cannot touch the path after pause.
        // Resetting historyLoaded makes the next resume fetch again if recording continues.
        if (null != timeSeriesRetriever) {
            timeSeriesRetriever.cancel();
            timeSeriesRetriever = null;
        }

        eventBus.unregister(this);
        historyLoaded = false;
        didPause = true;
    }

    @Override
    public void onPrepareOptionMenu(Menu menu) {

    }

    @Override
    public void onDestroy() {
        // Relies on onCreate having set mapFragment and path.
        mapFragment.getMapController().removePath(path);
        path = null;
        didDestroy = true;
    }

    // EventBus =======================================================================================================

    /**
     * Updates the path on the map when getting new locations
     * {@link RecordManager}
     *
     * @param event event that contains the location
     */
    @Subscribe
    public void onRouteLocationEvent(RouteLocationEvent event) {
        // A null path, for example after onDestroy, is reported together with the lifecycle flags
        // instead of crashing.
        try {
            if (historyLoaded) {
                Location location = event.getCurrentLocation();
                path.appendLocation(location);
            }
        } catch (NullPointerException npe){
            MmfLogger.reportError("RecordPlugin path is null. create=" + didCreate + " resume=" + didResume + " pause=" + didPause + " destroy=" + didDestroy, npe);
        }
    }

    @Subscribe
    public void onRecordStartedEvent(RecordStartedEvent event) {
        // A fresh recording starts from an empty path and has no history to wait for.
        path.clearLocations();
        historyLoaded = true;
    }

    @Subscribe
    public void onRecordStoppedEvent(RecordStoppedEvent event) {
        try {
            // Stopping discards the drawn route and any pending history fetch, so a late callback
            // cannot redraw it.
            path.clearLocations();
            if (timeSeriesRetriever!=null){
                timeSeriesRetriever.cancel();
                timeSeriesRetriever = null;
            }
        } catch (NullPointerException npe){
            MmfLogger.reportError("RecordPlugin path is null. create=" + didCreate + " resume=" + didResume + " pause=" + didPause + " destroy=" + didDestroy, npe);
        }
    }

    // Classes ========================================================================================================

    protected class MyRecordTimeSeriesListCallback implements WorkoutManager.RecordTimeSeriesListCallback {

        @Override
        public void onDataReceived(TimeSeriesResponse response) {
            // A response without a time series leaves the path unchanged but still ends the
            // loading state.
            if (response.hasTimeSeries()) {
                List<Location> locations = TimeSeries.convertTimeSeriesToLocations(response.getTimeSeries());
                // Clearing first replaces any points already drawn instead of adding the history
                // after them.
                path.clearLocations();
                path.appendLocations(locations);
            }
            onFinally();
        }

        @Override
        public void onDataError(int error) {
            MmfLogger.error("RecordPlugin failed to load TimeSeries history");
            onFinally();
        }

        private void onFinally() {
            // Runs on both success and error, so live updates resume even when the history failed
            // to load.
            timeSeriesRetriever = null;
            historyLoaded = true;
        }
    }

}
