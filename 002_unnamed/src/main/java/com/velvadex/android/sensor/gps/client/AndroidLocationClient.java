/*
 * Turns platform location callbacks into calls to LocationProvider.update and watches that these
 * callbacks keep arriving. connect picks one source, either the fused provider client or the GPS
 * provider of LocationManager, based on FusedLocationDeviceManager, and asks for updates about
 * once a second. Each delivered location records the time, bumps a counter and pushes back two
 * delayed Handler messages. After one minute with no fix a health report is logged; after five
 * minutes the client is torn down with disconnect and started again with connect. disconnect
 * cancels both pending messages before it removes updates.
 */
package com.velvadex.android.sensor.gps.client;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.common.FusedLocationDeviceManager;
import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.common.MmfSystemTime;
import com.velvadex.android.common.PermissionsManager;
import com.velvadex.android.common.SystemSettings;
import com.velvadex.android.sensor.gps.GpsStatusManager;
import com.velvadex.android.sensor.gps.LocationProvider;
import com.velvadex.android.time.NtpSystemTime;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

import com.ua.logging.tags.UaLogTags;

import unnamed.LocationClient;

public class AndroidLocationClient implements LocationClient {

    @Inject
    LocationProvider locationProvider;

    @Inject
    Context baseApplication;

    @Inject
    LocationManager androidLocationManager;

    @Inject
    FusedLocationDeviceManager fusedLocationDeviceManager;

    @Inject
    GpsStatusManager gpsStatusManager;

    @Inject
    PermissionsManager permissionsManager;

    @Inject
    MmfSystemTime mmfSystemTime;

    @Inject
    NtpSystemTime ntpSystemTime;

    @Inject
    SystemSettings systemSettings;

    @Inject
    AnalyticsManager analyticsManager;

    /**
     * Set only by the LocationManager branch of connect and cleared by disconnect;
     * performHealthCheck also reads it to report isRunning.
     */
    private LocationListener androidLocationListener;
    /**
     * Non-null only while the fused branch is connected; disconnect uses it to decide which kind
     * of source to remove.
     */
    private FusedLocationProviderClient fusedLocationClient;
    private LocationCallbacks locationCallback;

    // additional update data to log for health monitoring
    private long locationUpdateCurrentTime;
    /**
     * Counts callbacks from either source, including fused results that hold no locations; nothing
     * shown resets it, so it keeps growing across resets.
     */
    private int locationUpdateCount;

    /**
     * 60,000 ms with no delivered fix before performHealthCheck runs.
     */
    private static final long HEALTH_CHECK_ALERT_DELAY = 1000L * 60L * 1L; // after 1 min, produce alert
    /**
     * 300,000 ms with no delivered fix before performGpsReset runs; both delays restart at every
     * delivered location.
     */
    private static final long HEALTH_CHECK_RESET_DELAY = 1000L * 60L * 5L; // after 5 min, reset location client

    private static final int MSG_ID_CHECK_ALERT = 1;
    private static final int MSG_ID_CHECK_RESET = 2;
    /**
     * Created lazily by initMsgHandler, so it binds to the Looper of the thread that first
     * schedules or cancels a check.
     */
    private MyMsgHandler msgHandler;

    @Inject
    public AndroidLocationClient() {}

