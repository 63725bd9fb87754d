/*
 * Connects a map view to the app's location, compass, recording, live-tracking and permission
 * data, and keeps its camera, marker and overlays in step with them. register() attaches listeners
 * to the data consumers and the orientation sensor, starts fetching friends' live trackers and
 * loads the recorded time series; unregister() detaches all of them and cancels pending tasks.
 * Location fixes pass through updateLocationAndAccuracy, which keeps lastUpdate even while no map
 * view is set, so mapReady can replay it later. Most public methods are fluent and do nothing
 * until setMapView or setMapViewForRoute has supplied a view. Background tasks turn friends'
 * profile photos into round markers and, without location permission, centre the map on the device
 * locale.
 */
package com.velvadex.android.map;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.os.Bundle;
import android.view.View;

import com.velvadex.android.R;
import com.velvadex.android.activity.livetracking.RecordLiveTrackingManager;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.common.ImageCache;
import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.common.MovingAverage;
import com.velvadex.android.common.PermissionResult;
import com.velvadex.android.common.PermissionsManager;
import com.velvadex.android.dal.workouts.WorkoutManager;
import com.velvadex.android.dal.workouts.pending.PendingWorkoutManager;
import com.velvadex.android.dal.workouts.timeseries.TimeSeries;
import com.velvadex.android.dal.workouts.timeseries.TimeSeriesResponse;
import com.velvadex.android.dataconsumer.consumers.MapConsumer;
import com.velvadex.android.dataconsumer.consumers.MapDataListener;
import com.velvadex.android.dataconsumer.consumers.PermissionDataConsumer;
import com.velvadex.android.dataconsumer.consumers.PermissionResultListener;
import com.velvadex.android.dataconsumer.consumers.RecordConsumer;
import com.velvadex.android.dataconsumer.consumers.RecordDataEventListener;
import com.velvadex.android.map.data.MapDataEmitter;
import com.velvadex.android.map.data.MapPadding;
import com.velvadex.android.map.plugin.google.GoogleMapCameraPlugin;
import com.velvadex.android.map.plugin.google.GoogleMapHeatmapPlugin;
import com.velvadex.android.map.plugin.google.GoogleMapLiveTrackingPlugin;
import com.velvadex.android.map.plugin.google.GoogleMapLocationPlugin;
import com.velvadex.android.map.plugin.google.GoogleMapRecordingPlugin;
import com.velvadex.android.map.plugin.google.GoogleMapRoutePlugin;
import com.velvadex.android.map.plugin.google.GoogleMapRouteTrimPlugin;
import com.velvadex.android.map.view.MapType;
import com.velvadex.android.map.view.MapView;
import com.velvadex.android.record.RecordTimer;
import com.velvadex.android.sensor.gps.LocationManager;
import com.velvadex.android.studio.config.StudioDataConsumer;
import com.velvadex.android.studio.config.StudioDataListener;
import com.ua.zenvenix.EntityRef;
import com.ua.zenvenix.internal.LinkEntityRef;
import com.ua.zenvenix.premium.livetracking.LiveTracking;
import com.ua.zenvenix.premium.livetracking.LiveTrackingImpl;
import com.ua.zenvenix.user.User;
import com.ua.zenvenix.user.UserImpl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import javax.inject.Inject;

import com.velvadex.android.common.BaseController;
import unnamed.BaseWorkTask;
import unnamed.CachePolicy;
import unnamed.ActivityTypeException;
import androidx.core.content.ContextCompat;
import kotlin.coroutines.Continuation;
import unnamed.DispatcherProvider;
import unnamed.LiveTrackingListener;
import unnamed.MapViewCallback;
import unnamed.MapClickListener;
import unnamed.TimeSeriesTask;
import unnamed.RouteLocation;
import unnamed.UserManager2;

public class MapController extends BaseController {

    @Inject
    AnalyticsManager analyticsManager;

    @Inject
    Context context;

    @Inject
    DispatcherProvider dispatcherProvider;

    @Inject
    GoogleMapCameraPlugin googleMapCameraPlugin;

    @Inject
    GoogleMapHeatmapPlugin googleMapHeatmapPlugin;

