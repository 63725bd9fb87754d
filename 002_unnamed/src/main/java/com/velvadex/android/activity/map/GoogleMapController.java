/*
 * Adapts a Google Maps MapView to the MapController2 interface. onCreate attaches a MapView to the
 * owner and requests the map asynchronously. When it arrives, MyOnMapReadyCallback stores
 * googleMap, and setupMap installs listeners, starts the locale camera lookup and applies stored
 * padding before the MapReadyListener is told. Markers and paths are inner-class wrappers kept in
 * two lists, and their map objects are made in onAdded, so they need googleMap first. The cached
 * camera target, zoom and bearing are shared by updateCamera, the camera-change listener and the
 * locale task.
 */
package com.velvadex.android.activity.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.location.Location;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.common.Utils;
import com.velvadex.android.sensor.gps.LocationManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import unnamed.BaseWorkTask;
import kotlin.coroutines.Continuation;
import unnamed.DispatcherProvider;
import unnamed.LocationIndicator;
import unnamed.MapController2;
import unnamed.MapLocationPath;
import unnamed.MapReadyListener;

public class GoogleMapController implements unnamed.MapController2 {

	/**
	 * Builds the MapView in onCreate and sizes the bounds padding.
	 */
	private Context context;

	/**
	 * Set in onCreate; its width and height decide whether a bounds fit runs now or waits for
	 * layout.
	 */
	private MapView googleMapView;
	/**
	 * Null until onMapReady, which isMapAdded reports; many methods here use it directly, so they
	 * must run only after the map is ready.
	 */
	private GoogleMap googleMap;

	@Inject LocationManager locationManager;
	@Inject DispatcherProvider dispatcherProvider;


	/**
	 * Every marker and path handed out; remove* drops them, and info-window clicks are matched
	 * against markers.
	 */
	private List<MarkerImpl> markers;
	private List<PathImpl> paths;
	private MyCameraChangeListener cameraChangeListener;
	private MyInfoWindowClickListener infoWindowClickListener;
	private MyCancelableCallback cancelableCallback;

	/**
	 * Last known camera, written by updateCamera and by every reported camera change; updateCamera
	 * fills null arguments from these. cameraLatLng stays null until one of those sets it, which
	 * the locale task uses to decide whether to place the initial camera.
	 */
	private LatLng cameraLatLng;
	private float cameraZoom;
	private float cameraBearing;
	/**
	 * Non-null only while the locale lookup is pending, because its clear() nulls this field.
	 */
	private MyGeocoderLocationTask geocoderLocationTask;
	/**
	 * Starts true; setInteractive compares against it and does nothing when the value is
	 * unchanged.
	 */
	private boolean isInteractive = true;

	/**
	 * Padding is kept here so setupMap can apply it when updateMapPadding ran before the map
	 * existed.
	 */
	private int left = 0;
	private int top = 0;
	private int right = 0;
	private int bottom = 0;

	@Inject
	public GoogleMapController(Context context) {

		this.context = context;

		markers = new ArrayList<>();
		paths = new ArrayList<>();

		cameraChangeListener = new MyCameraChangeListener();
		infoWindowClickListener = new MyInfoWindowClickListener();
		cancelableCallback = new MyCancelableCallback();
	}



	/**
	 * Returns null for a path with no points, which callers treat as "retry after layout". The
	 * argument must be a PathImpl from addPath or the cast throws. Example: points (1,2) and (3,4)
	 * give bounds from southwest (1,2) to northeast (3,4).
	 */
	private LatLngBounds createBoundsForPath(MapLocationPath path) {
		PathImpl googleMapPathImpl = (PathImpl) path;


		if (googleMapPathImpl.locations.size() == 0) {
			return null;
		}

		LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();

		for (LatLng latLng : googleMapPathImpl.locations) {
			boundsBuilder.include(latLng);
		}

		return boundsBuilder.build();
	}

