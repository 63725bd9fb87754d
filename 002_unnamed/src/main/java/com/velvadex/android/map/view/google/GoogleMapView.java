/*
 * Hosts a Google Maps view inside the app's map widget, forwarding activity lifecycle calls to it
 * and routing map events to the registered plugins and the callback. The inner map view is
 * attached through onMapViewAdded, after which onCreate asks for the map asynchronously. Two flags
 * track the map's arrival and the view's first layout, and callback.onMapReady fires only once
 * both have happened. Google-specific plugins also receive the map when it is ready and when it is
 * destroyed, marker and info-window events, and the contents of each info window.
 */
package com.velvadex.android.map.view.google;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.velvadex.android.R;
import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.map.view.MapView;
import com.velvadex.android.permissions.CheckLatestGooglePlayServicesUtil;

import unnamed.GoogleMapPlugin;
import unnamed.MapPlugin;

public class GoogleMapView extends MapView {

    /**
     * Stays null unless onMapViewAdded finds current Google Play services; every lifecycle
     * forwarder checks it, so without it they all do nothing and no map is ever requested.
     */
    private com.google.android.gms.maps.MapView mapView;
    /**
     * Set only when the asynchronous map callback runs, so plugins receive null in onDestroyMap if
     * the map never became ready.
     */
    private GoogleMap googleMap;
    /**
     * Together with isLayoutReady, this gates callback.onMapReady: whichever of the two becomes
     * true second triggers the call.
     */
    private boolean isMapReady = false;
    private boolean isLayoutReady = false;

    public GoogleMapView(Context context) {
        super(context, null);
    }

