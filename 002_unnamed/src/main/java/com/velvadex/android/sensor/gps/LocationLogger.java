package com.velvadex.android.sensor.gps;

import android.location.Location;

import com.velvadex.android.common.MmfLogger;
import com.ua.logging.tags.UaLogTags;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Writes every fix the location provider receives to the app's log, while debug logging is on.
 */
@Singleton
public class LocationLogger {

    @Inject
    public LocationLogger() {
    }

    public void log(Location location) {
        if (location != null && MmfLogger.isLoggable(MmfLogger.Level.DEBUG)) {
            MmfLogger.debug(LocationLogger.class, location.getProvider() + " " + location.getTime() + " "
                    + location.getLatitude() + "," + location.getLongitude() + " accuracy=" + location.getAccuracy(),
                    UaLogTags.LOCATION);
        }
    }
}