	public class PathImpl implements unnamed.MapLocationPath {

		/**
		 * Every appended point; the whole list is handed to the polyline on each change.
		 */
		private List<LatLng> locations = new ArrayList<>();
		/**
		 * Null until onAdded and again after onRemoved, so appendLocations, clearLocations,
		 * setVisible and setColor need the path to be on the map.
		 */
		private Polyline polyline = null;

		public PathImpl() {

		}

		@Override
		public void appendLocations(List<Location> locations) {

			for (Location location : locations) {
				LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
				this.locations.add(latLng);
			}
			// Sends the full accumulated list, not only the new points, so the drawn line always
			// matches locations.
			polyline.setPoints(this.locations);
		}

		@Override
		public void clearLocations() {
			locations.clear();
			polyline.setPoints(locations);
		}

		@Override
		public void setVisible(boolean isVisible) {
			polyline.setVisible(isVisible);
		}





		/**
		 * Called by addPath just after the path is listed; makes an empty polyline of width 12,
		 * whose color addPath sets next.
		 */
		public void onAdded() {

			PolylineOptions polylineOptions = new PolylineOptions();

			polylineOptions.width(12);


			polyline = googleMap.addPolyline(polylineOptions);
		}

		/**
		 * Takes the line off the map; removePath then drops the wrapper from the list.
		 */
		public void onRemoved() {
			polyline.remove();
			polyline = null;
		}


		public void setColor(int color) {

			polyline.setColor(color);
		}

	}

	public class MarkerImpl implements LocationIndicator {
		private Marker marker;
		private Circle circle;


		public Marker getMarker() {
			return marker;
		}



		/**
		 * Places the marker at 0,0 with a top-left anchor and no rotation; it stays there until
		 * setLocation, and addMarker sets its icon right after this.
		 */
		public void onAdded() {

			MarkerOptions markerOptions = new MarkerOptions();
			markerOptions = markerOptions.anchor(0, 0);
			markerOptions = markerOptions.rotation(0);
			markerOptions = markerOptions.position(new LatLng(0.0f, 0.0f));
			markerOptions = markerOptions.flat(false);

			marker = googleMap.addMarker(markerOptions);
		}


		/**
		 * Also takes the accuracy circle off the map if one was made.
		 */
		public void onRemoved() {
			marker.remove();
			marker = null;

			if (circle != null) {
				circle.remove();
			}
		}


		public void setResource(int resourceId) {
			BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(resourceId);

			marker.setIcon(bitmapDescriptor);
		}

		@Override
		public void setAnchor(float x, float y) {
			marker.setAnchor(x, y);
		}


		@Override
		public void setLocation(Location location) {
			// A null location is ignored and the marker keeps its position.
			if (location == null) {
				return;
			}

			marker.setPosition(new LatLng(location.getLatitude(), location.getLongitude()));

			// Recentres the circle on the marker so the two stay together.
			if (circle != null) {
				circle.setCenter(marker.getPosition());
			}
		}


		/**
		 * The accuracy is used directly as the circle radius. A radius of 3 or less hides an
		 * existing circle and stops, but with no circle yet one is still created. An existing
		 * radius changes only when off by more than 1: circle 10.0 with accuracy 10.8 is kept,
		 * with accuracy 12 it becomes 12.
		 */
		@Override
		public void setAccuracy(float accuracy) {

			double radius = accuracy;

			if (circle != null && radius <= 3) {
				circle.setVisible(false);
				return;
			}

			if (circle == null) {
				CircleOptions circleOptions = new CircleOptions().center(marker.getPosition()).radius(radius).fillColor(0x220000FF).strokeWidth(2).strokeColor(0x440000FF);
				circle = googleMap.addCircle(circleOptions);

			} else {
				// update only if necessary
				if (Math.abs(circle.getRadius() - radius) > 1) {
					circle.setRadius(radius);
				}
			}

			// The circle follows marker visibility, so one created while the marker is hidden
			// starts hidden, and a circle hidden by a small accuracy shows again once accuracy
			// rises above 3.
			if (circle.isVisible() != marker.isVisible()) {
				circle.setVisible(marker.isVisible());
			}
		}