    @Inject
    GoogleMapLiveTrackingPlugin googleMapLiveTrackingPlugin;

    @Inject
    GoogleMapLocationPlugin googleMapLocationPlugin;

    @Inject
    GoogleMapRecordingPlugin googleMapRecordingPlugin;

    @Inject
    GoogleMapRoutePlugin googleMapRoutePlugin;

    @Inject
    GoogleMapRouteTrimPlugin googleMapRouteTrimPlugin;

    @Inject
    ImageCache imageCache;

    @Inject
    LocationManager locationManager;

    @Inject
    MapConsumer mapConsumer;

    @Inject
    MapDataEmitter mapDataEmitter;

    @Inject
    PermissionDataConsumer permissionDataConsumer;

    @Inject
    PermissionsManager permissionsManager;

    @Inject
    RecordConsumer recordConsumer;

    @Inject
    RecordLiveTrackingManager recordLiveTrackingManager;

    @Inject
    RecordTimer recordTimer;

    @Inject
    Resources resources;

    @Inject
    SensorManager sensorManager;

    @Inject
    StudioDataConsumer studioDataConsumer;

    /**
     * Profile-photo tasks keyed by user id. A task's clear() leaves the key mapped to null, and
     * containsKey still sees that key, so each user's photo is fetched at most once until
     * unregister empties the map.
     */
    private final Map<String, MyFetchUserProfilePicTask> fetchUserProfilePicTasks = new HashMap<>();

    /**
     * Smooths reported fix accuracy before it is drawn; updateLocationAndAccuracy reads the
     * average and applies the threshold.
     */
    private final MovingAverage<Float> avgAccuracy = new MovingAverage<>(3);

    private final StudioListener studioListener = new StudioListener();

    private final MyCompassSensorListener compassSensorListener = new MyCompassSensorListener();

    /**
     * Most recent location handled. It is also the first-fix flag for the initial zoom, the base
     * for the animate distance check and the fallback centre for camera moves.
     */
    private Location lastUpdate;

    private final MyLiveTrackingListener liveTrackingListener = new MyLiveTrackingListener();

    private MapView mapView;

    @Inject
    UserManager2 userManager;

    private MyGeocoderLocationTask geocoderLocationTask;

    private final PermissionResultListener permissionResultListener = new PermissionListener();

    private TimeSeriesTask timeSeriesRetriever;

    @Inject
    WorkoutManager workoutManager;

    private final MapReadyPaddingListener mapListener = new MapReadyPaddingListener();

    private final StatsViewChangedListener statsViewChangedListener = new StatsViewChangedListener();

    @Inject
    public MapController() {
    }

    /**
     * Prefers the last handled fix and falls back to the location manager's best location; the
     * result can still be null when neither exists.
     */
    private Location getLastUpdateOrBestKnownLocation() {
        Location location = lastUpdate;

        if (location == null) {
            location = locationManager.getBestLocation();
        }

        return location;
    }

    /**
     * Only the very first fix, when lastUpdate is still null, forces zoom 17; every later fix
     * passes a null zoom through to setCameraLocation.
     */
    private void updateLocationAccuracyInitialZoom(final Location location) {
        Float initialZoom = null;

        if (lastUpdate == null) {
            initialZoom = 17F;
        }

        updateLocationAndAccuracy(location, initialZoom);
    }

    private void updateLocationAtZoom(final Location location) {
        updateLocationAndAccuracy(location, 17F);
    }

