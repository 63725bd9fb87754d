package com.velvadex.android.sensor.gps;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;

import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.sensor.gps.client.AndroidLocationClient;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Singleton;

import com.ua.logging.tags.UaLogTags;

/**
 * The app's location: starts and stops the device's location updates (the location client that feeds
 * LocationProvider, and the GPS status), and answers where the device is from the last known fixes.
 */
@Singleton
public class LocationManager {

    @Inject
    Context context;

    @Inject
    android.location.LocationManager androidLocationManager;

    @Inject
    AndroidLocationClient locationClient;

    @Inject
    GpsStatusManager gpsStatusManager;

    private boolean updating = false;
    private String lastZip = "";

    @Inject
    public LocationManager() {
    }

    /**
     * Starts the location updates and the GPS status; a second call while they run does nothing.
     */
    public void startLocationUpdates() {
        if (updating) {
            return;
        }
        updating = true;
        locationClient.connect();
        gpsStatusManager.startGpsStatusUpdates();
    }

    public void stopLocationUpdates() {
        if (!updating) {
            return;
        }
        updating = false;
        locationClient.disconnect();
        gpsStatusManager.stopGpsStatusUpdates();
    }

    /**
     * Whether the GPS provider is on, so that fixes come from satellites and not only from the network.
     */
    public boolean isHighAccuracyLocationEnabled() {
        return androidLocationManager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER);
    }

    /**
     * The most recent of the enabled providers' last known fixes, or null when there is none (or no permission).
     */
    public Location getBestLocation() {
        Location best = null;
        try {
            for (String provider : androidLocationManager.getProviders(true)) {
                Location location = androidLocationManager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
        } catch (SecurityException e) {
            MmfLogger.warn(LocationManager.class, "no location permission for the last known location", UaLogTags.LOCATION);
        }
        return best;
    }

    /**
     * The address at the location, or null when the geocoder finds none.
     */
    public Address getAddressForLocation(Context context, Location location) {
        if (location == null || !Geocoder.isPresent()) {
            return null;
        }
        try {
            List<Address> addresses = new Geocoder(context, Locale.getDefault())
                    .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addresses != null && !addresses.isEmpty()) {
                Address address = addresses.get(0);
                if (address.getPostalCode() != null) {
                    lastZip = address.getPostalCode();
                }
                return address;
            }
        } catch (IOException | IllegalArgumentException e) {
            MmfLogger.warn(LocationManager.class, "geocoder failed", UaLogTags.LOCATION);
        }
        return null;
    }

    /**
     * The postal code of the best location, or of the last address found when the geocoder finds none now.
     */
    public String getLastZip() {
        getAddressForLocation(context, getBestLocation());
        return lastZip;
    }

    /**
     * A location in the country of the device's locale, for a map with no fix, or null when the geocoder finds none.
     */
    public Location getLocationFromLocale() {
        if (!Geocoder.isPresent()) {
            return null;
        }
        try {
            List<Address> addresses = new Geocoder(context, Locale.getDefault())
                    .getFromLocationName(Locale.getDefault().getDisplayCountry(), 1);
            if (addresses != null && !addresses.isEmpty() && addresses.get(0).hasLatitude()) {
                Location location = new Location("locale");
                location.setLatitude(addresses.get(0).getLatitude());
                location.setLongitude(addresses.get(0).getLongitude());
                return location;
            }
        } catch (IOException | IllegalArgumentException e) {
            MmfLogger.warn(LocationManager.class, "geocoder failed", UaLogTags.LOCATION);
        }
        return null;
    }
}
