/*
 * Tracks GNSS state and publishes it as GpsStatusData. startGpsStatusUpdates registers one inner
 * listener for GNSS status callbacks on the main thread and for one-second GPS location updates.
 * Location updates record when the last fix arrived and feed the accuracy average. Status
 * callbacks turn that into a fix flag, accuracy and grade, emitted through sensorDataEmitter only
 * when they differ from the last status sent, while raw events also go to locationDataEmitter
 * unless studio playback is set. stopGpsStatusUpdates unregisters that same listener, and
 * clearGpsCache asks the GPS provider to delete aiding data.
 */
package com.velvadex.android.sensor.gps;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.common.MovingAverage;
import com.velvadex.android.sensor.SensorDataEmitter;

import javax.inject.Inject;
import javax.inject.Singleton;

import androidx.core.location.GnssStatusCompat;
import androidx.core.location.LocationManagerCompat;

import unnamed.GpsStatusEvent;
import unnamed.AccuracyLevel;
import unnamed.LocationDataEmitter;

@Singleton
public class GpsStatusManager
{
    @Inject
    Context context;
    /**
     * Fed by onLocationChanged and by the seed value in resetCurrentGpsAccuracy; its average is
     * what getCurrentGpsAccuracy returns and what updateGpsAccuracy writes into each status.
     */
    private MovingAverage<Float> accuracyAccumulator = new MovingAverage<>(3);

    @Inject
    android.location.LocationManager androidLocationManager;

    @Inject
    SensorDataEmitter sensorDataEmitter;

    @Inject
    LocationDebugSettingsManager locationDebugSettingsManager;

    @Inject
    LocationDataEmitter locationDataEmitter;

    private GnssStatusListener gpsStatusListener = null;
    /**
     * Last status sent to sensorDataEmitter and the baseline for dispatchIfChanged; null until the
     * first start and kept across stop.
     */
    private GpsStatusData previousGpsStatus;

    /**
     * Realtime of the latest start, used with serviceSeenFirstFix so the first-fix duration is
     * logged once per start.
     */
    private long serviceStartRealtime = 0;
    private boolean serviceSeenFirstFix = false;
    /**
     * Realtime of the last location with a non-zero time; satellite callbacks treat the GPS as
     * fixed while this is under 10 seconds old.
     */
    private long previousLocationRealtime = 0;

    private boolean isRunning = false;
    /**
     * When set, all four GNSS status callbacks emit nothing, though location updates still feed
     * the accuracy average and fix time.
     */
    private boolean isStudioPlayback = false;

    @Inject
    public GpsStatusManager()
    {
    }

    public void clearGpsCache(boolean all)
    {
        // deletes the gps aiding data
        android.location.LocationManager locationManager = (android.location.LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

        Bundle extras;
        if (all)
        {
            extras = null;  // null bundle deletes all assistance data
        }
        else
        {
            // ephemeris -- ephemeris data
            // position -- previous location
            // time -- calendar time
            // iono -- ionospheric correction
            // utc  -- utc correction and № of leap seconds
            // health -- sv health info
            // svdir -- sv direction data
            // svsteer -- sv osc steer
            // sadata -- sv alm corr
            // rti --  real time integrity
            // celldb-info -- delete the cell db info, including neighboring cells, timing advance, nmr.

            extras = new Bundle();
            extras.putBoolean("ephemeris",  true);
            extras.putBoolean("position",   true);
            extras.putBoolean("time",       true);
            extras.putBoolean("iono",       true);
            extras.putBoolean("utc",        true);
            extras.putBoolean("health",     true);
            extras.putBoolean("svdir",      true);
            extras.putBoolean("svsteer",    true);
            extras.putBoolean("sadata",     true);
            extras.putBoolean("rti",        true);
            extras.putBoolean("celldb-info",true);
        }
        
        // The bundle goes to the GPS provider with the delete_aiding_data command; the named keys
        // limit the deletion to those kinds of data.
        locationManager.sendExtraCommand("gps", "delete_aiding_data", extras);
    }

    public float getCurrentGpsAccuracy()
    {
        return accuracyAccumulator.getAverage();
    }

    /**
     * Whether the device's GPS provider is switched on.
     */
    public boolean isGpsEnabled()
    {
        return androidLocationManager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER);
    }