    /**
     * Shared sink for every location source. A null location is ignored. With no map view the fix
     * is only stored, so MapReadyPaddingListener.mapReady can apply it once the map exists.
     */
    private void updateLocationAndAccuracy(final Location location, final Float zoom) {
        if (location == null) {
            MmfLogger.debug(MapController.class, "location is null. bailing out updating location and accuracy");
            return;
        }

        if (mapView == null) {
            MmfLogger.debug(MapController.class, "mapView is null. bailing out updating location and accuracy");
            lastUpdate = location;
            return;
        }

        mapView.setLocation(location);

        // The camera moves only in follow mode. It animates only when a previous fix exists less
        // than 1000 m away, so a 300 m step animates, while a 5 km jump or the first fix snaps
        // into place.
        if (mapView.isFollowingLocationUpdates()) {
            boolean animate = false;
            if (lastUpdate != null && lastUpdate.distanceTo(location) < 1000) {
                animate = true;
            }

            mapView.setCameraLocation(location, zoom, animate);
        }

        // Fixes without accuracy leave the average unchanged, so a stale average can still be
        // drawn.
        if (location.hasAccuracy()) {
            avgAccuracy.addValue(location.getAccuracy());
        }


        // An average of 3 or less is sent as 0. For example, an average of exactly 3.0 sends 0 and
        // an average of 4.5 sends 4.5.
        if (avgAccuracy.getAverage() > 3) {
            mapView.setAccuracy(avgAccuracy.getAverage());
        } else {
            mapView.setAccuracy(0);
        }

        // Stored last so that the distance check above compares against the previous fix, not the
        // current one.
        lastUpdate = location;
    }

    public MapController clearRoute() {
        if (mapView == null) {
            return this;
        }
        // After clearing the route the camera returns to the last or best known location at zoom
        // 17, without animation.
        mapView.clearRoute().setCameraLocation(getLastUpdateOrBestKnownLocation(), 17F, false);
        return this;
    }

    public MapController hideMapView() {
        if (mapView == null) {
            return this;
        }
        mapView.setVisibility(View.GONE);
        return this;
    }

    /**
     * Binding resumes the map exactly as onResume does.
     */
    public MapController onBind() {
        if (mapView == null) {
            return this;
        }
        mapView.onResume();
        return this;
    }

    public MapController onCreate(Bundle savedInstanceState) {
        if (mapView == null) {
            return this;
        }
        mapView.onCreate(savedInstanceState);
        return this;
    }

    public MapController onDestroy() {
        if (mapView == null) {
            return this;
        }
        mapView.onDestroy();
        return this;
    }

    public MapController onLowMemory() {
        if (mapView == null) {
            return this;
        }
        mapView.onLowMemory();
        return this;
    }

    public MapController onPause() {
        if (mapView == null) {
            return this;
        }
        mapView.onPause();
        return this;
    }

    /**
     * A recycled host is handled like a pause.
     */
    public MapController onRecycled() {
        return onPause();
    }

    public MapController onResume() {
        if (mapView == null) {
            return this;
        }
        mapView.onResume();
        return this;
    }

    public MapController onSaveInstanceState(Bundle outState) {
        if (mapView == null) {
            return this;
        }
        mapView.onSaveInstanceState(outState);
        return this;
    }