    /**
     * Requests high-accuracy fixes every 1000 ms, at most one per 1000 ms, delivered on the main
     * Looper. fusedLocationClient must already be set, which connect does just before this call.
     */
    private void startLocationUpdates() {
        locationCallback = new LocationCallbacks();
        LocationRequest locationRequest = new LocationRequest()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setInterval(1000)
                .setFastestInterval(1000);

        fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper());
    }

    /**
     * Fused callback. One result may carry several locations, and only the last entry is passed
     * on.
     */
    public class LocationCallbacks extends LocationCallback {
        @Override
        public void onLocationResult(LocationResult locationResult) {

            locationUpdateCurrentTime = mmfSystemTime.currentTimeMillis();
            locationUpdateCount++;

            // An empty batch still updates the time and the count but does not reset the health
            // timers, so the silence is measured from the last non-empty batch.
            if(locationResult.getLocations().size() > 0) {
                // For example, with three locations in the result, index 2 is sent to the provider
                // and the other two are dropped.
                locationProvider.update(locationResult.getLocations().get(locationResult.getLocations().size() - 1));
                rescheduleHealthCheck();
            }
        }
    }

    public class MyLocationListener implements LocationListener {
        /**
         * Maps LocationProvider status codes to names for the log. Any other code yields text with
         * the raw number, e.g. 7 gives "Unknown LocationProvider status. 7".
         */
        private String convertStatusToString(int status) {
            switch (status) {
                case android.location.LocationProvider.AVAILABLE:
                    return "AVAILABLE";
                case android.location.LocationProvider.OUT_OF_SERVICE:
                    return "OUT_OF_SERVICE";
                case android.location.LocationProvider.TEMPORARILY_UNAVAILABLE:
                    return "TEMPORARILY_UNAVAILABLE";
                default:
                    return "Unknown LocationProvider status. " + status;
            }
        }



        @Override
        public void onLocationChanged(Location location) {
            locationUpdateCurrentTime = mmfSystemTime.currentTimeMillis();
            locationUpdateCount++;

            // The location is handed on as is; validity checks happen in LocationProvider.update.
            locationProvider.update(location);
            rescheduleHealthCheck();
        }

        @Override
        public void onProviderEnabled(String provider) {
            MmfLogger.info(AndroidLocationClient.class, "AndroidLocationClient onProviderEnabled", UaLogTags.LOCATION);
        }

        @Override
        public void onProviderDisabled(String provider) {
            MmfLogger.warn(AndroidLocationClient.class,
                    "AndroidLocationClient onProviderDisabled", UaLogTags.LOCATION);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
            String message = "AndroidLocationClient onStatusChanged ";
            message += provider + " " + convertStatusToString(status);
            MmfLogger.info(AndroidLocationClient.class, message);
        }
    }

    /**
     * Static, with a weak reference, so queued delayed messages do not hold the client in memory.
     * If the client is gone when a message fires, it only logs a warning.
     */
    public static class MyMsgHandler extends Handler {
        private WeakReference<AndroidLocationClient> parent;

        public MyMsgHandler(AndroidLocationClient locationClientParent) {
            super();
            this.parent = new WeakReference<>(locationClientParent);
        }

        @Override
        public void handleMessage(Message msg) {
            AndroidLocationClient thisParent = this.parent.get();
            if (thisParent != null) {
                // An alert message logs a report and leaves the reset message pending; a reset
                // message restarts the sources.
                switch (msg.what) {
                    case MSG_ID_CHECK_ALERT: {
                        thisParent.performHealthCheck();
                        break;
                    }
                    case MSG_ID_CHECK_RESET: {
                        thisParent.performGpsReset();
                        break;
                    }
                    default: {
                        MmfLogger.warn(AndroidLocationClient.class, "AndroidLocationClient MyMsgHandler unknown msg.what. abort.");
                        break;
                    }
                }
            }
            else {
                MmfLogger.warn(AndroidLocationClient.class, "AndroidLocationClient MyMsgHandler parent is null. abort.");
            }
        }
    }

    private void initMsgHandler() {
        // Reused once created, so removeMessages always targets the same handler that holds the
        // pending messages.
        if (msgHandler == null) {
            msgHandler = new MyMsgHandler(this);
        }
    }

    /**
     * Runs on connect and on every delivered location. Each call drops the pending alert and reset
     * and queues new ones, so they fire only after 1 and 5 minutes without updates. With fixes
     * every second both keep moving back; if fixes stop at time T, the report runs at T+60 s and
     * the reset at T+300 s.
     */
    private void rescheduleHealthCheck() {
        initMsgHandler();
        msgHandler.removeMessages(MSG_ID_CHECK_ALERT);
        msgHandler.sendEmptyMessageDelayed(MSG_ID_CHECK_ALERT, HEALTH_CHECK_ALERT_DELAY);
        msgHandler.removeMessages(MSG_ID_CHECK_RESET);
        msgHandler.sendEmptyMessageDelayed(MSG_ID_CHECK_RESET, HEALTH_CHECK_RESET_DELAY);
    }

    /**
     * Cancels both timers without queueing new ones. initMsgHandler runs first so that disconnect
     * works even before any check was scheduled.
     */
    private void stopHealthCheck() {
        initMsgHandler();
        msgHandler.removeMessages(MSG_ID_CHECK_ALERT);
        msgHandler.removeMessages(MSG_ID_CHECK_RESET);
    }

    /**
     * The order matters. disconnect removes updates and cancels the timers; GPS status updates
     * stop and their cache is cleared; connect requests updates again and re-arms both timers. If
     * fixes still do not arrive, another reset follows five minutes later. Any exception skips the
     * remaining steps, including the analytics call, and is only logged.
     */
    private void performGpsReset() {
        try {
            MmfLogger.warn(AndroidLocationClient.class, "AndroidLocationClient performGpsReset. hold on to your butts.", UaLogTags.LOCATION);

            // Reset Location Services
            disconnect();

            // Reset GPS Status
            gpsStatusManager.stopGpsStatusUpdates();
            gpsStatusManager.clearGpsCache(false);

            // Start Up Again
            connect();
            gpsStatusManager.startGpsStatusUpdates();

            analyticsManager.trackLocationManagerGpsReset();

        } catch (Exception e) {
            MmfLogger.error(AndroidLocationClient.class,"AndroidLocationClient performGpsReset failed.",e, UaLogTags.LOCATION);
        }
    }

    /**
     * Logs a snapshot for diagnosis. systemTimeDiff is the app clock minus the device clock when
     * NTP time is available, else "no_ntp". Exceptions are caught so that a failing getter does
     * not escape handleMessage.
     */
    private void performHealthCheck() {
        try {
            MmfLogger.warn(AndroidLocationClient.class, "AndroidLocationClient performHealthCheck.\n"
                    + "  isRunning=" + (androidLocationListener != null) + "\n"
                    + "  areLocationServicesEnabled=" + systemSettings.areLocationServicesEnabled() + "\n"
                    + "  hasLocationPermissions=" + permissionsManager.areLocationPermissionsGranted() + "\n"
                    + "  isPowerSaveMode=" + systemSettings.isPowerSaveMode() + "\n"
                    + "  systemTimeDiff=" + (ntpSystemTime.hasNtpTime() ? mmfSystemTime.currentTimeMillis() - System.currentTimeMillis() : "no_ntp") + "\n"
                    + "  locationUpdateCurrentMillis=" + locationUpdateCurrentTime + "\n"
                    + "  locationUpdateCount=" + locationUpdateCount + "\n"
                    + "  gpsStatusEvent=" + gpsStatusManager.getGpsStatus(), UaLogTags.LOCATION);
            analyticsManager.trackLocationManagerGpsHealthCheck();
        } catch (Exception e) {
            MmfLogger.error(AndroidLocationClient.class,"AndroidLocationClient performHealthCheck failed.",e, UaLogTags.LOCATION);
        }
    }

    @Override
    public void connect() {

        // Only one source is started per call. The health timers are armed afterwards in both
        // cases, so a source that never delivers still triggers the one-minute report and the
        // five-minute reset.
        if(fusedLocationDeviceManager.isFusedEnabled()){
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(baseApplication);
            startLocationUpdates();
        }else {

            // Create a listener:
            androidLocationListener = new MyLocationListener();

            // GPS provider only, at least 1000 ms and 0 m between updates; this overload delivers
            // callbacks on the calling thread's Looper.
            androidLocationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000L, 0, androidLocationListener);
        }

        rescheduleHealthCheck();
    }

    @Override
    public void disconnect() {
        // Timers are cancelled first so that a pending reset cannot reconnect a client that is
        // being stopped.
        stopHealthCheck();
        // A non-null fusedLocationClient marks the fused branch; otherwise the LocationManager
        // listener is removed.
        if (fusedLocationClient != null) {
            fusedLocationClient.removeLocationUpdates(locationCallback);
            fusedLocationClient = null;
        }
        else if (androidLocationManager != null) {
            androidLocationManager.removeUpdates(androidLocationListener);
            androidLocationListener = null;
        }
    }
}