    public GpsStatusData getGpsStatus()
    {
        return previousGpsStatus;
    }

    /**
     * Reset accuracy accumulator to the value of the good accuracy level
     */
    public void resetCurrentGpsAccuracy()
    {
        accuracyAccumulator.reset();
        // Seeding one value makes later location accuracies average together with the good level
        // rather than starting from an empty accumulator.
        accuracyAccumulator.addValue(AccuracyLevel.GOOD.getMinAccuracy());
    }

    public void setIsStudioPlayback(boolean isStudioPlayback)
    {
        this.isStudioPlayback = isStudioPlayback;
    }

    public void startGpsStatusUpdates()
    {
        MmfLogger.info("GpsStatusManager start gps status updates...");

        // A second call returns before the start time is reset, so the listener is never
        // registered twice.
        if (isRunning) {
            MmfLogger.info("GpsStatusManager gps status updates are already running. abort");
            return;
        }

        // Resetting these lets reportFirstFix log the time from this start to the first usable
        // location.
        serviceStartRealtime = SystemClock.elapsedRealtime();
        serviceSeenFirstFix = false;

        if (gpsStatusListener == null)
        {
            // The listener is created once and reused, so stop can unregister the exact object
            // registered here.
            gpsStatusListener = new GnssStatusListener();
        }

        // status callbacks run on the main thread
        Handler handler = new Handler(Looper.getMainLooper());
        LocationManagerCompat.registerGnssStatusCallback(androidLocationManager, gpsStatusListener, handler);

        //ask for updates every second
        androidLocationManager.requestLocationUpdates("gps", 1000, 0.0f, gpsStatusListener);

        // This initial status is sent unconditionally, not through dispatchIfChanged, and becomes
        // the baseline for later comparisons.
        dispatchStartGpsStatus();

        isRunning = true;
    }

    public void stopGpsStatusUpdates()
    {
        // Stopping when not running does nothing; previousGpsStatus and the accuracy average are
        // kept as they were.
        if (!isRunning) return;

        if (gpsStatusListener != null)
        {
            LocationManagerCompat.unregisterGnssStatusCallback(androidLocationManager, gpsStatusListener);
            androidLocationManager.removeUpdates(gpsStatusListener);
        }

        isRunning = false;
    }

    private void dispatchStartGpsStatus()
    {
        GpsStatusData data = new GpsStatusData(true, false, 0.0f, null);
        sensorDataEmitter.updateGpsStatus(data);
        previousGpsStatus = data;
    }

    private class GnssStatusListener extends GnssStatusCompat.Callback implements LocationListener
    {
        protected GnssStatusListener()
        {
            super();

            MmfLogger.info(GpsStatusManager.class, " adding gps status listener to android location manager");
        }

        private void reportFirstFix()
        {
            if (!serviceSeenFirstFix)
            {
                serviceSeenFirstFix = true;
                long duration = SystemClock.elapsedRealtime() - serviceStartRealtime;
                MmfLogger.info(GpsStatusManager.class, "firstFixDuration=" + duration);

            }
        }

        private GpsStatusData updateGpsAccuracy(GpsStatusData data)
        {
            float accuracy = accuracyAccumulator.getAverage();
            data.setAccuracy(accuracy);
            // A zero average leaves the grade as constructed, which is null for every status built
            // in this class.
            if (accuracy != 0)
            {
                data.setGrade(AccuracyLevel.Companion.fromAccuracy(accuracy));
            }

            // The debug override wins over the computed values: a null chosen grade forces no fix,
            // while any other grade forces a fix with that grade.
            if (locationDebugSettingsManager.getOverrideGpsQuality())
            {
                AccuracyLevel grade = locationDebugSettingsManager.getGpsQuality();
                if (grade == null)
                {
                    data.setGpsFix(false);
                }
                else
                {
                    data.setGpsFix(true);
                    data.setGrade(grade);
                }
            }
            return data;
        }