		public void setBitmap(Bitmap bitmap) {
			BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(bitmap);

			marker.setIcon(bitmapDescriptor);
		}

		@Override
		public void setVisible(boolean isVisible) {
			// The circle is shown or hidden together with the marker.
			marker.setVisible(isVisible);

			if (circle != null) {
				circle.setVisible(isVisible);
			}
		}
	}

	@Override
	public LocationIndicator addMarker(int resourceId, float anchorX, float anchorY) {
		// The anchor is applied after the icon is set by the one-argument overload.
		LocationIndicator m = addMarker(resourceId);
		m.setAnchor(anchorX, anchorY);
		return m;
	}

	public LocationIndicator addMarker(Bitmap bitmap) {


		// Same order as the resource version: listed, placed on the map, then given its icon.
		MarkerImpl markerImpl = new MarkerImpl();

		markers.add(markerImpl);
		markerImpl.onAdded();

		markerImpl.setBitmap(bitmap);

		return markerImpl;
	}

	@Override
	public LocationIndicator addMarker(Bitmap bitmap, float anchorX, float anchorY) {
		LocationIndicator m = addMarker(bitmap);
		m.setAnchor(anchorX, anchorY);
		return m;
	}

	@Override
	public void setInteractive(boolean interactive) {
		setInteractive(interactive, true);
	}



	/**
	 * Runs once per map-ready, before the MapReadyListener is told; the map toolbar is turned off.
	 */
	private void setupMap() {

		boolean mapToolbarEnabled = false;
		googleMap.getUiSettings().setMapToolbarEnabled(mapToolbarEnabled);

		googleMap.setOnCameraChangeListener(cameraChangeListener);

		googleMap.setOnInfoWindowClickListener(infoWindowClickListener);


		// Its result only moves the camera if no camera was set in the meantime.
		geocoderLocationTask = new MyGeocoderLocationTask();
		geocoderLocationTask.execute();

		updateMapPadding(left, top, right, bottom);

	}