    /**
     * Starts every data feed the map needs, and must be paired with unregister.
     */
    public MapController register() {
        // Listeners are attached before each consumer's initialize(), so anything those calls
        // deliver can reach them.
        studioDataConsumer.register(studioListener);
        mapConsumer.register(mapListener);
        recordConsumer.register(statsViewChangedListener);
        permissionDataConsumer.register(permissionResultListener);
        studioDataConsumer.initialize();
        mapConsumer.initialize();
        recordConsumer.initialize();
        permissionDataConsumer.initialize();

        // The deprecated orientation sensor reports azimuth in degrees as values[0], which
        // MyCompassSensorListener uses as the bearing.
        sensorManager.registerListener(compassSensorListener, sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION), SensorManager.SENSOR_DELAY_NORMAL);
        recordLiveTrackingManager.startFetchTrackers(liveTrackingListener);
        // Loads the recorded history for the pending record id. The returned task is kept so
        // unregister can cancel it, and the callback drops it when it finishes.
        timeSeriesRetriever = workoutManager.getRecordTimeSeries(PendingWorkoutManager.getRecordLocalId(), new MyRecordedTimeSeriesCallback());
        return this;
    }

    public MapController reset() {
        if (mapView == null) {
            return this;
        }
        mapView.reset();
        return this;
    }

    public MapController setFindMeButtonVisibility(boolean visibility) {
        if (mapView == null) {
            return this;
        }
        mapView.setFindMeButtonVisibility(visibility);

        return this;
    }

    public MapController setMapGestureEnabled(boolean value) {
        if (mapView == null) {
            return this;
        }
        mapView.setGesturesEnabled(value);
        return this;
    }

    private MapClickListener mapClickedListener;

    public void setMapOnClickListener(MapClickListener listener) {
        mapClickedListener = listener;
    }

    public MapController setMapPadding(int left, int top, int right, int bottom) {
        if (mapView == null) {
            return this;
        }
        mapView.setMapPadding(left, top, right, bottom);
        return this;
    }

    public MapController setMapType(MapType type) {
        if (mapView == null) {
            return this;
        }
        mapView.setMapType(type);
        return this;
    }

    /**
     * Full interactive map: find-me button shown, camera following the user, and the heatmap,
     * live-tracking, location, recording, route and camera plugins added in this order.
     */
    public MapController setMapView(MapView mapView) {
        this.mapView = mapView
                .setFindMeButtonVisibility(true).setFollowingLocationUpdates(true)
                .include(googleMapHeatmapPlugin)
                .include(googleMapLiveTrackingPlugin)
                .include(googleMapLocationPlugin)
                .include(googleMapRecordingPlugin)
                .include(googleMapRoutePlugin)
                .include(googleMapCameraPlugin)
                .setCallback(new MyMapViewCallback());
        return this;
    }

    /**
     * Static route preview: no find-me button, no following, only the route plugin, and gestures
     * disabled.
     */
    public MapController setMapViewForRoute(MapView mapView) {
        this.mapView = mapView
                .setFindMeButtonVisibility(false)
                .setFollowingLocationUpdates(false)
                .include(googleMapRoutePlugin)
                .setGesturesEnabled(false)
                .setCallback(new MyMapViewCallback());

        return this;
    }

    public MapController setRecordingLocationUpdates(boolean value) {
        if (mapView == null) {
            return this;
        }
        mapView.setRecordingLocationUpdates(value);
        return this;
    }

    public MapController setRoute(List<Location> route) {
        if (mapView == null) {
            return this;
        }
        mapView.setRoute(route);
        return this;
    }

    /**
     * Unlike its siblings this has no null check, so a map view must already have been set.
     */
    public MapController setTouchOverride(boolean override) {
        mapView.setTouchOverride(override);
        return this;
    }

    public MapController showMapView() {
        if (mapView == null) {
            return this;
        }
        mapView.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * Undoes register and also cancels every task this controller started.
     */
    public MapController unregister() {
        studioDataConsumer.unregister(studioListener);
        mapConsumer.unregister(mapListener);
        permissionDataConsumer.unregister(permissionResultListener);
        recordConsumer.unregister(statsViewChangedListener);
        recordLiveTrackingManager.stopFetchTrackers(liveTrackingListener);
        sensorManager.unregisterListener(compassSensorListener);

        // Iterates over a copy because each task's clear() writes back into the map. Null values
        // are tasks that have already finished or been cleared.
        for (MyFetchUserProfilePicTask task : new ArrayList<>(fetchUserProfilePicTasks.values())) {
            if (task != null) {
                task.clear();
            }
        }
        // Emptying the map lets a later register fetch every friend's photo again.
        fetchUserProfilePicTasks.clear();

        if (timeSeriesRetriever != null) {
            timeSeriesRetriever.clear();
            timeSeriesRetriever = null;
        }

        if (geocoderLocationTask != null) {
            geocoderLocationTask.clear();
            geocoderLocationTask = null;
        }

        // Dropping the click listener means map taps after unregister reach no caller until a new
        // listener is set.
        mapClickedListener = null;
        return this;
    }

    /**
     * Rotates the location marker with the device heading and, in tracking-up mode, rotates the
     * camera as well.
     */
    public class MyCompassSensorListener implements SensorEventListener {

        // Accuracy changes are not used.
        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }

        @Override
        public void onSensorChanged(SensorEvent event) {
            if (mapView == null) {
                return;
            }

            // Skip readings without values
            if (event.values.length > 0) {
                // values[0] is the azimuth in degrees from the orientation sensor registered in
                // register().
                float bearing = event.values[0];
                mapView.setBearing(bearing);


                // Only tracking-up mode turns the camera. It pivots around the last or best known
                // location and animates.
                if (mapView.isCameraTrackingUp()) {
                    mapView.setCameraBearing(getLastUpdateOrBestKnownLocation(), bearing, true);
                }
            }
        }
    }

    /**
     * Shows friends' live trackers on the map and starts one photo fetch per tracked user.
     */
    public class MyLiveTrackingListener implements LiveTrackingListener {

        @Override
        public void onFriendLiveTrackersUpdated(List<? extends LiveTracking> liveTrackingList) {
            if (mapView == null) {
                return;
            }

            // The list is cast to its invariant type because the view takes List<LiveTracking>.
            mapView.setLiveTrackings((List<LiveTracking>) liveTrackingList);

            for (LiveTracking liveTracker : liveTrackingList) {
                // Assumes each tracker is a LiveTrackingImpl whose user ref is a LinkEntityRef;
                // the id serves as the map key and the marker key.
                LinkEntityRef ref = (LinkEntityRef) ((LiveTrackingImpl) liveTracker).getUserRef();
                // Users already in the map are skipped, including those whose task has finished
                // and left a null entry.
                if (fetchUserProfilePicTasks.containsKey(ref.getId())) {
                    continue;
                }

                MyFetchUserProfilePicTask task = new MyFetchUserProfilePicTask(ref);
                task.execute();
                fetchUserProfilePicTasks.put(ref.getId(), task);
            }
        }
    }

    /**
     * Relays padding changes to the view and reapplies the stored fix once the map reports ready.
     */
    public class MapReadyPaddingListener extends MapDataListener {

        @Override
        public void mapPaddingUpdated(MapPadding mapPadding) {
            setMapPadding(mapPadding.getLeft(), mapPadding.getTop(), mapPadding.getRight(), mapPadding.getBottom());
        }

        @Override
        public void mapReady(boolean readyState) {
            // With no stored fix there is nothing to replay; onMapReady handles the initial camera
            // itself.
            if (lastUpdate == null) {
                return;
            }
            // Replays the fix kept while the map view was missing, forcing zoom 17.
            updateLocationAtZoom(lastUpdate);
        }
    }

    /**
     * Handles view events: the find-me button, map taps and map readiness.
     */
    public class MyMapViewCallback implements MapViewCallback {

        @Override
        public void onFindMeButtonClicked() {
            // In tracking-up mode the compass already drives the camera, so find-me only recentres
            // when following without tracking up.
            if (mapView.isFollowingLocationUpdates() && !mapView.isCameraTrackingUp()) {
                Location location = getLastUpdateOrBestKnownLocation();
                mapView.setCameraLocation(location, 17F, true);
            }
        }

        @Override
        public void onMapClicked(double latitude, double longitude) {
            // Taps are forwarded only while a listener is set; the coordinates are not passed on.
            if (mapClickedListener == null) {
                return;
            }
            mapClickedListener.onMapClicked();
        }

        @Override
        public void onMapReady() {
            // Any running geocode task is cleared before a new one starts, so only one can move
            // the camera.
            if (!permissionsManager.areLocationPermissionsGranted()) {
                // We don't have GPS permissions, so lets grab
                // the user's currently set locale from their OS and use
                // that to set their initial view on the map.
                if (geocoderLocationTask != null) {
                    geocoderLocationTask.clear();
                    geocoderLocationTask = null;
                }

                geocoderLocationTask = new MyGeocoderLocationTask();
                geocoderLocationTask.execute();
            } else {
                // With permission granted the camera jumps straight to the best location at zoom
                // 17.
                updateLocationAtZoom(locationManager.getBestLocation());
            }

            // Readiness is emitted in both branches, even though the geocode task may not have
            // finished yet.
            mapDataEmitter.updateMapReady(true);
        }
    }

    /**
     * Moves the map to the user once location permission is granted.
     */
    public class PermissionListener extends PermissionResultListener {

        /**
         * Request code 0 identifies the permission request this listener acts on; results for
         * other codes are ignored.
         */
        @Override
        public void permissionResultsReceived(PermissionResult permissionResult) {
            // Move to the best known location once the request with code 0 is granted
            if (permissionsManager.areResultsGranted(permissionResult.getGrantResults()) &&
                    permissionResult.getRequestCode() == 0) {
                updateLocationAtZoom(locationManager.getBestLocation());
            }
        }
    }

    /**
     * Chooses which location stream drives the map, based on whether a workout is recording.
     */
    public class StudioListener extends StudioDataListener {

        /**
         * Outside recording, raw fixes move the marker.
         */
        @Override
        public void updateRawLocation(Location location) {
            // Raw locations
            if (!recordTimer.isRecordingWorkout()) {
                updateLocationAccuracyInitialZoom(location);
            }
        }

        /**
         * While recording, the route's current location moves the marker instead, so only one
         * stream updates the map at any time.
         */
        @Override
        public void updateRouteLocation(RouteLocation routeLocation) {
            // Route locations
            Location location = routeLocation.getCurrentLocation();
            if (recordTimer.isRecordingWorkout()) {
                updateLocationAccuracyInitialZoom(location);
            }
        }
    }

    /**
     * Hides the find-me button while the record stats view is shown and shows it again when that
     * view closes.
     */
    public class StatsViewChangedListener extends RecordDataEventListener {

        @Override
        public void onRecordStatsViewStarted(final boolean started){
            if (mapView != null) {
                mapView.setFindMeButtonVisibility(!started);
            }
        }
    }

    /**
     * Downloads a user's profile photo and draws it as a round marker with a white ring.
     */
    public class MyFetchUserProfilePicTask extends BaseWorkTask<Void, Bitmap> {

        private final EntityRef<User> userRef;

        private MyFetchUserProfilePicTask(EntityRef<User> entityRef) {
            super(dispatcherProvider);
            userRef = entityRef;
        }

        @Override
        public void clear() {
            super.clear();
            // Leaves a null entry rather than removing the key, which stops the live-tracking
            // listener from fetching the same user again.
            fetchUserProfilePicTasks.put(userRef.getId(), null);
        }

        @Nullable
        @Override
        public Object doWork(Void aVoid, @NotNull Continuation<? super Bitmap> continuation2) {
            try {
                UserManager2 userLoader = userManager;
                // Always goes to the network, so a changed photo is picked up on each fetch.
                User user = userLoader.fetchUser(userRef, CachePolicy.NETWORK_ONLY, true);

                String imageUrl = ((UserImpl) user).getUserProfilePhoto().getMedium();

                BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
                // Bounds-only decoding yields the marker drawable's size without allocating its
                // pixels.
                bitmapOptions.inJustDecodeBounds = true;

                BitmapFactory.decodeResource(resources, R.drawable.marker, bitmapOptions);
                float density = resources.getDisplayMetrics().density;
                // Marker width in pixels divided by density; for example, a 120 px marker at
                // density 3.0 gives a 40 × 40 request to the image cache.
                int cropSize = (int) (bitmapOptions.outWidth / density);

                Bitmap downloadedImage = imageCache.loadImage(imageUrl, cropSize, cropSize);

                BitmapShader shader;
                shader = new BitmapShader(downloadedImage, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

                Paint paint = new Paint();
                paint.setAntiAlias(true);
                paint.setShader(shader);

                Paint borderPaint = new Paint();
                borderPaint.setColor(ContextCompat.getColor(context, R.color.white));
                borderPaint.setStyle(Paint.Style.STROKE);
                borderPaint.setAntiAlias(true);
                borderPaint.setStrokeWidth(5);

                RectF rect = new RectF();
                // Adds 10 px to each dimension, a 5 px margin on every side for the ring.
                int totalWidth = downloadedImage.getWidth() + 10;
                int totalHeight = downloadedImage.getHeight() + 10;

                rect.set(0, 0, totalWidth, totalHeight);
                // Integer halves: for a 40 × 40 photo the canvas is 50 × 50, so the ring radius is
                // (50 - 5) / 2 = 22 and the photo radius is 20. The 5 px stroke centred at 22
                // covers 19.5 to 24.5, overlapping the photo's edge and staying inside the 25 px
                // half-width.
                float borderRadius = Math.min((totalWidth - 5) / 2, (totalHeight - 5) / 2);
                rect.set(0, 0, downloadedImage.getWidth(), downloadedImage.getHeight());
                float userImageRadius = Math.min(downloadedImage.getWidth() / 2, downloadedImage.getHeight() / 2);

                Bitmap canvasBitmap = Bitmap.createBitmap(totalWidth, totalHeight,
                        Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(canvasBitmap);

                // Both circles share the canvas centre. The clamped shader paints the photo from
                // the canvas origin, and the circle clips it to a disc.
                canvas.drawCircle(totalWidth / 2, totalHeight / 2, userImageRadius, paint);
                canvas.drawCircle(totalWidth / 2, totalHeight / 2, borderRadius, borderPaint);

                return canvasBitmap;
            } catch (ActivityTypeException e) {
                MmfLogger.error(MapController.class, "unable to load image!", e);
                return null;
            } catch (InterruptedException e) {
                MmfLogger.error(MapController.class, "unable to load image!", e);
                return null;
            } catch (ExecutionException e) {
                MmfLogger.error(MapController.class, "unable to load image!", e);
                return null;
            }
        }

        @Override
        public void onError(@org.jetbrains.annotations.Nullable Exception exception) {
            MmfLogger.error(MapController.class, "Error fetching map photo", exception);
            // Clearing after an error marks the user as handled, so no retry happens until
            // unregister.
            clear();
        }

        @Override
        public void onSuccess(Bitmap bitmap) {
            // With no map view the task returns without clear(), so its entry remains in the map
            // until unregister.
            if (mapView == null) {
                return;
            }

            // The marker is keyed by the same user id the live-tracking layer uses.
            mapView.setLiveTrackingMarker(userRef.getId(), bitmap);
            clear();
        }
    }

    /**
     * Without location permission, derives an approximate location from the device locale and
     * centres the map there.
     */
    public class MyGeocoderLocationTask extends BaseWorkTask<Void, Location> {

        private MyGeocoderLocationTask() {
            super(dispatcherProvider);
        }

        @Override
        public void clear() {
            super.clear();
            // Nulls the controller's field so onMapReady and unregister see no running task.
            geocoderLocationTask = null;
        }

        @Nullable
        @Override
        public Object doWork(Void aVoid, @NotNull Continuation<? super Location> continuation2) {
            // Runs on the dispatcher supplied by the injected provider, off the calling thread.
            return locationManager.getLocationFromLocale();
        }

        @Override
        public void onError(@org.jetbrains.annotations.Nullable Exception exception) {
            MmfLogger.error(MapController.class, "Error geocoding locale", exception);
            clear();
        }

        @Override
        public void onSuccess(Location location) {
            // Zoom 5 gives a wide regional view that matches the precision of a locale-based
            // location; there is no animation.
            mapView.setCameraLocation(location, 5F, false);
            clear();
        }
    }

    /**
     * Receives the recorded workout history and draws it as the recording path.
     */
    public class MyRecordedTimeSeriesCallback implements WorkoutManager.RecordTimeSeriesListCallback {

        /**
         * Drops the controller's reference so unregister has nothing left to cancel.
         */
        private void onFinally() {
            timeSeriesRetriever = null;
        }

        @Override
        public void onDataError(int errorResultCode) {
            MmfLogger.error(MapController.class, "RecordPlugin failed to load TimeSeries history");
            onFinally();
        }

        @Override
        public void onDataReceived(@Nullable TimeSeriesResponse timeSeriesResponse) {
            // With no map view this returns before onFinally, so the task reference stays set
            // until unregister clears it.
            if (mapView == null) {
                return;
            }
            // The response is marked nullable, so a missing response draws nothing.
            if (timeSeriesResponse != null && timeSeriesResponse.hasTimeSeries()) {
                // Converts the time series into locations and hands them to the recording layer in
                // a single call.
                mapView.setRecordedLocations(TimeSeries.convertTimeSeriesToLocations(timeSeriesResponse.getTimeSeries()));
            }
            onFinally();
        }
    }
}