        private void dispatchIfChanged(GpsStatusData data)
        {
            // Comparison uses GpsStatusData.equals, so repeated identical statuses from frequent
            // satellite callbacks are emitted only once.
            if ((previousGpsStatus == null) || (!previousGpsStatus.equals(data)))
            {
                sensorDataEmitter.updateGpsStatus(data);
                previousGpsStatus = data;
                if (MmfLogger.isLoggable(MmfLogger.Level.DEBUG))
                {
                    MmfLogger.debug(GpsStatusManager.class, data.toString());
                }
            }
        }

        @Override
        public void onSatelliteStatusChanged(final GnssStatusCompat status)
        {
            boolean fix = false;
            if ((!isStudioPlayback))
            {
                locationDataEmitter.onUnfilteredGnssStatus(GpsStatusEvent.SATELLITE_STATUS, status, 0);
                // Example: a location at realtime 50 000 ms and a callback at 58 000 ms give a gap
                // of 8 000, below 10 000, so fix is true; at 61 000 ms the gap is 11 000 and fix
                // is false. Before any location the stored time is 0, so the gap is the whole time
                // since boot.
                fix = (SystemClock.elapsedRealtime() - previousLocationRealtime) < 10000;
                GpsStatusData statusData = new GpsStatusData(true, fix, 0.0f, null);
                dispatchIfChanged(updateGpsAccuracy(statusData));
            }
        }

        @Override
        public void onFirstFix(int ttffMillis)
        {
            if ((!isStudioPlayback))
            {
                // The time to first fix goes only into the raw event; the published status just
                // carries a fix of true.
                locationDataEmitter.onUnfilteredGnssStatus(GpsStatusEvent.FIRST_FIX, null, ttffMillis);
                GpsStatusData statusData = new GpsStatusData(true, true, 0.0f, null);
                dispatchIfChanged(updateGpsAccuracy(statusData));
            }
        }

        @Override
        public void onStarted()
        {
            if ((!isStudioPlayback))
            {
                locationDataEmitter.onUnfilteredGnssStatus(GpsStatusEvent.STARTED, null, 0);
                GpsStatusData data = new GpsStatusData(true, false, 0.0f, null);
                dispatchIfChanged(updateGpsAccuracy(data));
            }
        }

        @Override
        public void onStopped()
        {
            if ((!isStudioPlayback))
            {
                locationDataEmitter.onUnfilteredGnssStatus(GpsStatusEvent.STOPPED, null, 0);
                // Only the stopped event builds a status with false as its first argument.
                GpsStatusData data = new GpsStatusData(false, false, 0.0f, null);
                dispatchIfChanged(updateGpsAccuracy(data));
            }
        }

        /**
         * Provider changes are not acted on here; isGpsEnabled queries the provider directly
         * instead.
         */
        @Override
        public void onProviderDisabled(String provider)
        {

        }

        @Override
        public void onProviderEnabled(String provider)
        {

        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras)
        {

        }

        @Override
        public void onLocationChanged(Location location)
        {
            // Locations whose time is 0 are skipped entirely, so they neither count as a fix nor
            // change the accuracy average.
            if (location.getTime() != 0)
            {
                reportFirstFix();
                previousLocationRealtime = SystemClock.elapsedRealtime();
                if (location.hasAccuracy())
                {
                    // Locations without accuracy still refresh the fix time but leave the average
                    // unchanged.
                    accuracyAccumulator.addValue(location.getAccuracy());
                }
            }
        }
    }
}
