package com.velvadex.android.sensor.gps;

import android.location.Location;

import com.velvadex.android.common.MmfLogger;

import javax.inject.Inject;
import javax.inject.Singleton;

import com.ua.logging.tags.UaLogTags;

import unnamed.LocationDataEmitter;

/**
 * Receives incoming locations, logs them and passes only valid ones on to the location emitter.
 */
@Singleton
public class LocationProvider {

    @Inject
    public LocationDataEmitter locationDataEmitter;

    @Inject
    public LocationLogger locationLogger;

    protected boolean isStudioPlaybackMode = false;

    @Inject
    public LocationProvider() {
    }

    /**
     * True only when the provider string is exactly "studio-playback-gps"; a null location or null
     * provider counts as not mock.
     */
    public boolean isMockGpsLocation(Location location) {
        if(location != null && location.getProvider() != null && location.getProvider().equals("studio-playback-gps")) {
            return true;
        } else {
            return false;
        }
    }

    public void setIsStudioPlayback(boolean isStudioPlayback) {
        isStudioPlaybackMode = isStudioPlayback;
    }

    /**
     * Update with an actual location object being provided.
     * Every location is emitted raw and logged; only valid locations are emitted further.
     *
     * @param location that was received.
     */
    public LocationProvider update(Location location) {

        // In studio playback mode, real device fixes are dropped entirely, not even emitted raw or
        // logged, so only playback locations reach listeners.
        if(isStudioPlaybackMode && !isMockGpsLocation(location)) {
            return this;
        }

        // The raw emit and the log happen before validation, so null, zero-accuracy and 0,0
        // locations still reach raw listeners and the logger.
        locationDataEmitter.onUnfilteredLocation(location);

        // all incoming locations go to logger.
        locationLogger.log(location);


        // only let good locations out
        if (location == null) {
            MmfLogger.error(LocationProvider.class,
                    "Error bad location. location==null", UaLogTags.LOCATION);
        } else if (location.hasAccuracy() && location.getAccuracy() <= 0) {
            // Only rejects a reported accuracy of zero or less; a location with no accuracy at all
            // passes this check.
            MmfLogger.error(LocationProvider.class,
                    "Error bad location. accuracy zero. " + location.toString(), UaLogTags.LOCATION);
        } else if (location.getLatitude() == 0.0 && location.getLongitude() == 0.0) {
            // A fix at exactly latitude 0.0 and longitude 0.0 is treated as invalid, even though
            // it is a real point.
            MmfLogger.error(LocationProvider.class,
                    "Error bad location. lat/lng zero. " + location.toString(), UaLogTags.LOCATION);
        } else {
            // good locations go on
            locationDataEmitter.onLocationReceived(location);
        }
        return this;
    }



}
