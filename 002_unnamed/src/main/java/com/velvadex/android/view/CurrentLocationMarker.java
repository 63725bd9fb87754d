/*
 * Map callback that shows a centered location-dot marker for the workout's latest location.
 * onMapReady stores the map and prepares marker options at the record state's location, or at 0,0
 * when none is known. startTracking then adds the marker, and each LocationEvent received while
 * tracking moves it to the record state's current location; stopTracking removes it. The order
 * onMapReady, startTracking, stopTracking is required, since each step dereferences what the
 * previous one set. Events arrive only between register and unregister.
 */
package com.velvadex.android.view;

import android.location.Location;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.velvadex.android.WearApplication;
import com.velvadex.android.event.EventBus;
import com.velvadex.android.event.LocationEvent;
import com.velvadex.android.remote.WearConnection;
import com.milenex.android2.R;
import com.squareup.otto.Subscribe;

/**
 * Tracks a marker indicating the user's current location, starting at the last recorded location
 */
public class CurrentLocationMarker implements MapController.MapCallback {
    private EventBus eventBus;
    private WearConnection remoteService;

    private boolean tracking;
    private GoogleMap map;
    private MarkerOptions markerOptions;
    private Marker marker;

    public CurrentLocationMarker(){
        super();
        remoteService = WearApplication.remoteService;
        eventBus = WearApplication.bus;
    }

    /**
     * Start tracking the user location and add the marker
     */
    @Override
    public void startTracking() {
        tracking = true;
        marker = map.addMarker(markerOptions);
    }

    /**
     * Prepare the marker options at the last recorded location
     */
    @Override
    public void onMapReady(GoogleMap map) {
        this.map = map;
        Location record = remoteService.getRecordState().getSummary().getLocation();
        double latitude = record == null ? 0.0 : record.getLatitude();
        double longitude = record == null ? 0.0 : record.getLongitude();
        LatLng pos = new LatLng(latitude, longitude);
        // Anchor 0.5,0.5 puts the icon's center, not its bottom edge, on the position.
        markerOptions = new MarkerOptions().position(pos).icon(BitmapDescriptorFactory.fromResource(R.drawable.location_dot)).anchor(0.5f, 0.5f);
    }

    /**
     * Stop tracking and remove the marker
     */
    @Override
    public void stopTracking() {
         tracking = false;
         marker.remove();
         marker = null;
    }

    @Override
    public void register() {
        eventBus.register(this);
    }

    @Override
    public void unregister() {
        eventBus.unregister(this);
    }

    @Subscribe
    public void onRawLocationEvent(LocationEvent event){
        // The event's payload is unused; the position is re-read from the record state, and a null
        // location leaves the marker where it is.
        if(tracking) {
            Location location = remoteService.getRecordState().getSummary().getLocation();
            if(location != null) {
                LatLng pos = new LatLng(location.getLatitude(), location.getLongitude());
                marker.setPosition(pos);
            }
        }
    }
}