	/**
	 * Null arguments keep the cached value, e.g. setCamera(null, 15f, null) with a known target
	 * moves to the same spot at zoom 15 and the old bearing. With no target known yet it only
	 * stores zoom and bearing and returns. Tilt is read from the live camera so it is kept;
	 * animated moves report to cancelableCallback.
	 */
	private void updateCamera(Location location, Float zoom, Float bearing, boolean isAnimated) {

		if (location != null) {
			cameraLatLng = new LatLng(location.getLatitude(), location.getLongitude());
		}


		if (zoom != null) {
			cameraZoom = zoom;
		}

		if (bearing != null) {
			cameraBearing = bearing;
		}


		if (cameraLatLng == null) {
			return;
		}


		// get tilt
		float tilt = googleMap.getCameraPosition().tilt;

		CameraPosition cameraPosition = new CameraPosition(cameraLatLng, cameraZoom, tilt, cameraBearing);

		if (isAnimated) {
			googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition), cancelableCallback);
		} else {
			googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
		}
	}


	@Override
	public boolean isMapAdded() {
		return googleMap != null;
	}




	/**
	 * The marker is listed before onAdded, which needs googleMap to be set.
	 */
	public LocationIndicator addMarker(int resourceId) {

		MarkerImpl markerImpl = new MarkerImpl();

		markers.add(markerImpl);
		markerImpl.onAdded();

		markerImpl.setResource(resourceId);

		return markerImpl;
	}



	/**
	 * borderColor becomes the polyline color.
	 */
	@Override
	public MapLocationPath addPath(int borderColor) {

		PathImpl pathImpl = new PathImpl();

		paths.add(pathImpl);
		pathImpl.onAdded();

		pathImpl.setColor(borderColor);

		return pathImpl;
	}






	@Override
	public void animateCameraToBounds(MapLocationPath path) {
		if (path == null) {
			return;
		}

		LatLngBounds latLngBounds = createBoundsForPath(path);
		int width = googleMapView.getWidth();
		int height = googleMapView.getHeight();
		// 33 is passed through Utils.calculateDpiPixels and used as padding on each side of the
		// bounds.
		int padding = Utils.calculateDpiPixels(context, 33);

		// skip when the padding does not fit into the view
		if (width > 0 && height > 0 && (padding*2 > width || padding*2 > height)) {
			// Example: padding 100 px in a view 150 px wide gives 200 > 150, so nothing happens
			// and no retry is scheduled.
			return;
		}

		// With an empty path or an unmeasured view the fit is retried on the next layout pass; the
		// isAlive check is needed because a dead ViewTreeObserver throws when listeners are added.
		if (latLngBounds == null || width <= 0 || height <= 0) {

			ViewTreeObserver viewTreeObserver = googleMapView.getViewTreeObserver();

			if (viewTreeObserver.isAlive()) {
				viewTreeObserver.addOnGlobalLayoutListener(new MyAnimateCameraToBoundsListener(path));
			}

		} else {

			googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, width, height, padding), cancelableCallback);
		}
	}


	@Override
	public float getCameraBearing() {
		return googleMap.getCameraPosition().bearing;
	}


	@Override
	public Location getCameraLocation() {
		LatLng latLng = googleMap.getCameraPosition().target;
		// Only latitude and longitude are set, taken from the camera target.
		Location location = new Location("");
		location.setLatitude(latLng.latitude);
		location.setLongitude(latLng.longitude);
		return location;
	}


	@Override
	public float getCameraTilt() {
		return googleMap.getCameraPosition().tilt;
	}


	@Override
	public float getCameraZoom() {
		return googleMap.getCameraPosition().zoom;
	}



	@Override
	public boolean isInteractive() {
		return isInteractive;
	}



	@Override
	public void onCreate(final ViewGroup owner, Bundle savedInstanceState, final MapReadyListener mapReadyListener) {

		// The view is created and attached before onCreate(savedInstanceState) so MapView can
		// restore its state; the map itself arrives later through getMapAsync.
		googleMapView = new MapView(context);

		owner.addView(googleMapView);

		googleMapView.onCreate(savedInstanceState);


		googleMapView.getMapAsync(new MyOnMapReadyCallback(mapReadyListener, savedInstanceState));
	}



	@Override
	public void onDestroy() {
		googleMapView.onDestroy();
	}



	@Override
	public void onLowMemory() {
		googleMapView.onLowMemory();
	}


	@Override
	public void onPause(boolean activityFinishing) {
		googleMapView.onPause();

		// Stops a pending locale lookup; its clear() nulls the field, so a later pause skips this.
		if (geocoderLocationTask != null) {
			geocoderLocationTask.clear();
		}
	}


	@Override
	public void onResume() {
		googleMapView.onResume();
	}



	@Override
	public void removeMarker(LocationIndicator location) {

		if (location == null) {
			return;
		}

		// Must be a MarkerImpl from addMarker; its map objects are removed before the list entry.
		MarkerImpl markerImpl = (MarkerImpl) location;
		markerImpl.onRemoved();
		markers.remove(markerImpl);
	}



	@Override
	public void removePath(MapLocationPath mapPath) {

		if (mapPath == null) {
			return;
		}

		PathImpl googleMapPathImpl = (PathImpl) mapPath;

		googleMapPathImpl.onRemoved();
		paths.remove(googleMapPathImpl);
	}

	@Override
	public void setCamera(Location location, Float zoom, Float bearing) {

		// Moves at once without animation; null arguments keep the cached values.
		updateCamera(location, zoom, bearing, false);
	}



	@Override
	public void setCameraToBounds(MapLocationPath path) {

		// Same flow as animateCameraToBounds without animation; here a retry is scheduled only
		// when width or height is exactly 0.
		LatLngBounds latLngBounds = createBoundsForPath(path);

		int width = googleMapView.getWidth();
		int height = googleMapView.getHeight();
		int padding = Utils.calculateDpiPixels(context, 33);

		// skip when the padding does not fit into the view
		if (width > 0 && height > 0 && (padding*2 > width || padding*2 > height)) {
			return;
		}

		// if zero bounds or dimensions
		if (latLngBounds == null || width == 0 || height == 0) {
			ViewTreeObserver viewTreeObserver = googleMapView.getViewTreeObserver();
			if (viewTreeObserver.isAlive()) {
				viewTreeObserver.addOnGlobalLayoutListener(new MySetCameraToBoundsListener(path));
			}

		} else {

			googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, width, height, padding));
		}


	}



	/**
	 * Enabling turns on all gestures, and zoom controls only when zoomInterface is true; otherwise
	 * they keep their state, which is off after an earlier disable. Disabling turns both off. The
	 * one-argument overload passes true.
	 */
	public void setInteractive(boolean interactive, boolean zoomInterface) {

		// if there is no change, then we are good to leave
		if (interactive == isInteractive) {
			return;
		}
		isInteractive = interactive;


		UiSettings settings = googleMap.getUiSettings();

		if (isInteractive) {

			if (zoomInterface) {
				settings.setZoomControlsEnabled(true);
			}

			settings.setAllGesturesEnabled(true);

		} else {

			settings.setZoomControlsEnabled(false);
			settings.setAllGesturesEnabled(false);
		}
	}



	/**
	 * The map calls this after camera moves; storing the position at the end keeps later
	 * updateCamera calls with null arguments where the map already is.
	 */
	public class MyCameraChangeListener implements GoogleMap.OnCameraChangeListener {

		private List<Object> zoomChangedListeners = new ArrayList<>();
		private List<Object> onMapLocationChangedListeners = new ArrayList<>();

		@Override
		public void onCameraChange(CameraPosition cameraPosition) {

			if (cameraZoom != cameraPosition.zoom) {

				for (Object o : zoomChangedListeners) {
				}
			}

			if (cameraLatLng == null || cameraPosition.target.latitude != cameraLatLng.latitude || cameraPosition.target.longitude != cameraLatLng.longitude) {

				for (Object o : onMapLocationChangedListeners) {
				}
			}

			cameraLatLng = cameraPosition.target;
			cameraZoom = cameraPosition.zoom;
			cameraBearing = cameraPosition.bearing;
		}
	}

	public class MyInfoWindowClickListener implements GoogleMap.OnInfoWindowClickListener {

		private List<Object> flagClickListeners = new ArrayList<>();

		/**
		 * Looks up the wrapper whose map marker equals the clicked one; markers not in the list
		 * are ignored.
		 */
		@Override
		public void onInfoWindowClick(Marker marker) {

			MarkerImpl googleMapMarkerImpl = null;
			for (MarkerImpl candidate : markers) {
				if (candidate.getMarker().equals(marker)) {
					googleMapMarkerImpl = candidate;
					break;
				}
			}

			if (googleMapMarkerImpl != null) {

				for (Object o : flagClickListeners) {
				}
			}
		}
	}

	/**
	 * Runs the locale lookup through BaseWorkTask with the injected dispatcherProvider, so
	 * injection must finish before setupMap builds this task.
	 */
	public class MyGeocoderLocationTask extends BaseWorkTask<Void, LatLng> {

		public MyGeocoderLocationTask() {
			super(dispatcherProvider);
		}



		@Override
		public void clear() {
			super.clear();

			geocoderLocationTask = null;
		}



		@Override
		public void onSuccess(LatLng latLng) {

			// only set initial camera if no camera has been set before
			if (cameraLatLng == null && latLng != null) {

				float tilt = 0;
				float bearing = 0;
				CameraPosition cameraPosition = new CameraPosition(latLng, 5, tilt, bearing);
				if (googleMap != null) {
					googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
				}
			}

			// Clears on every outcome so the controller drops its reference to the finished task.
			clear();
		}



		@Override
		public Object doWork(Void input, Continuation<? super LatLng> continuation) {
			// A null result from locationManager gives a null LatLng, which onSuccess leaves
			// without moving the camera.
			Location location = locationManager.getLocationFromLocale();
			return location == null ? null : new LatLng(location.getLatitude(), location.getLongitude());
		}



		@Override
		public void onError(Exception e) {
			// The camera is left as it is; the error is only logged.
			MmfLogger.error(GoogleMapController.class, "Error fetching location from locale", e);

			clear();
		}
	}

	public class MyCancelableCallback implements GoogleMap.CancelableCallback {

		List<Object> listeners = new ArrayList<>();


		@Override
		public void onCancel() {
			for (Object listener : listeners) {
			}
		}



		@Override
		public void onFinish() {
			for (Object listener : listeners) {
			}
		}
	}

	public class MyOnMapReadyCallback implements OnMapReadyCallback {

		private MapReadyListener mapReadyListener;
		private Bundle savedInstanceState;

		private MyOnMapReadyCallback(MapReadyListener mapReadyListener, Bundle savedInstanceState) {
			this.mapReadyListener = mapReadyListener;
			this.savedInstanceState = savedInstanceState;
		}



		/**
		 * The map is stored first because setupMap and the listener's later calls use it; the
		 * listener is told last, once setup is complete.
		 */
		@Override
		public void onMapReady(GoogleMap googleMap) {
			GoogleMapController.this.googleMap = googleMap;

			setupMap();

			mapReadyListener.onMapCreated(savedInstanceState);
		}
	}

	/**
	 * A one-shot layout listener: it retries the animated fit and then unregisters itself. If the
	 * view is still unsized the retry registers a fresh listener, so it repeats on each layout
	 * until the fit runs or is skipped.
	 */
	public class MyAnimateCameraToBoundsListener implements ViewTreeObserver.OnGlobalLayoutListener {

		private MapLocationPath path;

		public MyAnimateCameraToBoundsListener(MapLocationPath path) {
			this.path = path;
		}

		@Override
		public void onGlobalLayout() {

			animateCameraToBounds(path);

			ViewTreeObserver viewTreeObserver = googleMapView.getViewTreeObserver();

			if (viewTreeObserver != null && viewTreeObserver.isAlive()) {
				viewTreeObserver.removeOnGlobalLayoutListener(this);
			}
		}
	}

	/**
	 * Same one-shot retry as MyAnimateCameraToBoundsListener, but for the non-animated fit.
	 */
	public class MySetCameraToBoundsListener implements ViewTreeObserver.OnGlobalLayoutListener {

		private MapLocationPath path;

		public MySetCameraToBoundsListener(MapLocationPath path) {
			this.path = path;
		}

		@Override
		public void onGlobalLayout() {

			setCameraToBounds(path);

			ViewTreeObserver viewTreeObserver = googleMapView.getViewTreeObserver();

			if (viewTreeObserver != null && viewTreeObserver.isAlive()) {
				viewTreeObserver.removeOnGlobalLayoutListener(this);
			}
		}
	}

	/**
	 * Values are always stored and applied now only when the map exists; otherwise setupMap
	 * applies them once the map is ready.
	 */
	public void updateMapPadding(int left, int top, int right, int bottom) {
		this.left = left;
		this.top = top;
		this.right = right;
		this.bottom = bottom;

    	if (googleMap != null) {
    		googleMap.setPadding(left, top, right, bottom);
    	}

	}

}