    public GoogleMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Only works after onMapViewAdded; if onCreate runs first, getMapAsync is never called and
        // the map never becomes ready.
        if (mapView != null) {
            mapView.onCreate(savedInstanceState);
            mapView.getMapAsync(new MyOnMapReadyCallback());
        }
    }

    @Override
    public void onResume() {
        if (mapView != null) {
            mapView.onResume();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (mapView != null) {
            mapView.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onPause() {
        if (mapView != null) {
            mapView.onPause();
        }
    }

    @Override
    public void onDestroy() {
        if (mapView != null) {
            mapView.onDestroy();
        }
        // Plugins are told about destruction after the inner view's onDestroy, with the map
        // instance they were given in onMapReady.
        for (MapPlugin mapPlugin : plugins) {
            if (mapPlugin instanceof GoogleMapPlugin) {
                ((GoogleMapPlugin)mapPlugin).onDestroyMap(googleMap);
            }
        }
        googleMap = null;
    }

    @Override
    public void onLowMemory() {
        MmfLogger.warn(GoogleMapView.class, "onLowMemory");
        if (mapView == null) {
            return;
        }
        mapView.onLowMemory();
    }

    @Override
    public void onMapViewAdded(View view) {
        // Without current Play services the inner view is ignored, leaving mapView null.
        if (!CheckLatestGooglePlayServicesUtil.hasLatestGooglePlayServices(getContext())) {
            return;
        }
        mapView = (com.google.android.gms.maps.MapView)view;
        // A ViewTreeObserver that is no longer alive throws if a listener is added, hence the
        // check.
        if (mapView.getViewTreeObserver().isAlive()) {
            mapView.getViewTreeObserver().addOnGlobalLayoutListener(new MyOnGlobalLayoutListener());
        }

    }

    private boolean isMapAndLayoutReady() {
        return isMapReady && isLayoutReady;
    }

    private class MyOnGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        @Override
        public void onGlobalLayout() {
            if (mapView != null) {
                // Removing itself makes this run on the first layout pass only.
                mapView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                isLayoutReady = true;
                // If layout arrives first, isMapReady is still false and nothing fires; the later
                // map callback then sees both flags true and calls onMapReady.
                if (isMapAndLayoutReady() && callback != null) {
                    callback.onMapReady();
                }
            }
        }
    }

    private class MyOnMapReadyCallback implements OnMapReadyCallback {
        @Override
        public void onMapReady(GoogleMap map) {
            if (map == null) {
                return;
            }
            try {

                googleMap = map;

                googleMap.setOnMarkerClickListener(new MyOnMarkerClickListener());
                googleMap.setOnInfoWindowClickListener(new MyOnInfoWindowClickListener());
                // The listener keeps its own reference to this map, so clearing the googleMap
                // field in onDestroy does not affect it.
                googleMap.setOnCameraMoveListener(new MyOnCameraMoveListener(googleMap));
                googleMap.setOnMapClickListener(new MyOnMapClickListener());
                googleMap.setInfoWindowAdapter(new MyInfoWindowAdapter());
                googleMap.getUiSettings().setMapToolbarEnabled(false);
                googleMap.getUiSettings().setCompassEnabled(false);
                // The gesture setting is read once here; later changes to isGesturesEnabled are
                // not applied by this code.
                googleMap.getUiSettings().setAllGesturesEnabled(isGesturesEnabled);

                for (MapPlugin mapPlugin : plugins) {
                    if (mapPlugin instanceof GoogleMapPlugin) {
                        ((GoogleMapPlugin)mapPlugin).onMapReady(googleMap);
                    }
                }

                // Set only after setup and plugin notification succeed, so an exception above
                // leaves the flag false and the callback is never fired from here.
                isMapReady = true;
                if (isMapAndLayoutReady() && callback != null) {
                    callback.onMapReady();
                }

            } catch (Exception ex) {
                MmfLogger.reportError(GoogleMapView.class, " failed in MyOnMapReadyCallback.onMapReady().", ex);
            }
        }
    }

    private class MyOnCameraMoveListener implements GoogleMap.OnCameraMoveListener {
        final GoogleMap googleMap;

        private MyOnCameraMoveListener(GoogleMap googleMap) {
            this.googleMap = googleMap;
        }

        @Override
        public void onCameraMove() {
            if (googleMap == null) {
                MmfLogger.info(GoogleMapView.class, " unable to call camera changed to map plugins");
                return;
            }
            CameraPosition position = googleMap.getCameraPosition();

            // Notify observers of camera changes
            for (MapPlugin plugin : plugins) {
                // Unlike the other events, camera changes go to every plugin, not only
                // Google-specific ones.
                plugin.onCameraChanged(position.bearing, position.tilt, position.zoom);
            }
        }
    }

    private class MyInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {

        @Override
        public View getInfoContents(Marker marker) {
            // A fresh view is inflated on every call, and each Google plugin fills it in turn, so
            // later plugins can overwrite earlier ones.
            View infoView = View.inflate(getContext(), R.layout.layout_google_map_info_window, null);
            for (MapPlugin mapPlugin : plugins) {
                if (mapPlugin instanceof GoogleMapPlugin) {
                    ((GoogleMapPlugin)mapPlugin).renderInfoWindow(infoView, marker);
                }
            }
            return infoView;
        }

        @Override
        public View getInfoWindow(Marker marker) {
            // Returning null makes Google Maps draw its default window frame and call
            // getInfoContents for the inside.
            return null;
        }
    }

    private class MyOnInfoWindowClickListener implements GoogleMap.OnInfoWindowClickListener {
        @Override
        public void onInfoWindowClick(Marker marker) {
            for (MapPlugin mapPlugin : plugins) {
                if (mapPlugin instanceof GoogleMapPlugin) {
                    ((GoogleMapPlugin)mapPlugin).onInfoWindowClicked(marker);
                }
            }
        }
    }

    private class MyOnMapClickListener implements GoogleMap.OnMapClickListener {
        @Override
        public void onMapClick(LatLng latLng) {
            // The click position is passed on as separate latitude and longitude in degrees.
            if (callback != null) {
                callback.onMapClicked(latLng.latitude, latLng.longitude);
            }
        }
    }

    private class MyOnMarkerClickListener implements GoogleMap.OnMarkerClickListener {
        @Override
        public boolean onMarkerClick(Marker marker) {
            for (MapPlugin mapPlugin : plugins) {
                if (mapPlugin instanceof GoogleMapPlugin) {
                    ((GoogleMapPlugin) mapPlugin).onMarkerClicked(marker);
                }
            }
            // Returning true consumes the click, so Google Maps skips its default behaviour of
            // centring the camera on the marker and opening its info window.
            return true;
        }
    }
}
