/*
 * Holds the latest accepted device location. update logs every incoming location, then drops it if
 * it is null, reports an accuracy of zero or less, or sits at exactly 0 latitude and 0 longitude.
 * Otherwise it stores the location and posts a RawLocationEvent, and listeners then read the value
 * through currentLocation.
 */
package com.velvadex.android.record.hotness;

import android.location.Location;

import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.event.EventBus;
import com.velvadex.android.event.type.RawLocationEvent;
import com.velvadex.android.sensor.gps.LocationLogger;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class LocationProvider {
    @Inject
    LocationValidator locationValidator;

    @Inject
    EventBus eventBus;

    @Inject
    LocationLogger locationLogger;

    private Location currLocation;

    @Inject
    public LocationProvider() {
    }

    public LocationProvider reset() {
        // TODO: Implement me
        return this;
    }

    public LocationProvider update(Location location) {
        // Every incoming value, including null and rejected ones, reaches the logger before any
        // check runs.
        locationLogger.log(location);

        if (location == null) {
            MmfLogger.error("LocationProvider bad location. location==null");
        } else if (location.hasAccuracy() && (location.getAccuracy() <= 0)) {
            MmfLogger.error("LocationProvider bad location. accuracy zero. " + location.toString());
        } else if ((location.getLatitude() == 0) && (location.getLongitude() == 0)) {
            MmfLogger.error("LocationProvider bad location. lat/lng zero. " + location.toString());
        } else {
            // The posted event carries no data, so the location is stored first; listeners that
            // read currentLocation then see the new value.
            currLocation = location;
            eventBus.post(new RawLocationEvent());
        }

        return this;
    }

    public Location currentLocation() {
        // Null until the first accepted location arrives.
        return currLocation;
    }
}
